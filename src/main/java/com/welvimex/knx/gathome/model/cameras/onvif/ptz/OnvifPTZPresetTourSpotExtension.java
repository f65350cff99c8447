/*
 * Keeps a preset tour spot extension element open-ended. Every child element of the incoming
 * SoapObject is stored as its raw PropertyInfo, in arrival order, and returned unchanged through
 * the KvmSerializable methods when ksoap2 writes the object. The any list is the only state, so
 * reading and writing mirror each other entry for entry.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourSpotExtension extends AttributeContainer implements java.io.Serializable, KvmSerializable
{
    /**
     * Child elements in parse order; list position i is property index i on write.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifPTZPresetTourSpotExtension()
    {
        super();
    }

    public OnvifPTZPresetTourSpotExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super();
        // A null source yields an empty extension with zero properties.
        if(paramObject==null)
            return;

        // Throws ClassCastException if the source isn't an AttributeContainer; a container that
        // isn't a SoapObject is accepted but adds nothing.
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
        // any[]
        int anyStart = 0;
        // Index 0 maps to any.get(0), and any index outside 0 to any.size() - 1 returns null.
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

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // any
        int anyStart = 0;
        // Only indexes inside the list fill info, copying the parsed type, name and namespace;
        // others leave it as passed in.
        if(index >= anyStart && index < anyStart + any.size())
        {
          PropertyInfo anyInfo = any.get(index - anyStart);
          info.type = anyInfo.type;
          info.name = anyInfo.name;
          info.namespace = anyInfo.namespace;
        }
    }

}
