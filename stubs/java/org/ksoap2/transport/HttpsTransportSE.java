// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.transport;

/** SOAP over an HTTPS POST to https://host:port/file. */
public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + (file == null ? "" : file), timeout);
    }
}
