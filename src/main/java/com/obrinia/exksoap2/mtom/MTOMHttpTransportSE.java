/*
 * Adapts the ksoap2 HTTP transport for MTOM by sending the request bytes through
 * MTOMTransportImplementation. Before the normal envelope parsing, the response stream is passed
 * through the same helper to unwrap a multipart body. The protected constructor passes a null URL
 * to the superclass.
 */
package com.obrinia.exksoap2.mtom;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class MTOMHttpTransportSE extends HttpTransportSE {

	protected MTOMHttpTransportSE() {
		super(null);
	}

	@Override
	protected void sendData(byte[] requestData, ServiceConnection connection, SoapEnvelope envelope)
			throws IOException {
		MTOMTransportImplementation.sendRequest(requestData, connection, envelope);
	}

	@Override
	protected void parseResponse(SoapEnvelope __envelope, InputStream is, List headers) throws IOException,
			XmlPullParserException {
		is = MTOMTransportImplementation.unwrapMultipart(__envelope, is, headers);

		super.parseResponse(__envelope, is, headers);
	}

}
