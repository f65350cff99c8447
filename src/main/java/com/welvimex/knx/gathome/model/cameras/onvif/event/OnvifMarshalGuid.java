/*
 * Converts between XML text content and java.util.UUID for ksoap2. After register maps the name
 * guid in the envelope's xsd namespace to UUID with this marshal, reading parses the element text
 * and writing emits the UUID's string form.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class OnvifMarshalGuid implements Marshal {
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {

        // nextText consumes the element's text. Text that is not in UUID form makes
        // UUID.fromString throw IllegalArgumentException.
        return java.util.UUID.fromString(parser.nextText());
    }


    public void register(SoapSerializationEnvelope cm) {


        cm.addMapping(cm.xsd, "guid", java.util.UUID.class, this);

    }

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }
}
