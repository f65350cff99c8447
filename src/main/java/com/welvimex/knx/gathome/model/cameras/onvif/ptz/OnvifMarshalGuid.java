/*
 * Converts between UUID objects and the text of xsd guid elements for ksoap2. register binds this
 * marshal on an envelope; after that, the envelope calls readInstance to parse element text and
 * writeInstance to emit it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * necessary to serialize/deserialize UUID values mapped as xsd guid
 * 
 */
public class OnvifMarshalGuid
        implements Marshal {
    public void register(SoapSerializationEnvelope cm) {
        cm.addMapping(cm.xsd, "guid", UUID.class, this);
    }

    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        // UUID.fromString throws IllegalArgumentException when the element text is not a
        // well-formed UUID.
        return UUID.fromString(parser.nextText());
    }

    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // The UUID is written in its toString form, and obj must be non-null.
        writer.text(obj.toString());
    }
}
