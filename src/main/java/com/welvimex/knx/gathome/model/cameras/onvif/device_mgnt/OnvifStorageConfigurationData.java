/*
 * Models an ONVIF storage configuration payload: a local path, a storage URI, a user credential,
 * an open extension block, and a type carried as an XML attribute rather than an element. The
 * constructor reads child elements by name and then the type attribute. For serialization it
 * reports four element properties in the order 0 LocalPath, 1 StorageUri, 2 User, 3 Extension. It
 * also reports one attribute, type, with an empty namespace. The nested User and Extension values
 * are built through the envelope, which receives the raw child value and the target class.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifStorageConfigurationData extends AttributeContainer implements Serializable, KvmSerializable
{
	public String LocalPath, StorageUri;

	public OnvifUserCredential User;

	public OnvifStorageConfigurationData_Extension Extension;

	public String type;

	public OnvifStorageConfigurationData() {}

	/**
	 * A null source leaves all fields null. Any other non-AttributeContainer source fails the
	 * cast.
	 */
	public OnvifStorageConfigurationData(Object o, OnvifExtendedSoapSerializationEnvelope envelope) 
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
				
				// Unmatched names are ignored, and a repeated element overwrites the earlier
				// value.
				if(pInfo.name.equals("LocalPath"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						LocalPath = primitive.toString();
					}					
					else if(inst != null)
					{
						LocalPath = inst.toString();
					}
				}
				else if(pInfo.name.equals("StorageUri"))
				{					
					if(inst != null && inst.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) inst;
						if (primitive.toString() == null) continue;
						StorageUri = primitive.toString();
					}					
					else if(inst != null)
					{
						StorageUri = inst.toString();
					}
				}
				else if(pInfo.name.equals("User"))
				{														
					// The returned object is cast, so the envelope must yield an
					// OnvifUserCredential or null for this element.
					User = (OnvifUserCredential)envelope.get(inst, OnvifUserCredential.class);
				}
				else if(pInfo.name.equals("Extension"))
				{														
					Extension = (OnvifStorageConfigurationData_Extension)envelope.get(inst, OnvifStorageConfigurationData_Extension.class);
				}
			}

		}
		
		
		// This check sits outside the SoapObject branch. The attribute is therefore read from any
		// AttributeContainer source, including one whose elements were skipped.
		if (soapObject.hasAttribute("type")) {
			Object obj = soapObject.getAttribute("type");
			{
				if(obj!=null){
					type = obj.toString();
				}
			}
		}
	}

	@Override
	public void getAttribute(int index, AttributeInfo ai) 
	{
		
	}

	/**
	 * A count of 1 means ksoap2 asks getAttributeInfo for index 0 only.
	 */
	@Override
	public int getAttributeCount() 
	{
		return 1;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo ai) 
	{
		if(index == 0) 
		{ 
			ai.name = "type"; 
			ai.namespace = ""; 
			// When type is null, the attribute info gets a name but no value.
			if (type != null)
				ai.setValue(type); 
		}
	}

	// Unset values are skipped on serialization
	@Override
	public Object getProperty(int index)
	{
		// Any index past 3 returns plain null rather than the skip marker.
		if(index == 0)
		{ 
			return ((LocalPath != null) ? LocalPath : SoapPrimitive.NullSkip);
		}
		if(index == 1)
		{ 
			return ((StorageUri != null) ? StorageUri : SoapPrimitive.NullSkip);
		}
		if(index == 2)
		{ 
			return ((User != null) ? User : SoapPrimitive.NullSkip);
		}
		if(index == 3)
		{ 
			return ((Extension != null) ? Extension : SoapPrimitive.NullSkip);
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() 
	{
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// These indexes must match getProperty. An unknown index leaves info unchanged.
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LocalPath";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StorageUri";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 2)
		{
			info.type = OnvifUserCredential.class;
			info.name = "User";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
		if(index == 3)
		{
			info.type = OnvifStorageConfigurationData_Extension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/device/wsdl";
		}
	}

	@Override
	public void setAttribute(AttributeInfo info) 
	{
	}

	@Override
	public void setProperty(int index, Object value) 
	{
	}
}
