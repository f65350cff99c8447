/*
 * Captures the unstructured children of an image stabilization options extension as raw ksoap2
 * PropertyInfo entries. During parsing, each child property of the incoming SoapObject is appended
 * to the any list in order. For serialization, that list is read back by index, returning each
 * child's value and its recorded type, name and namespace.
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
 * Extension for ImageStabilizationOptions.
 */


public class OnvifImageStabilizationOptionsExtension
        extends AttributeContainer
        implements Serializable, KvmSerializable
{
    /**
     * Each entry is one child element kept exactly as parsed; the list length is the property
     * count.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifImageStabilizationOptionsExtension() {

    }

    public OnvifImageStabilizationOptionsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        // A null input, or a container that is not a SoapObject, leaves the list empty.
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
        // Indices 0 to any.size() - 1 return the stored value; anything else returns null.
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
            // The caller's info receives the stored entry's type, name and namespace, so the
            // element is written back as it was read.
            info.type = propertyInfo.type;
            info.name = propertyInfo.name;
            info.namespace = propertyInfo.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
