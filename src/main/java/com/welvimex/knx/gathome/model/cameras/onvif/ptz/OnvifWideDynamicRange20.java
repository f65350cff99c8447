/*
 * Maps a wide-dynamic-range element with a mode and an optional level between a SoapObject and
 * typed fields. The reading constructor matches Mode and Level by name and converts SoapPrimitive
 * text, or takes an already typed value. Children with other names are dropped. Serialization uses
 * two fixed slots, Mode at 0 and Level at 1. An unset field comes back from getProperty as
 * NullSkip, while getPropertyCount stays 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange20 extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
	/**
	 * Starts null, meaning no level was given; getProperty then reports NullSkip.
	 */
	public Float Level;

	public OnvifWideDynamicRange20()
	{
		super();
	}

	public OnvifWideDynamicRange20(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

		// A null source leaves Mode at OFF and Level null.
		if(mainContainer == null) return;


		AttributeContainer root = (AttributeContainer)mainContainer;
		if(root instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)root;

			int numProperties = soapObject.getPropertyCount();
			for(int propertyIndex = 0 ; propertyIndex < numProperties; propertyIndex++)
			{
				PropertyInfo propertyInfo = soapObject.getPropertyInfo(propertyIndex);

				Object propertyValue = propertyInfo.getValue();

				if(propertyInfo.name.equals("Mode"))
				{
					// SoapPrimitive text goes through fromString, and a typed enum is copied.
					// Other values leave OFF.
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						if(j.toString()!=null)
							Mode = OnvifEnums.WideDynamicMode.fromString(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof OnvifEnums.WideDynamicMode )
						Mode = (OnvifEnums.WideDynamicMode)propertyValue;

				}
				else if(propertyInfo.name.equals("Level"))
				{
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						// Text that is not a number, such as "abc", makes new Float throw
						// NumberFormatException.
						if(j.toString()!=null)
							Level = new Float(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof Float )
						Level = (Float)propertyValue;

				}
			}
		}
	}

    @Override
    public Object getProperty(int propertyIndex)
    {
        int index = 0;
        if(propertyIndex==0+index)
            return (Mode != null ? Mode.toString() : SoapPrimitive.NullSkip);
        index = index + 1;
        if(propertyIndex == index)
            return Level != null ? Level : SoapPrimitive.NullSkip;

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Stays 2 even if Level is null; the null is reported by getProperty rather than dropped
        // from the count.
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        int index = 0;
        if(propertyIndex ==0+index)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        index = index + 1;
        if(propertyIndex==index)
        {
            info.type = Float.class;
            info.name = "Level";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }
}
