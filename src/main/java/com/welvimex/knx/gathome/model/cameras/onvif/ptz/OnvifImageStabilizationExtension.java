/*
 * Stores each child element of an image stabilization extension as a raw ksoap2 PropertyInfo,
 * without interpreting it, and writes the same entries back out. The constructor appends the
 * children to any in input order. On output, slot i is entry i: getProperty returns its stored
 * value, and getPropertyInfo copies its name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImageStabilizationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Holds the elements in the order they were read, and its size is the slot count. Entries
	 * added by a caller are serialized too.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifImageStabilizationExtension()
	{
		super();
	}

	public OnvifImageStabilizationExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		// A null source, or a container that is not a SoapObject, gives an empty list and no
		// output slots.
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
		// Indexes outside the list give null, and the value goes out exactly as ksoap2 parsed it.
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
			// Copying the stored name, type and namespace lets each element go out under the
			// identity it came in with.
			paramPropertyInfo.type = this.any.get(paramInt+0).type;
			paramPropertyInfo.name = this.any.get(paramInt+0).name;
			paramPropertyInfo.namespace = this.any.get(paramInt+0).namespace;
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
