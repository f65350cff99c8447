// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

/** Name, namespace and value of one XML attribute. */
public class AttributeInfo {
    public String name;
    public String namespace;
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
