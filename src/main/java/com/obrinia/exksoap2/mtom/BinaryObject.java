/*
 * Holds one binary payload from one of four possible sources, with its content id and a flag for
 * writing the reference as plain text; getContent returns the first non-null source in a fixed
 * order.
 */
package com.obrinia.exksoap2.mtom;

import java.io.InputStream;

public class BinaryObject {

	public String contentId;
	public boolean textReference;

	byte[] bytes;
	InputStream stream;
	SoapAttachment soapAttachment;
	OutputSoapAttachment outputAttachment;

	public Object getContent() {

		if (bytes != null) {
			return bytes;
		} else if (stream != null) {
			return stream;
		} else if (soapAttachment != null) {
			return soapAttachment;
		} else if (outputAttachment != null) {
			return outputAttachment;
		}
		return null;
	}
}
