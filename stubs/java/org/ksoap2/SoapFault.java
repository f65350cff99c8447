// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** A SOAP Fault body (1.1: faultcode/faultstring/detail; 1.2: Code/Reason/Detail). */
public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;
    public Element detail;

    /** Starts on the Fault start tag and ends on its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        Element fault = new Element();
        fault.parse(parser);
        for (int i = 0; i < fault.getChildCount(); i++) {
            if (fault.getType(i) != Node.ELEMENT) continue;
            Element child = fault.getElement(i);
            String name = child.getName();
            if (name.equals("faultcode")) faultcode = text(child);
            else if (name.equals("faultstring")) faultstring = text(child);
            else if (name.equals("faultactor")) faultactor = text(child);
            else if (name.equals("detail") || name.equals("Detail")) detail = child;
            else if (name.equals("Code")) faultcode = text(first(child, "Value"));
            else if (name.equals("Reason")) faultstring = text(first(child, "Text"));
            else if (name.equals("Role")) faultactor = text(child);
        }
    }

    private static Element first(Element parent, String name) {
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getType(i) == Node.ELEMENT && parent.getElement(i).getName().equals(name))
                return parent.getElement(i);
        return null;
    }

    private static String text(Element element) {
        if (element == null) return null;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < element.getChildCount(); i++)
            if (element.isText(i)) text.append(element.getText(i));
        return text.toString().trim();
    }

    public String getMessage() {
        return faultstring;
    }

    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
