/*
 * Stores an imaging settings extension as the raw list of child elements found in the parsed SOAP
 * object, kept in document order. The same list is offered back by index for writing, so each
 * child's name, namespace, type and value go out as they came in.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifImagingSettingsExtension() {
    }

    /**
     * Adds every child's PropertyInfo as returned by the SoapObject. A null obj or non-SoapObject
     * input leaves the list empty.
     */
    public OnvifImagingSettingsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
        // Indexes map one to one onto list positions because offset is 0. With three children,
        // index 2 returns the third value and index 3 returns null.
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

    /**
     * Copies type, name and namespace from the stored child into info. Indexes past the list end
     * leave info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        int offset = 0;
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
