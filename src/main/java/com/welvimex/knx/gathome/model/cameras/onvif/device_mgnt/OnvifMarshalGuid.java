/*
 * Lets ksoap2 map the XML Schema "guid" type to java.util.UUID. register adds the mapping to an
 * envelope, readInstance parses the element text, and writeInstance writes the string form.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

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
        String result = parser.nextText();
        // Text that is not in UUID form makes fromString throw IllegalArgumentException.
        return UUID.fromString(result);
    }

    @Override
    public void register(SoapSerializationEnvelope cm) {
        cm.addMapping(cm.xsd, "guid", UUID.class, this );
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // UUID.toString gives the hyphenated 8-4-4-4-12 hex form, which fromString accepts back.
        writer.text(obj.toString());
    }

}
