/*
 * Converts between XML text and UUID values for ksoap2. register maps the guid type in the XSD
 * namespace to UUID, readInstance parses the element text, and writeInstance writes the UUID's
 * string form.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class OnvifMarshalGuid implements Marshal
{
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException,
			XmlPullParserException {
	    // UUID.fromString throws IllegalArgumentException for text not in UUID form.
	    return UUID.fromString(parser.nextText());
	}

	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
	    writer.text(obj.toString());
	}

	public void register(SoapSerializationEnvelope cm) {
	    cm.addMapping(cm.xsd, "guid", UUID.class , this);
	}
}
