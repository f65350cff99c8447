// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.util.Vector;

/** Holds the attributes of an element; base of SoapObject, SoapPrimitive and the Onvif* types. */
public class AttributeContainer {
    protected Vector<AttributeInfo> attributes = new Vector<AttributeInfo>();

    public void getAttributeInfo(int index, AttributeInfo info) {
        AttributeInfo attribute = attributes.elementAt(index);
        info.name = attribute.name;
        info.namespace = attribute.namespace == null ? "" : attribute.namespace;
        info.setValue(attribute.getValue());
    }

    public void getAttribute(int index, AttributeInfo info) {
        getAttributeInfo(index, info);
    }

    /** The value of the first attribute with this local name, or null. */
    public Object getAttribute(String name) {
        // ksoap2 throws a RuntimeException for a missing name; this stub returns null.
        for (AttributeInfo attribute : attributes)
            if (name.equals(attribute.name)) return attribute.getValue();
        return null;
    }

    public boolean hasAttribute(String name) {
        for (AttributeInfo attribute : attributes)
            if (name.equals(attribute.name)) return true;
        return false;
    }

    public int getAttributeCount() {
        return attributes.size();
    }

    public void addAttribute(AttributeInfo info) {
        attributes.addElement(info);
    }

    /** Replaces the attribute with the same name and namespace, or adds it. */
    public void setAttribute(AttributeInfo info) {
        for (int i = 0; i < attributes.size(); i++) {
            AttributeInfo attribute = attributes.elementAt(i);
            if (attribute.name.equals(info.name) && String.valueOf(attribute.namespace).equals(String.valueOf(info.namespace))) {
                attributes.setElementAt(info, i);
                return;
            }
        }
        attributes.addElement(info);
    }
}
