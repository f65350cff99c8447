/*
 * Holds a time of day as three Integer fields read from a parsed SOAP object and written back
 * through KvmSerializable as Hour, Minute and Second at indices 0, 1 and 2. Each field starts at 0
 * and changes only when a matching child arrives, so a missing element reads as zero. The
 * constructor parses text values with Integer.parseInt, and the three getters must keep the same
 * index order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTime extends AttributeContainer implements Serializable, KvmSerializable
{

	public Integer Hour;
	public Integer Minute;
	public Integer Second;

	public OnvifTime()
	{
		Hour = 0;
		Minute = 0;
		Second = 0;
	}

	public OnvifTime(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// Zero defaults apply even when src is null, so no field of a constructed instance starts
		// out null.
		Hour = 0;
		Minute = 0;
		Second = 0;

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
				// Names are matched case-sensitively; unknown children are ignored and a repeated
				// name keeps the last value.
				if (propertyInfo.name.equals("Hour"))
				{

					// Only exact SoapPrimitive instances are parsed from text; an already-decoded
					// Integer is taken as is, and any other type leaves the default.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						// Integer.parseInt accepts an optional sign and leading zeros, so 07 gives
						// 7, but throws NumberFormatException on text such as 7.0 or an empty
						// string, and that exception leaves the constructor.
						if (j.toString() != null)
							this.Hour = Integer.parseInt(j.toString());
					} else if ((obj != null) && (obj instanceof Integer))
					{
						Integer j = (Integer) obj;

						this.Hour = j;
					}
				} else if (propertyInfo.name.equals("Minute"))
				{

					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
							this.Minute = Integer.parseInt(j.toString());
					} else if ((obj != null) && (obj instanceof Integer))
					{
						Integer j = (Integer) obj;

						this.Minute = j;
					}
				} else if (propertyInfo.name.equals("Second"))
				{

					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
					{
						SoapPrimitive j = (SoapPrimitive) obj;

						if (j.toString() != null)
							this.Second = Integer.parseInt(j.toString());
					} else if ((obj != null) && (obj instanceof Integer))
					{
						Integer j = (Integer) obj;

						this.Second = j;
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
			// The Integer is returned without a NullSkip fallback, so the serializer receives
			// whatever the public field holds.
			return this.Hour;
		}

		if (propertyIndex == 1)
		{
			return this.Minute;
		}

		if (propertyIndex == 2)
		{
			return this.Second;
		}

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		if (propertyIndex == 0)
		{
			// All three are described as integers in the schema namespace; other indices leave
			// info unchanged.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Hour";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Minute";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 2)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Second";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
