/*
 * Models a system log result that can arrive as a binary attachment or as text. The constructor
 * picks the Binary and String children out of a parsed SOAP object, and the KvmSerializable
 * methods expose them at indices 0 and 1 for writing. Either field may stay null, and a null field
 * is written as the skip marker so its element is omitted.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSystemLog extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifAttachmentData Binary;
	/**
	 * This field shares its name with java.lang.String; Java resolves type and variable names
	 * separately, so declarations of type String in this class still compile.
	 */
	public String String;
	
	public OnvifSystemLog()
	{
	}
	
	public OnvifSystemLog(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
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
				// Only Binary and String children are read; any other name is dropped and a
				// repeated name keeps the last value.
				if (propertyInfo.name.equals("Binary"))
				{
					// The attachment is built by the envelope from the raw child value.
					this.Binary = (OnvifAttachmentData) envelope.get(obj, OnvifAttachmentData.class);
				} else if (propertyInfo.name.equals("String"))
				{

					// A SoapPrimitive contributes its text; a child already decoded as a String is
					// used directly.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.String = j.toString();
					} else if ((obj != null) && (obj instanceof String))
					{
						String j = (String) obj;

						this.String = j;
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
			return this.Binary != null ? this.Binary : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 1)
		{
			return this.String != null ? this.String : SoapPrimitive.NullSkip;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// Index 0 describes the attachment type and index 1 a string; other indices leave info as
		// it was.
		if (propertyIndex == 0)
		{
			info.type = OnvifAttachmentData.class;
			info.name = "Binary";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "String";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
