/*
 * Carries the open-ended extension of the starting-condition options. Each child element of the
 * source is stored as its raw PropertyInfo in document order, and those entries are handed back
 * unchanged when the object is serialized again.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourStartingConditionOptionsExtension extends AttributeContainer implements Serializable ,
        KvmSerializable
{
    /**
     * Each stored entry is one child element. The list size is the property count, so index i
     * means entry i in both getProperty and getPropertyInfo.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifPTZPresetTourStartingConditionOptionsExtension() { }

    /**
     * Nothing is stored when the source is null or is not a SoapObject, which leaves an extension
     * with zero properties.
     */
    public OnvifPTZPresetTourStartingConditionOptionsExtension(Object source,
                                                               OnvifExtendedSoapSerializationEnvelope envelope) {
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
        // An index below zero or past the last entry returns null instead of throwing.
        if(index >= 0 && index < any.size() + 0)
            return any.get(index + 0).getValue();

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Copies only type, name and namespace from the stored entry; an out-of-range index leaves
        // info as it was.
        if(index >= 0 && index < any.size() + 0)
        {
            PropertyInfo pi = any.get(index + 0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }
}
