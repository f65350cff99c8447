// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.io.IOException;

import org.kobjects.base64.Base64;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** xsd:base64Binary as byte[]. */
public class MarshalBase64 implements Marshal {
    public static Class BYTE_ARRAY_CLASS = new byte[0].getClass();

    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        return Base64.decode(parser.nextText());
    }

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(Base64.encode((byte[]) instance));
    }

    public void register(SoapSerializationEnvelope envelope) {
        // ksoap2 also maps SOAP-encoding base64; this stub does not.
        envelope.addMapping(envelope.xsd, "base64Binary", BYTE_ARRAY_CLASS, this);
    }
}
