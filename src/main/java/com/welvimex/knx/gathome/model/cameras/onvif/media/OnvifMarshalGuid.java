/*
 * A ksoap2 Marshal that reads and writes XML Schema "guid" values as java.util.UUID objects. It
 * takes effect only after register has added the mapping to an envelope.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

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
	public Object readInstance(XmlPullParser parser, String namespace, String name,
			PropertyInfo expected)
					throws IOException, XmlPullParserException
	{
		// UUID.fromString throws IllegalArgumentException if the element text is not in UUID form.
		return UUID.fromString(parser.nextText());
	}

	public void register(SoapSerializationEnvelope cm)
	{
		// Binds the guid type in the envelope's XML Schema namespace to UUID, with this marshal
		// handling it.
		cm.addMapping(cm.xsd, "guid", UUID.class, this);
	}

	public void writeInstance(XmlSerializer writer, Object obj) throws IOException
	{
		// Writes the standard hyphenated UUID text produced by UUID.toString.
		writer.text(obj.toString());
	}

}
