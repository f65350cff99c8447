/*
 * Maps a white-balance element with a mode, two gains and an optional nested extension between a
 * SoapObject and typed fields. The reading constructor matches children by name and converts Mode
 * and the gains itself. It passes the Extension child to the envelope's get together with the
 * target class. Children with any other name are dropped. Serialization sees four fixed slots:
 * Mode, CrGain, CbGain, Extension. Unset values in those slots come back as NullSkip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWhiteBalance20 extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	/**
	 * Unlike Mode, the gains and Extension start null; getProperty turns each null into NullSkip.
	 */
	public Float CrGain;
	public Float CbGain;
	public OnvifWhiteBalance20Extension Extension;


	public OnvifWhiteBalance20()
	{
		super();
	}

	public OnvifWhiteBalance20(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

		// A null source keeps the defaults: AUTO mode, with everything else null.
		if(mainContainer == null) return;



		// The cast runs before the type test, so a source that is not an AttributeContainer throws
		// ClassCastException.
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
					// SoapPrimitive text goes through fromString, and a typed enum is taken
					// directly. Anything else keeps AUTO.
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						if(j.toString()!=null)
							Mode = OnvifEnums.WhiteBalanceMode.fromString(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof OnvifEnums.WhiteBalanceMode )
						Mode = (OnvifEnums.WhiteBalanceMode)propertyValue;

				}
				else if(propertyInfo.name.equals("CrGain"))
				{
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						// A non-numeric text such as "abc" makes new Float throw
						// NumberFormatException.
						if(j.toString()!=null)
							CrGain = new Float(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof Float )
						CrGain = (Float)propertyValue;

				}
				else if(propertyInfo.name.equals("CbGain"))
				{
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						if(j.toString()!=null)
							CbGain = new Float(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof Float )
						CbGain = (Float)propertyValue;

				}
				else if(propertyInfo.name.equals("Extension"))
				{
					// The envelope builds the nested object from the raw child value. This is the
					// only use of cr, so a null envelope fails only when an Extension child is
					// present.
					Extension = (OnvifWhiteBalance20Extension)cr.get(propertyValue, OnvifWhiteBalance20Extension.class);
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
            return CrGain != null ? CrGain : SoapPrimitive.NullSkip;
        index = index + 1;
        if(propertyIndex == index)
            return CbGain != null ? CbGain : SoapPrimitive.NullSkip;
        index = index + 1;
        if(propertyIndex == index)
            return Extension != null ? Extension : SoapPrimitive.NullSkip;

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Stays 4 even when fields are null; the null ones are reported through NullSkip instead
        // of being counted out.
        return 4;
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
            info.name = "CrGain";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        index = index + 1;
        if(propertyIndex==index)
        {
            info.type = Float.class;
            info.name = "CbGain";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        index = index + 1;
        if(propertyIndex==index)
        {
            // Typed as its own class, so the extension is written as a nested element and not as
            // text.
            info.type = OnvifWhiteBalance20Extension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }
}
