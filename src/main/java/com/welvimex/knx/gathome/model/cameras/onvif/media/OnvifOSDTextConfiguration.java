/*
 * Converts an OSD text configuration element between ksoap2 objects and fields, using eight fixed
 * slots from 0 Type to 7 Extension. The parsing constructor matches each SoapObject child by name.
 * It reads the four text fields and FontSize from primitives, and hands the two colors and the
 * extension to the envelope for conversion. getProperty, getPropertyInfo and the count of 8
 * describe the same layout to the serializer, so a field added or moved in one must change in all
 * three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDTextConfiguration extends AttributeContainer
        implements java.io.Serializable, KvmSerializable
{

	public String Type;
	public String DateFormat;
	public String TimeFormat;
	/**
	 * Boxed so that an absent font size can stay null and be written with the NullSkip marker.
	 */
	public Integer FontSize;
	public OnvifOSDColor FontColor;
	public OnvifOSDColor BackgroundColor;
	public String PlainText;
	public OnvifOSDTextConfigurationExtension Extension;

    public OnvifOSDTextConfiguration()
    {
        super();
    }

    @SuppressWarnings("unchecked")
	public OnvifOSDTextConfiguration(Object componentSoap, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
    	if (componentSoap == null)
			return;

		// An AttributeContainer that is not a SoapObject leaves all eight fields null, and input
		// of any other type fails the cast.
		AttributeContainer obj = (AttributeContainer)componentSoap;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)obj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object value = info.getValue();
				// Each text child accepts a value whose class is exactly SoapPrimitive, or a plain
				// String. Null values and other types leave the field unchanged, a repeated child
				// overwrites the earlier one, and unknown names are skipped.
				if (info.name.equals("Type"))
				{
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
				else if (info.name.equals("DateFormat"))
				{
					if ((value != null) && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive)value;
						if (primitive.toString() != null)
							this.DateFormat = primitive.toString();
					}
					else if ((value != null) && (value instanceof String))
					{
					this.DateFormat = (String)value;
					}
				}
				else if (info.name.equals("TimeFormat"))
				{
					if ((value != null) && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive)value;
						if (primitive.toString() != null)
							this.TimeFormat = primitive.toString();
					}
					else if ((value != null) && (value instanceof String))
					{
					this.TimeFormat = (String)value;
					}
				}
				else if (info.name.equals("FontSize"))
				{
					if ((value != null) && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive)value;
						if (primitive.toString() != null)
							this.FontSize = Integer.parseInt(primitive.toString());
					}
					else if ((value != null) && (value instanceof Integer))
					{
					this.FontSize = (Integer)value;
					}
				}
				else if (info.name.equals("FontColor"))
				{
					// Both colors use the same conversion to OnvifOSDColor, so only the element
					// name decides which field is set.
					this.FontColor = (OnvifOSDColor)soapEnvelope.get(value, OnvifOSDColor.class);
				}
				else if (info.name.equals("BackgroundColor"))
				{
					this.BackgroundColor = (OnvifOSDColor)soapEnvelope.get(value, OnvifOSDColor.class);
				}
				else if (info.name.equals("PlainText"))
				{
					if ((value != null) && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive)value;
						if (primitive.toString() != null)
							this.PlainText = primitive.toString();
					}
					else if ((value != null) && (value instanceof String))
					{
					this.PlainText = (String)value;
					}
				}
				else if (info.name.equals("Extension"))
				{
					this.Extension = (OnvifOSDTextConfigurationExtension)soapEnvelope.get(value, OnvifOSDTextConfigurationExtension.class);
				}
			}
		}
    }

    public Object getProperty(int index)
    {
    	// Type is returned even when null, while every other slot returns the NullSkip marker when
    	// its field is unset.
    	if (index == 0)
            return this.Type;
    	if (index == 1)
    		if (this.DateFormat == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.DateFormat;
    	if (index == 2)
    		if (this.TimeFormat == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.TimeFormat;
    	if (index == 3)
    		if (this.FontSize == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.FontSize;
    	if (index == 4)
    		if (this.FontColor == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.FontColor;
    	if (index == 5)
    		if (this.BackgroundColor == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.BackgroundColor;
    	if (index == 6)
    		if (this.PlainText == null)
    			return SoapPrimitive.NullSkip;
    		else	
    			return this.PlainText;
    	if (index == 7)
    		if (this.Extension == null)
    			return SoapPrimitive.NullSkip;
    		else
    			return this.Extension;
		// Indexes outside 0 to 7 return null.
		return null;
    }

    public int getPropertyCount()
    {
        return 8;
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DateFormat";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TimeFormat";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 3)
		{
			// Declared as an integer type, matching the boxed Integer that slot 3 returns.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FontSize";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 4)
		{
			info.type = OnvifOSDColor.class;
			info.name = "FontColor";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 5)
		{
			info.type = OnvifOSDColor.class;
			info.name = "BackgroundColor";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 6)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PlainText";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    	if (location == 7)
		{
			info.type = OnvifOSDTextConfigurationExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
    }

    public void setProperty(int index, Object value)
    {
    }

}
