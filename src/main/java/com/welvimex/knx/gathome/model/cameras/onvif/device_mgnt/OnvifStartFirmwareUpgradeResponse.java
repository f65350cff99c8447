/*
 * Carries the reply to an ONVIF device firmware-upgrade start request: the upload URI, upload
 * delay and expected down time, all kept as strings. The constructor copies matching child
 * elements of a ksoap2 SoapObject into the fields. The three KvmSerializable methods describe them
 * to ksoap2 in a fixed order, 0 UploadUri, 1 UploadDelay, 2 ExpectedDownTime, under the device
 * wsdl namespace. Delay and down time are held as their raw text, so no duration parsing happens
 * here.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifStartFirmwareUpgradeResponse extends AttributeContainer implements Serializable, KvmSerializable
{
	public String ExpectedDownTime, UploadDelay, UploadUri;

	public OnvifStartFirmwareUpgradeResponse() {}

	/**
	 * Null input leaves every field null. A non-SoapObject AttributeContainer yields no fields,
	 * and other types fail the cast.
	 */
	public OnvifStartFirmwareUpgradeResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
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
				
				// UploadUri takes the text of any non-null value. The two branches below accept
				// only a SoapPrimitive or a String, so a value of another type leaves those fields
				// null.
				if(pInfo.name.equals("UploadUri"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						// continue moves to the next child without touching the field, so any
						// value set by an earlier element of the same name is kept.
						if (primitive.toString() == null) continue;
						UploadUri = primitive.toString();
					}					
					else if(inst != null)
					{
						UploadUri = inst.toString();
					}
				}
				else if(pInfo.name.equals("UploadDelay"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						UploadDelay = primitive.toString();
					}					
					else if(inst != null && inst instanceof String)
					{
						UploadDelay = (String) inst;
					}
				}
				else if(pInfo.name.equals("ExpectedDownTime"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						ExpectedDownTime = primitive.toString();
					}					
					else if(inst != null && inst instanceof String)
					{
						ExpectedDownTime = (String) inst;
					}
				}
			}

		}		
	}

	@Override
	public Object getProperty(int index)
	{
		// This index order differs from the field declaration order, and getPropertyInfo must list
		// the same names at the same indexes.
		if(index == 0)
			return UploadUri;
		if(index == 1)
			return UploadDelay;
		if(index == 2)
			return ExpectedDownTime;
		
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
		// Unknown indexes leave info as it was passed in.
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UploadUri";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UploadDelay";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ExpectedDownTime";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
