// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** A SOAP envelope: header elements and one body value, written and parsed for SOAP 1.1 or 1.2. */
public class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Object bodyIn;
    public Object bodyOut;
    public Element[] headerIn;
    public Element[] headerOut;
    public int version;
    public String env;
    public String enc;
    public String xsi = XSI;
    public String xsd = XSD;

    /**
     * xsi and xsd stay on the 2001 schema for every version here, whereas ksoap2 switches them to
     * the 1999 schema for VER10.
     */
    public SoapEnvelope(int version) {
        this.version = version;
        env = version >= VER12 ? ENV2003 : ENV;
        enc = version >= VER12 ? ENC2003 : ENC;
    }

    /** Reads Envelope, optional Header and Body; the parser must process namespaces. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Header")
                && env.equals(parser.getNamespace())) {
            Element header = new Element();
            header.parse(parser);
            int count = 0;
            for (int i = 0; i < header.getChildCount(); i++)
                if (header.getType(i) == Node.ELEMENT) count++;
            headerIn = new Element[count];
            count = 0;
            for (int i = 0; i < header.getChildCount(); i++)
                if (header.getType(i) == Node.ELEMENT) headerIn[count++] = header.getElement(i);
            skipToTag(parser);
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parseBody(parser);
        // Parsing stops on the Body end tag, and encodingStyle is never read; ksoap2 reads
        // encodingStyle, then moves on and also requires the Envelope end tag.
        parser.require(XmlPullParser.END_TAG, env, "Body");
    }

    /** Starts on the Body start tag and ends on the Body end tag. */
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Fault")
                && env.equals(parser.getNamespace())) {
            SoapFault fault = new SoapFault();
            fault.parse(parser);
            bodyIn = fault;
            skipToTag(parser);
        } else if (parser.getEventType() == XmlPullParser.START_TAG) {
            Element body = new Element();
            body.parse(parser);
            bodyIn = body;
            skipToTag(parser);
        }
    }

    /** kdom's Element.parse stops after the end tag; this moves on to the next tag. */
    protected static void skipToTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type = parser.getEventType();
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_TAG
                && type != XmlPullParser.END_DOCUMENT)
            type = parser.next();
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("c", enc);
        writer.setPrefix("v", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Header");
        writeHeader(writer);
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    public void writeHeader(XmlSerializer writer) throws IOException {
        if (headerOut != null)
            for (Element element : headerOut)
                element.write(writer);
    }

    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof Element)
            ((Element) bodyOut).write(writer);
    }
}
