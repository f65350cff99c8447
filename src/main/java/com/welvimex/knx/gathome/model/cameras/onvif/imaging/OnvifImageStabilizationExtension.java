/*
 * Keeps whatever child elements appear inside an image stabilization extension as raw ksoap2
 * PropertyInfo entries, with no fixed schema. The constructor copies each child property in order
 * into the any list. The KvmSerializable methods expose that list by index, so the elements
 * serialize back with their original names, types and namespaces.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Image Stabilization Extension
 */

public class OnvifImageStabilizationExtension
        extends AttributeContainer
        implements Serializable, KvmSerializable
{
    /**
     * Parsed children are kept in document order, and the list size is the property count.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifImageStabilizationExtension() {

    }

    public OnvifImageStabilizationExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Valid indices run from 0 to any.size() - 1; any other index returns null, so an empty
        // list exposes nothing.
        if (index >= 0 && index < 0 + any.size()) {
            return any.get(index - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index >= 0 && index < 0 + any.size()) {
            PropertyInfo propertyInfo = any.get(index - 0);
            // The stored entry's type, name and namespace are copied into the caller's info.
            info.type = propertyInfo.type;
            info.name = propertyInfo.name;
            info.namespace = propertyInfo.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
