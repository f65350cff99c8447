/*
 * Extends the base device entity with a Data element holding storage configuration details. The
 * constructor lets the base class parse the source first, then picks out the Data child. On
 * serialization, Data comes directly after however many properties the base class reports.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifStorageConfiguration extends OnvifDeviceEntity implements Serializable, KvmSerializable
{
    
	public OnvifStorageConfigurationData Data;

	public OnvifStorageConfiguration() {}

	public OnvifStorageConfiguration(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {

		// The base constructor runs before the null check, so it also receives a null source.
		super(o, envelope);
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
				
				// Other child names are ignored here; only Data is read by this loop.
				if(pInfo.name.equals("Data"))
				{														
					Data = (OnvifStorageConfigurationData)envelope.get(inst, OnvifStorageConfigurationData.class);
				}
			}

		}		
	}

	// Own properties are indexed after those of the base entity
	@Override
	public Object getProperty(int index)
	{
		int s1 = super.getPropertyCount();
		// With a base count of s1, Data sits at index s1. For example, a base with 2 properties
		// puts Data at index 2 and makes the total 3.
		if(index == 0+s1)
			return Data;
		
		// Every other index, including ones past the end, is answered by the base class.
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() 
	{
		return 1+super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		int s1 = super.getPropertyCount();
		if(index == 0+s1)
		{
			info.type = OnvifStorageConfigurationData.class;
			info.name = "Data";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		// The base call runs for every index, including Data's, after info has been filled.
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
