// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.util.Vector;

/** An element with child elements, kept in document order (repeated children stay repeated). */
public class SoapObject extends AttributeContainer {
    protected String namespace;
    protected String name;
    protected Vector<PropertyInfo> properties = new Vector<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.elementAt(index);
    }

    public Object getProperty(int index) {
        return properties.elementAt(index).getValue();
    }

    /** The value of the first child with this name, or null. */
    public Object getProperty(String name) {
        // Unlike ksoap2, which throws a RuntimeException for a missing name, this stub returns
        // null.
        for (PropertyInfo property : properties)
            if (name.equals(property.name)) return property.getValue();
        return null;
    }

    public boolean hasProperty(String name) {
        for (PropertyInfo property : properties)
            if (name.equals(property.name)) return true;
        return false;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.addElement(propertyInfo);
        return this;
    }

    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo property : properties)
            text.append(property.name).append('=').append(property.getValue()).append("; ");
        return text.append('}').toString();
    }
}
