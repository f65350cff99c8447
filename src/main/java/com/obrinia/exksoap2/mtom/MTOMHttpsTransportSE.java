/*
 * Adapts the ksoap2 HTTPS transport for MTOM by sending the request bytes through
 * MTOMTransportImplementation. Before the base class parses the envelope, the response stream is
 * unwrapped from its multipart form by the same helper. The protected constructor passes a null
 * host and file and a zero port and timeout.
 */
package com.obrinia.exksoap2.mtom;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class MTOMHttpsTransportSE extends HttpsTransportSE {

	protected MTOMHttpsTransportSE() {
		super(null, 0, null, 0);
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
