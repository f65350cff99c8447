/*
 * Teaches a ksoap2 envelope to convert the xsd guid type to and from java.util.UUID. register adds
 * the mapping, readInstance parses the element text as a UUID, and writeInstance writes the UUID's
 * string form as element text.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class OnvifMarshalGuid implements Marshal {
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		// UUID.fromString throws IllegalArgumentException when the text is not in the hyphenated
		// UUID form.
		return UUID.fromString(parser.nextText());
	}
	public void register(SoapSerializationEnvelope cm) {
		// Once this mapping is registered, elements typed guid are read through readInstance
		// instead of staying plain text.
		cm.addMapping(cm.xsd, "guid", UUID.class,this);
	}
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		writer.text(obj.toString());
	}

}
