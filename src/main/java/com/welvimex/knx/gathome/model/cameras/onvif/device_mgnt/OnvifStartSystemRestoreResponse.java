/*
 * Carries the reply to an ONVIF device system-restore start request: an upload URI and the
 * expected down time, both as strings. The constructor reads the children of a ksoap2 SoapObject
 * by element name. The KvmSerializable methods present the two values in the order 0 UploadUri, 1
 * ExpectedDownTime under the device wsdl namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifStartSystemRestoreResponse extends AttributeContainer implements Serializable, KvmSerializable
{
	public String ExpectedDownTime, UploadUri;

	public OnvifStartSystemRestoreResponse() {}

	/**
	 * A null source leaves both fields null. A non-SoapObject AttributeContainer yields nothing,
	 * and any other type fails the cast.
	 */
	public OnvifStartSystemRestoreResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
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
				
				// Unrecognised element names are skipped, and a repeated element replaces the
				// earlier value.
				if(pInfo.name.equals("UploadUri"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						UploadUri = primitive.toString();
					}					
					else if(inst != null)
					{
						UploadUri = inst.toString();
					}
				}
				else if(pInfo.name.equals("ExpectedDownTime"))
				{					
					// Unlike UploadUri, a non-null value here that is neither a SoapPrimitive nor
					// a String is ignored, and the field stays null.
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
		// Any index other than 0 or 1 returns null, matching the count of 2 below.
		if(index == 0)
			return UploadUri;
		if(index == 1)
			return ExpectedDownTime;
		
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// Names and indexes here must stay in step with getProperty.
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UploadUri";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 1)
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
