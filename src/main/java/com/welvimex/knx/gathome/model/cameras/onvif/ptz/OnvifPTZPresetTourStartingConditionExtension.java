/*
 * Keeps an open-ended extension element for a preset-tour starting condition. Each of its children
 * is held as a raw PropertyInfo in arrival order and replayed unchanged through the
 * KvmSerializable methods when the object is written back.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourStartingConditionExtension extends AttributeContainer implements Serializable , KvmSerializable
{
    /**
     * Holds every child of the source element. Its size is the property count, so index i in
     * getProperty and getPropertyInfo both refer to entry i.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifPTZPresetTourStartingConditionExtension() { }

    /**
     * A null source, or a container that is not a SoapObject, leaves the list empty.
     */
    public OnvifPTZPresetTourStartingConditionExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        AttributeContainer inst = (AttributeContainer)source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i0);
                propertyInfo.getValue();
                any.add(propertyInfo);
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return (any.size() + 0);
    }

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to size minus one return null.
        if(index >= 0 && index < any.size() + 0)
            return any.get(index + 0).getValue();

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied into info; an out-of-range index leaves info
        // untouched.
        if(index >= 0 && index < any.size() + 0)
        {
            PropertyInfo pi = any.get(index + 0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }
}
