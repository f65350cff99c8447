/*
 * Wraps a single time zone string, TZ, read from a parsed SOAP object and written back as the only
 * property, at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTimeZone extends AttributeContainer implements Serializable, KvmSerializable {

	public String TZ;
	
	public OnvifTimeZone()
	{
	}
	
	public OnvifTimeZone(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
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
				// Only a child named TZ is read; other children are ignored and a repeated TZ
				// keeps the last value.
				if (propertyInfo.name.equals("TZ"))
				{

					// A SoapPrimitive gives its text; any other non-null value is stored through
					// its toString.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.TZ = j.toString();
					} else if ((obj != null))
					{
						this.TZ = obj.toString();
					}
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			// Returned as is, with no NullSkip fallback; indices other than 0 give null.
			return this.TZ;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// Only index 0 fills info; any other index leaves it unchanged.
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TZ";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}		
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
