/*
 * Connects java.util.UUID to kSOAP: once registered, elements of XML schema type guid are read as
 * UUIDs, and UUID objects are written back as text.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class OnvifMarshalGuid implements Marshal {

	@Override
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		// UUID.fromString throws IllegalArgumentException when the element text is not a valid
		// UUID string.
		return UUID.fromString(parser.nextText());
	}

	@Override
	public void register(SoapSerializationEnvelope cm) {
        cm.addMapping(cm.xsd, "guid", UUID.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		// Writes toString(), which for a UUID is its standard hyphenated form, so readInstance can
		// parse it back.
		writer.text(obj.toString());
	}
}
