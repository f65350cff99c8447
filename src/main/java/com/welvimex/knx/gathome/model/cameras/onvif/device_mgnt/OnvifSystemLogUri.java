/*
 * Represents one system log entry that points to a URI. The constructor reads Type and Uri from a
 * parsed SOAP object and keeps every other child in any. The KvmSerializable methods write them
 * back with Type at index 0, Uri at index 1 and the kept children from index 2 on. Because
 * getPropertyCount, getProperty and getPropertyInfo all use the same offset of 2, adding a fixed
 * field means shifting that offset in all three.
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

public class OnvifSystemLogUri extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifEnums.SystemLogType Type;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public String Uri;
	
	public OnvifSystemLogUri()
	{
		Type = OnvifEnums.SystemLogType.System;
	}
	
	public OnvifSystemLogUri(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// Type defaults to System even when src is null.
		Type = OnvifEnums.SystemLogType.System;
		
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
				// Type is parsed from its text through the enum's fromString; an already-decoded
				// enum value is taken directly.
				if (propertyInfo.name.equals("Type"))
				{

					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.Type = OnvifEnums.SystemLogType.fromString(j.toString());
					} else if ((obj != null) && (obj instanceof OnvifEnums.SystemLogType))
					{
						OnvifEnums.SystemLogType j = (OnvifEnums.SystemLogType) obj;

						this.Type = j;
					}
				} else if (propertyInfo.name.equals("Uri"))
				{

					// Any non-null value that is not exactly a SoapPrimitive is stored through its
					// toString.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.Uri = j.toString();
					} else if ((obj != null))
					{
						this.Uri = obj.toString();
					}
				} else
				{
					// Children with other names are kept in arrival order so they can be written
					// back after the two fixed fields.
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
			// Type is written as its text, or skipped when null.
			return this.Type != null ? this.Type.toString() : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 1)
		{
			// Uri is returned as is, with no NullSkip fallback.
			return this.Uri;
		}
		
		// Example: with three kept children the count is 5, and index 4 maps to any.get(2);
		// indices past the end return null.
		if (propertyIndex >= 2 && propertyIndex < 2 + any.size())
		{
			return this.any.get(propertyIndex - 2).getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2 + any.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Uri";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		// Uses the same offset of 2 as getProperty, copying the stored entry's type, name and
		// namespace.
		if (propertyIndex >= 2 && propertyIndex < 2 + any.size())
		{
			PropertyInfo pInfo = this.any.get(propertyIndex - 2);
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
