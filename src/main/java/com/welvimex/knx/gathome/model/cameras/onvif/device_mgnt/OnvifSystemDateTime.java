/*
 * Holds a device's system date and time settings as a ksoap2 object. The constructor fills the
 * fields from a parsed SOAP reply, and the three KvmSerializable getters let the serializer write
 * the same six fields back out in a fixed order. Plain values are converted here from their text,
 * while the time zone, both date-times and the extension are handed to the envelope's get method
 * to build the nested objects. Indices 0 to 5 map to DateTimeType, DaylightSavings, TimeZone,
 * UTCDateTime, LocalDateTime and Extension in both getProperty and getPropertyInfo, so the two
 * must change together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSystemDateTime extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifEnums.SetDateTimeType DateTimeType;
	public Boolean DaylightSavings;
	public OnvifTimeZone TimeZone;
	public OnvifDateTime UTCDateTime;
	public OnvifDateTime LocalDateTime;
	public OnvifSystemDateTimeExtension Extension;
	
	public OnvifSystemDateTime()
	{
		DateTimeType = OnvifEnums.SetDateTimeType.Manual;
		DaylightSavings = false;
	}
	
	public OnvifSystemDateTime(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// Defaults are set before the null check, so a null src still yields Manual and false
		// rather than null fields.
		DateTimeType = OnvifEnums.SetDateTimeType.Manual;
		DaylightSavings = false;
		
		if (src == null)
		{
			return;
		}
		
		// src must be an AttributeContainer or this cast throws ClassCastException; only a
		// SoapObject is then read, and any other container keeps the defaults.
		AttributeContainer container = (AttributeContainer) src;

		if (src instanceof SoapObject)
		{
			SoapObject root = (SoapObject) src;

			int size = root.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++)
			{
				PropertyInfo propertyInfo = root.getPropertyInfo(i0);

				Object obj = propertyInfo.getValue();
				// Children are matched by exact, case-sensitive name; unknown names are skipped,
				// and a repeated name overwrites the earlier value, so the last one wins.
				if (propertyInfo.name.equals("DateTimeType"))
				{

					// The exact-class test sends a SoapPrimitive subclass to the instanceof
					// branch, where it is ignored because it is not the enum itself.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						if (j.toString() != null)
							this.DateTimeType = OnvifEnums.SetDateTimeType.fromString(j.toString());
					} else if ((obj != null) && (obj instanceof OnvifEnums.SetDateTimeType))
					{
						OnvifEnums.SetDateTimeType j = (OnvifEnums.SetDateTimeType) obj;

						this.DateTimeType = j;
					}
				} else if (propertyInfo.name.equals("DaylightSavings"))
				{

					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						
						
						// Boolean(String) gives true only for the text true in any letter case;
						// any other text, for example 1, gives false.
						if (j.toString() != null)
							this.DaylightSavings = new Boolean(j.toString());
					} else if ((obj != null) && (obj instanceof Boolean))
					{
						Boolean j = (Boolean) obj;

						this.DaylightSavings = j;
					}
				} else if (propertyInfo.name.equals("TimeZone"))
				{
					// Nested values are converted by the envelope from the raw child value, and
					// the field takes whatever it returns.
					this.TimeZone = (OnvifTimeZone) envelope.get(obj, OnvifTimeZone.class);
				} else if (propertyInfo.name.equals("UTCDateTime"))
				{
					this.UTCDateTime = (OnvifDateTime) envelope.get(obj, OnvifDateTime.class);
				} else if (propertyInfo.name.equals("LocalDateTime"))
				{
					this.LocalDateTime = (OnvifDateTime) envelope.get(obj, OnvifDateTime.class);
				} else if (propertyInfo.name.equals("Extension"))
				{
					this.Extension = (OnvifSystemDateTimeExtension) envelope.get(obj, OnvifSystemDateTimeExtension.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			// The enum is written as its text form; a null field yields the NullSkip marker so the
			// element is left out.
			return this.DateTimeType != null ? this.DateTimeType.toString() : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 1)
		{
			// Returned as is, without the NullSkip fallback used for the other fields.
			return this.DaylightSavings;
		}
		
		if (propertyIndex == 2)
		{
			return this.TimeZone != null ? this.TimeZone : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 3)
		{
			return this.UTCDateTime != null ? this.UTCDateTime : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 4)
		{
			return this.LocalDateTime != null ? this.LocalDateTime : SoapPrimitive.NullSkip;
		}
		
		if (propertyIndex == 5)
		{
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		
		// Indices outside 0 to 5 return null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 6;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// Each branch fills the caller's PropertyInfo with the type, element name and schema
		// namespace for that index; an index outside 0 to 5 leaves info untouched.
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DateTimeType";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DaylightSavings";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 2)
		{
			info.type = OnvifTimeZone.class;
			info.name = "TimeZone";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 3)
		{
			info.type = OnvifDateTime.class;
			info.name = "UTCDateTime";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 4)
		{
			info.type = OnvifDateTime.class;
			info.name = "LocalDateTime";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex == 5)
		{
			info.type = OnvifSystemDateTimeExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
