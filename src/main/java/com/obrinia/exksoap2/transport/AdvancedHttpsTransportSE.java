/*
 * The HTTPS counterpart of the HTTP transport, adding WS-Addressing headers to a call and routing
 * sending and response parsing through the MTOM helper. callWithProfile passes the profile only to
 * the addressing helper, with no field of its own, and runs the inherited call. That call invokes
 * the overridden createRequestData, sendData and parseResponse hooks in turn.
 */
package com.obrinia.exksoap2.transport;

import com.obrinia.exksoap2.mtom.MTOMTransportImplementation;
import com.obrinia.exksoap2.ws_specifications.addressing.WSAddressingImplementation;
import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class AdvancedHttpsTransportSE extends HttpsTransportSE {

    WSAddressingImplementation addressing = new WSAddressingImplementation();

    public AdvancedHttpsTransportSE(String host, int port, String file,
            int timeout) {
        // A port of zero or less falls back to 443: 0 becomes 443, while 8443 is kept.
        super(host, port <= 0 ? 443 : port, file, timeout);

    }

    public List callWithProfile(String soapAction, SoapEnvelope envelope,
            List headers, File outputFile, WS_Profile profile)
            throws IOException, XmlPullParserException {
        addressing.setProfile(profile);
        try {
            return super.call(soapAction, envelope, headers, outputFile);
        } finally {
            // Cleared in finally so a failed call cannot leak its profile into the next request.
            addressing.setProfile(null);
        }
    }
    @Override
    protected byte[] createRequestData(SoapEnvelope envelope, String encoding) throws IOException {
        addressing.addAddressingHeaders(envelope);
        return super.createRequestData(envelope, encoding);
    }


    @Override
    protected void parseResponse(SoapEnvelope envelope, InputStream is, List returnedHeaders) throws IOException, XmlPullParserException {

        // Whatever stream the MTOM helper returns replaces the raw one for parsing.
        InputStream newIs = MTOMTransportImplementation.unwrapMultipart(envelope, is, returnedHeaders);

        super.parseResponse(envelope, newIs, returnedHeaders);
    }
    @Override
    protected void sendData(byte[] requestData, ServiceConnection connection,
            SoapEnvelope envelope) throws IOException {

        MTOMTransportImplementation.sendRequest(requestData, connection, envelope);

    }

}
