/*
 * Converts an OSD position element between ksoap2 objects and fields, using three fixed slots: 0
 * Type, 1 Pos and 2 Extension. The parsing constructor matches each SoapObject child by name. It
 * reads Type as text and hands Pos and Extension to the envelope for conversion into their
 * classes. getProperty and getPropertyInfo must keep the same slot order, because the serializer
 * pairs their answers by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDPosConfiguration extends AttributeContainer
        implements java.io.Serializable, KvmSerializable
{

    public String Type;
    public OnvifVector Pos;
    public OnvifOSDPosConfigurationExtension Extension;

    public OnvifOSDPosConfiguration()
    {
        super();
    }

    @SuppressWarnings("unchecked")
	public OnvifOSDPosConfiguration(Object componentSoap, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
    	// A null element leaves all three fields null.
    	if (componentSoap == null)
			return;

		AttributeContainer obj = (AttributeContainer)componentSoap;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)obj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object value = info.getValue();
				// Children with other names are skipped, and a repeated name overwrites the
				// earlier value.
				if (info.name.equals("Type"))
				{
					// The class must be exactly SoapPrimitive, so a subclass falls through to the
					// String test. A null value or any other type leaves Type unchanged.
					if ((value != null) && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive)value;
						if (primitive.toString() != null)
							this.Type = primitive.toString();
					}
					else if ((value != null) && (value instanceof String))
					{
					this.Type = (String)value;
					}
				}
				else if (info.name.equals("Pos"))
				{
					this.Pos = (OnvifVector)soapEnvelope.get(value, OnvifVector.class);
				}
				else if (info.name.equals("Extension"))
				{
					this.Extension = (OnvifOSDPosConfigurationExtension)soapEnvelope.get(value, OnvifOSDPosConfigurationExtension.class);
				}
			}
		}
    }

    public Object getProperty(int index)
    {
    	// Type is returned as it is, even when null. The optional Pos and Extension slots return
    	// the ksoap2 NullSkip marker when unset.
    	if (index == 0)
            return this.Type;
    	if (index == 1)
    		if (Pos == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return Pos;
    	if (index == 2)
    		if (Extension == null)
    			return SoapPrimitive.NullSkip;
    		else
    			return Extension;
		// Any index other than 0, 1 or 2 returns null.
		return null;
    }

    public int getPropertyCount()
    {
        return 3;
    }

    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int location, Hashtable properties, PropertyInfo info)
    {
    	if (location == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 1)
		{
			info.type = OnvifVector.class;
			info.name = "Pos";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 2)
		{
			info.type = OnvifOSDPosConfigurationExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    }

    public void setProperty(int index, Object value)
    {
    }

}
