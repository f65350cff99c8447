/*
 * Extends the ksoap2 HTTP transport so one call can carry WS-Addressing headers and exchange MTOM
 * messages. callWithProfile hands the profile to the shared addressing helper and stores it in the
 * profile field, then runs the inherited call. That call builds the request through
 * createRequestData, sends it through sendData and reads the reply through parseResponse, and all
 * three are overridden here. Both references are cleared in a finally block, so the profile covers
 * only that one call.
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
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class AdvancedHttpTransportSE extends HttpTransportSE {

    /**
     * Non-null only while callWithProfile is running.
     */
    protected WS_Profile profile;

    WSAddressingImplementation addressing = new WSAddressingImplementation();


    public AdvancedHttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    public List callWithProfile(String soapAction, SoapEnvelope envelope,
            List headers, File outputFile, WS_Profile profile)
            throws IOException, XmlPullParserException {

        addressing.setProfile(profile);

        this.profile = profile;

        try {
            return super.call(soapAction, envelope, headers, outputFile);
        } finally {
            // Reset even when the call throws, so a later plain call() sends no addressing
            // headers.
            this.profile = null;
            this.addressing.setProfile(null);
        }
    }

    @Override
    protected byte[] createRequestData(SoapEnvelope envelope, String encoding) throws IOException {
        // Headers are added only if a profile with addressing enabled was set, and the helper
        // drops the profile after this call.
        addressing.addAddressingHeaders(envelope);
        return super.createRequestData(envelope, encoding);
    }



    @Override
    protected void parseResponse(SoapEnvelope envelope, InputStream is, List returnedHeaders) throws IOException, XmlPullParserException {

        // The inherited parser reads the stream returned by the MTOM helper, not the raw
        // connection stream.
        InputStream newIs = MTOMTransportImplementation.unwrapMultipart(envelope, is, returnedHeaders);

        super.parseResponse(envelope, newIs, returnedHeaders);

    }
    @Override
    protected void sendData(byte[] requestData, ServiceConnection connection,
            SoapEnvelope envelope) throws IOException {

        // Sending is handed entirely to the MTOM helper, and the inherited send is never reached.
        MTOMTransportImplementation.sendRequest(requestData, connection, envelope);

    }

}
