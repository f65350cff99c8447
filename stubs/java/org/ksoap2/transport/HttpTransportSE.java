// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/** SOAP over an HTTP POST. */
public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url) {
        super(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    protected ServiceConnection getServiceConnection() throws IOException {
        return new ServiceConnectionSE(url, timeout);
    }

    /**
     * In this stub the outputFile argument is ignored, and the reply is parsed into the envelope.
     * ksoap2-android, given a non-null file, streams the response into that file instead of
     * parsing it.
     */
    public List call(String soapAction, SoapEnvelope envelope, List headers, File outputFile)
            throws IOException, XmlPullParserException {
        if (soapAction == null)
            soapAction = "\"\"";
        byte[] requestData = createRequestData(envelope, "UTF-8");
        requestDump = debug ? new String(requestData, "UTF-8") : null;
        responseDump = null;

        ServiceConnection connection = getServiceConnection();
        connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
        if (envelope.version >= SoapEnvelope.VER12) {
            connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
        } else {
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        }
        if (headers != null)
            for (Object header : headers) {
                HeaderProperty property = (HeaderProperty) header;
                connection.setRequestProperty(property.getKey(), property.getValue());
            }
        connection.setRequestMethod("POST");
        sendData(requestData, connection, envelope);

        List responseHeaders;
        InputStream is;
        try {
            connection.connect();
            responseHeaders = connection.getResponseProperties();
            is = connection.openInputStream();
        } catch (IOException e) {
            // A fault comes with a 4xx/5xx status; its XML body is still parsed.
            is = connection.getErrorStream();
            if (is == null) {
                connection.disconnect();
                throw e;
            }
            responseHeaders = connection.getResponseProperties();
        }
        if (debug) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1)
                bytes.write(buffer, 0, read);
            is.close();
            responseDump = new String(bytes.toByteArray(), "UTF-8");
            is = new ByteArrayInputStream(bytes.toByteArray());
        }
        try {
            parseResponse(envelope, is, responseHeaders);
        } finally {
            connection.disconnect();
        }
        return responseHeaders;
    }

    protected void sendData(byte[] requestData, ServiceConnection connection, SoapEnvelope envelope)
            throws IOException {
        connection.setRequestProperty("Content-Length", "" + requestData.length);
        connection.setFixedLengthStreamingMode(requestData.length);
        OutputStream os = connection.openOutputStream();
        os.write(requestData, 0, requestData.length);
        os.flush();
        os.close();
    }
}
