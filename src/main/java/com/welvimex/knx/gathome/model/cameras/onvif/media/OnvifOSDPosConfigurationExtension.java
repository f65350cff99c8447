/*
 * Keeps the children of an OSD position extension element as raw PropertyInfo entries. The
 * constructor stores each child of a SoapObject in document order. getProperty and getPropertyInfo
 * then expose entry i as slot i, giving its value or its type, name and namespace, so written
 * output repeats what was read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDPosConfigurationExtension extends AttributeContainer
        implements java.io.Serializable, KvmSerializable
{

	/**
	 * Starts empty, so a default-constructed instance reports 0 properties and rejects every
	 * index.
	 */
	public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifOSDPosConfigurationExtension()
    {
        super();
    }

    @SuppressWarnings("unchecked")
	public OnvifOSDPosConfigurationExtension(Object componentSoap, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
    	if (componentSoap == null)
			return;

		AttributeContainer obj = (AttributeContainer)componentSoap;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)obj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				// Unknown extension elements are kept as they are
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				info.getValue();
				any.add(info);
			}
		}
    }

    public Object getProperty(int index)
    {
    	// Indexes below 0 or at least the list size return null.
    	if ((index >= 0 ) && (index < any.size()+ 0))
    	{
    		PropertyInfo prop = any.get(0 + index);
    		return prop.getValue(); 
    	}
		return null;
    }

    public int getPropertyCount()
    {
        return any.size()+0;
    }

    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int location, Hashtable properties, PropertyInfo info)
    {
    	if ((location >= 0) && (location < any.size()+0))
		{
    		PropertyInfo prop = any.get(location + 0);
    		info.type = prop.type;
    		info.name = prop.name;
    		info.namespace = prop.namespace; 
		}
    }

    public void setProperty(int index, Object value)
    {
    }

}
