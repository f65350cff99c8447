/*
 * Keeps each child element of an IPv6 configuration extension as an unparsed ksoap2 PropertyInfo
 * and replays it on output. The constructor copies the children in order into any. The three
 * output methods then expose entry i as slot i, giving back its stored value, name, type and
 * namespace, so an unchanged object writes back the elements it read, in the same order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIPv6ConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * One entry per child element, in input order. The list is public, so any entry added by a
	 * caller is written out as well.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifIPv6ConfigurationExtension()
	{
		super();
	}

	public OnvifIPv6ConfigurationExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		// A null source, or a container that is not a SoapObject, leaves the list empty and so
		// yields zero output slots.
		if(paramObject == null)
			return ;
		
		AttributeContainer soapObject = (AttributeContainer)paramObject;
		if(soapObject instanceof SoapObject)
		{
			SoapObject root = (SoapObject)soapObject;
			
			for(int i = 0, _size = root.getPropertyCount(); i < _size; i++)
			{
				PropertyInfo curProp = root.getPropertyInfo(i);
				curProp.getValue();  //unparsed data...
				any.add(curProp);
			}
		}
	}
	
	@Override
	public Object getProperty(int paramInt)
	{
		// The value is returned exactly as ksoap2 stored it while parsing, with no conversion.
		if((paramInt >= 0 ) && (paramInt < 0 + this.any.size()))
		{	
			PropertyInfo curProp = this.any.get(paramInt+0);
			return curProp.getValue();
		}
		else
		{
			return null;	
		}
	}
	
	@Override
	public int getPropertyCount()
	{
		return 0 + this.any.size();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
	{
		if((paramInt >= 0) && (paramInt < 0 + this.any.size()))
		{
			// Name, type and namespace are copied from the stored entry, so each element keeps the
			// identity it arrived with.
			paramPropertyInfo.type = this.any.get(paramInt+0).type;
			paramPropertyInfo.name = this.any.get(paramInt+0).name;
			paramPropertyInfo.namespace = this.any.get(paramInt+0).namespace;
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
