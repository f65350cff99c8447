/*
 * Holds an open-ended extension block whose child elements have no fixed schema. Each child's
 * PropertyInfo is kept in the any list in document order. The serialization methods replay that
 * list, so a parsed extension reports the same names, namespaces, types and values it was read
 * with.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifStorageConfigurationData_Extension extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * The list starts empty, so a null or non-SoapObject source gives zero properties.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifStorageConfigurationData_Extension() {}

	// Keeps every child element as is
	public OnvifStorageConfigurationData_Extension(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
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
				pInfo.getValue();
				// The PropertyInfo object itself goes into the list, not new fields built from it.
				any.add(pInfo);
			}

		}		
	}

	@Override
	public Object getProperty(int index)
	{
		// Index i maps straight to the i-th stored child, and anything outside the list returns
		// null.
		if(index >= 0 && index < any.size()+0)
		{ 
			return any.get(index+0).getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return any.size()+0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		if(index >= 0 && index < any.size()+0)
		{ 
			PropertyInfo pInfo = any.get(index+0);
			// Only type, name and namespace are copied into info; the value itself is served by
			// getProperty.
			info.type = pInfo.type;
			info.name = pInfo.name;
			info.namespace = pInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
