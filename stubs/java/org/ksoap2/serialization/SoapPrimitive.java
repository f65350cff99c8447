// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

/** A leaf element: its text (null when empty) and attributes. */
public class SoapPrimitive extends AttributeContainer {
    /** A property value that is left out when written. */
    public static final Object NullSkip = new Object();
    /** A property value written as xsi:nil. */
    public static final Object NullNilElement = new Object();

    protected String namespace;
    protected String name;
    protected Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return value == null ? null : value.toString();
    }
}
