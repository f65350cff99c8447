/*
 * Keeps the extension element of preset detail options open-ended. Every child element of the
 * incoming SoapObject is stored as its raw PropertyInfo, in arrival order, and returned unchanged
 * through the KvmSerializable methods when ksoap2 writes the object. There are no named fields, so
 * the any list alone sets the property count and order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourPresetDetailOptionsExtension extends AttributeContainer implements java.io.Serializable, KvmSerializable
{
    /**
     * Child elements in parse order; list position i is property index i on write.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifPTZPresetTourPresetDetailOptionsExtension()
    {
        super();
    }

    public OnvifPTZPresetTourPresetDetailOptionsExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super();
        // A null source leaves the list empty, so getPropertyCount reports 0.
        if(paramObject==null)
            return;
        // Throws ClassCastException if the source isn't an AttributeContainer; a non-SoapObject
        // container adds nothing.
        AttributeContainer inObj=(AttributeContainer)paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();

                any.add(info);

            }
        }

    }

    public Object getProperty(int location)
    {
        int anyStart = 0;
        // With three stored entries, indexes 0 to 2 return their values, and 3 or a negative index
        // returns null.
        if(location >= anyStart && location < anyStart + any.size())
        {
            return any.get(location - anyStart).getValue();
        }

        return null;
    }

    public int getPropertyCount()
    {
        int anyCount = 0;
        anyCount += any.size();

        return anyCount;
    }

    public void setProperty(int index, Object value)
    {

    }

    /**
     * Copies type, name and namespace from the stored entry, so the element is written under its
     * parsed name; out-of-range indexes leave info untouched.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        int anyStart = 0;
        if(index >= anyStart && index < anyStart + any.size())
        {
            PropertyInfo anyInfo = any.get(index - anyStart);
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }
    }

}
