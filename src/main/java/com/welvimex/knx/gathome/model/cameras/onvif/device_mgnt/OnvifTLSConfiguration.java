/*
 * Carries a TLS configuration that names a certificate by its ID. The constructor takes
 * CertificateID from a parsed SOAP object and stores every other child unchanged in any. The
 * KvmSerializable methods emit CertificateID at index 0 followed by the stored children from index
 * 1. The offset of 1 is shared by getProperty, getPropertyCount and getPropertyInfo, so they must
 * change together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTLSConfiguration extends AttributeContainer implements Serializable, KvmSerializable {
	
	public String CertificateID;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifTLSConfiguration()
	{
	}
	
	public OnvifTLSConfiguration(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (src == null)
		{
			return;
		}
		
		// src must be an AttributeContainer or this cast throws ClassCastException.
		AttributeContainer container = (AttributeContainer) src;

		if (src instanceof SoapObject)
		{
			SoapObject root = (SoapObject) src;

			int size = root.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++)
			{
				PropertyInfo propertyInfo = root.getPropertyInfo(i0);

				Object obj = propertyInfo.getValue();
				if (propertyInfo.name.equals("CertificateID"))
				{

					// CertificateID takes a SoapPrimitive's text or the toString of any other
					// non-null value; a repeated element keeps the last one.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.CertificateID = j.toString();
					} else if ((obj != null))
					{
						this.CertificateID = obj.toString();
					}
				} else
				{
					// Unmatched children keep their original PropertyInfo, with name, namespace
					// and value, so they can be written back as received.
					this.any.add(propertyInfo);
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			// Returned as is, with no NullSkip fallback.
			return this.CertificateID;
		}
		
		// Example: with two stored children the count is 3, index 2 maps to any.get(1), and index
		// 3 returns null.
		if (propertyIndex >= 1 && propertyIndex < 1 + any.size())
		{
			return this.any.get(propertyIndex - 1).getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1 + any.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CertificateID";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		// Out-of-range indices leave info untouched.
		if (propertyIndex >= 1 && propertyIndex < 1 + any.size())
		{
			PropertyInfo pInfo = this.any.get(propertyIndex - 1);
			info.type = pInfo.type;
			info.name = pInfo.name;
			info.namespace = pInfo.namespace;
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
