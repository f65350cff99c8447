// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** xsd:float, xsd:double and xsd:decimal as Float, Double and BigDecimal. */
public class MarshalFloat implements Marshal {

    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String text = parser.nextText();
        if (name.equals("float")) return Float.valueOf(text);
        if (name.equals("double")) return Double.valueOf(text);
        return new BigDecimal(text);
    }

    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }

    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "float", Float.class, this);
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
        envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
    }
}
