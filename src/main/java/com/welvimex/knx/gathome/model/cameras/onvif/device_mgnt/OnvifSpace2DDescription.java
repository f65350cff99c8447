/*
 * Holds an ONVIF two-dimensional space description: a URI string plus X and Y float ranges. The
 * values are read from a ksoap2 SoapObject and exposed to ksoap2 serialization as three indexed
 * properties. The parsing constructor walks the child elements once and fills fields by element
 * name. getProperty, getPropertyCount and getPropertyInfo must agree on one index order: 0 URI, 1
 * XRange, 2 YRange.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSpace2DDescription extends AttributeContainer implements Serializable, KvmSerializable
{
	public String URI;
	
	public OnvifFloatRange XRange;

	public OnvifFloatRange YRange;

	public OnvifSpace2DDescription() {}

	/**
	 * A null source leaves every field null. An AttributeContainer that is not a SoapObject is
	 * read as empty. Any other type fails the cast below.
	 */
	public OnvifSpace2DDescription(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		Object inst;

		if(o == null)
			return;
		
		AttributeContainer soapObject=(AttributeContainer)o;
		if(soapObject instanceof SoapObject)
		{
			SoapObject soapObjectBody=((SoapObject)soapObject);
			int propertyCount = soapObjectBody.getPropertyCount();
			for(int i=0; i < propertyCount; i++)
			{
				PropertyInfo pInfo = soapObjectBody.getPropertyInfo(i);
				inst = pInfo.getValue();
				
				// Element names not matched here are ignored, and a repeated element overwrites
				// the value set by an earlier one.
				if(pInfo.name.equals("URI"))
				{					
					// The class test is exact, so a subclass of SoapPrimitive falls through to the
					// toString branch below.
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						URI = primitive.toString();
					}					
					else if(inst != null)
					{
						URI = inst.toString();
					}
				}
				else if(pInfo.name.equals("XRange"))
				{														
					// The raw child value goes to the envelope with the target class, and the
					// result is cast, so it must be an OnvifFloatRange or null or the cast throws.
					XRange = (OnvifFloatRange)envelope.get(inst, OnvifFloatRange.class);
				}
				else if(pInfo.name.equals("YRange"))
				{														
					YRange = (OnvifFloatRange)envelope.get(inst, OnvifFloatRange.class);
				}
			}

		}		
	}

	@Override
	public Object getProperty(int index)
	{
		// Indexes outside 0 to 2 return null, in step with the count of 3 below.
		if(index == 0)
			return URI;
		if(index == 1)
			return XRange;
		if(index == 2)
			return YRange;
		
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// An index with no match leaves info untouched.
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "URI";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 1)
		{
			info.type = OnvifFloatRange.class;
			info.name = "XRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 2)
		{
			info.type = OnvifFloatRange.class;
			info.name = "YRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
