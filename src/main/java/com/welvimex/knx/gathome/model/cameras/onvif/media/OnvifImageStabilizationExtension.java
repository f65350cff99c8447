/*
 * Keeps an image stabilization extension as an open list of whatever child elements the parsed
 * SOAP object carried, in their original order. The same list is exposed by index when the object
 * is written back. No child is interpreted: each one's name, namespace, type and value pass
 * through as stored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImageStabilizationExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifImageStabilizationExtension() {
    }

    /**
     * Each child's PropertyInfo is stored as the SoapObject returns it. A null obj or
     * non-SoapObject input leaves the list empty.
     */
    public OnvifImageStabilizationExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();
                any.add(info);
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        int offset = 0;
        // With offset 0, list positions map straight to indexes. With two stored children, index 1
        // gives the second child's value and index 2 gives null.
        if (propertyIndex >= offset && propertyIndex < offset + (this.any.size())) {
            return this.any.get(propertyIndex - offset).getValue();
        }
        return null;
    }

    public int getPropertyCount() {
        int length = 0;
        length += this.any.size();
        return length;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        int offset = 0;
        // Copies the stored child's type, name and namespace into the caller's info. An
        // out-of-range index leaves info as it was.
        if (propertyIndex >= offset && propertyIndex < offset + (this.any.size())) {
            PropertyInfo orig = this.any.get(propertyIndex - offset);
            info.type = orig.type;
            info.name = orig.name;
            info.namespace = orig.namespace;
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
