/*
 * Maps an ONVIF imaging settings element to and from public fields for the ksoap2 library. The
 * second constructor walks the child properties of an incoming SoapObject once and matches each by
 * name. The four Float settings and the IrCutFilter enum are parsed here from primitive text,
 * while the six nested structures are handed to the envelope's get with their target class. For
 * output, ksoap2 reads the object through getPropertyCount, getPropertyInfo and getProperty, which
 * must agree index for index. Fields left null are reported as SoapPrimitive.NullSkip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each element is a nullable field, where null means the element was absent or could not be read.
 * All eleven elements are declared in the ONVIF schema namespace.
 */
public class OnvifImagingSettings extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifBacklightCompensation BacklightCompensation;
    /**
     * Brightness, ColorSaturation, Contrast and Sharpness are parsed from element text with the
     * Float string constructor, so "50" becomes 50.0f.
     */
    public Float Brightness;
    public Float ColorSaturation;
    public Float Contrast;
    public OnvifExposure Exposure;
    public OnvifFocusConfiguration Focus;
    /**
     * Sent as its string form at index 6 and read back through IrCutFilterMode.fromString.
     */
    public OnvifEnums.IrCutFilterMode IrCutFilter;
    public Float Sharpness;
    public OnvifWideDynamicRange WideDynamicRange;
    public OnvifWhiteBalance WhiteBalance;
    public OnvifImagingSettingsExtension Extension;

    /**
     * Leaves every field null, so getProperty reports NullSkip for all eleven indices until fields
     * are assigned.
     */
    public OnvifImagingSettings()
    {
    }

    /**
     * A null node leaves all fields null, and a node that is not an AttributeContainer fails the
     * cast with ClassCastException.
     */
    public OnvifImagingSettings(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (obj == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        // Only a SoapObject carries child properties; any other AttributeContainer, such as a
        // SoapPrimitive, yields an object with every field null.
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Properties are visited in message order. A name that appears twice overwrites the
            // earlier value, and names not matched below are ignored.
            for (int i=0;i< size;i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();
                if (info.name.equals("BacklightCompensation"))
                {
                    // Nested structures are converted by the envelope's get with the expected
                    // class rather than parsed here.
                    BacklightCompensation = (OnvifBacklightCompensation)__envelope.get(value,OnvifBacklightCompensation.class);
                }
                else if (info.name.equals("Brightness"))
                {
                    if (value!=null)
                    {
                        // The exact-class check picks element text delivered as a SoapPrimitive.
                        // An already-typed Float is taken as is, and any other value type leaves
                        // the field null.
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive = (SoapPrimitive)value;
                            if(primitive.toString()!=null)
                            {
                                // new Float parses the text, so "0.5" gives 0.5f. Empty or
                                // non-numeric text throws NumberFormatException and aborts the
                                // whole constructor, leaving later properties unread.
                                Brightness = new Float(primitive.toString());
                            }
                        }
                        else if (value instanceof Float)
                        {
                            Brightness = (Float) value;
                        }
                    }
                }
                else if (info.name.equals("ColorSaturation"))
                {
                    if (value!=null)
                    {
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive = (SoapPrimitive)value;
                            if(primitive.toString()!=null)
                            {
                                ColorSaturation = new Float(primitive.toString());
                            }
                        }
                        else if (value instanceof Float)
                        {
                            ColorSaturation = (Float) value;
                        }
                    }
                }
                else if (info.name.equals("Contrast"))
                {
                    if (value!=null)
                    {
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive = (SoapPrimitive)value;
                            if(primitive.toString()!=null)
                            {
                                Contrast = new Float(primitive.toString());
                            }
                        }
                        else if (value instanceof Float)
                        {
                            Contrast = (Float) value;
                        }
                    }
                }
                else if (info.name.equals("Exposure"))
                {
                    Exposure = (OnvifExposure)__envelope.get(value,OnvifExposure.class);
                }
                else if (info.name.equals("Focus"))
                {
                    Focus = (OnvifFocusConfiguration)__envelope.get(value,OnvifFocusConfiguration.class);
                }
                else if (info.name.equals("IrCutFilter"))
                {
                    if (value!=null)
                    {
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) value;
                            if(primitive.toString()!=null)
                            {
                                // The text is mapped to the enum by its fromString, and an
                                // already-typed enum value is accepted directly in the branch
                                // below.
                                IrCutFilter = OnvifEnums.IrCutFilterMode.fromString(primitive.toString());
                            }
                        }
                        else if (value instanceof OnvifEnums.IrCutFilterMode)
                        {
                            IrCutFilter = (OnvifEnums.IrCutFilterMode) value;
                        }
                    }
                }
                else if (info.name.equals("Sharpness"))
                {
                    if (value!=null)
                    {
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) value;
                            if(primitive.toString()!=null)
                            {
                                Sharpness = new Float(primitive.toString());
                            }
                        }
                        else if (value instanceof Float)
                        {
                            Sharpness = (Float) value;
                        }
                    }
                }
                else if (info.name.equals("WideDynamicRange"))
                {
                    WideDynamicRange = (OnvifWideDynamicRange)__envelope.get(value,OnvifWideDynamicRange.class);
                }
                else if (info.name.equals("WhiteBalance"))
                {
                    WhiteBalance = (OnvifWhiteBalance)__envelope.get(value,OnvifWhiteBalance.class);
                }
                else if (info.name.equals("Extension"))
                {
                    Extension = (OnvifImagingSettingsExtension)__envelope.get(value,OnvifImagingSettingsExtension.class);
                }

            }

        }

    }

    /**
     * Returns the element at propertyIndex in the fixed order 0 BacklightCompensation through 10
     * Extension. A null field becomes SoapPrimitive.NullSkip so that element is left out of the
     * output, and an index outside 0 to 10 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {

        if (propertyIndex==0)
        {
            return BacklightCompensation != null? BacklightCompensation : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==1)
        {
            return Brightness != null? Brightness : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==2)
        {
            return ColorSaturation != null? ColorSaturation : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==3)
        {
            return Contrast != null? Contrast : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==4)
        {
            return Exposure != null? Exposure : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==5)
        {
            return Focus != null? Focus : SoapPrimitive.NullSkip;
        }

        if (propertyIndex==6)
        {
            // The enum is handed over as its string form, matching the STRING_CLASS type declared
            // for index 6 in getPropertyInfo.
            return IrCutFilter != null? IrCutFilter.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==7)
        {
            return Sharpness != null? Sharpness : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==8)
        {
            return WideDynamicRange != null? WideDynamicRange : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==9)
        {
            return WhiteBalance != null? WhiteBalance : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==10)
        {
            return Extension != null? Extension : SoapPrimitive.NullSkip;
        }


        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Must equal the number of indices handled by getProperty and getPropertyInfo. A new field
        // is only written once this count and both of those methods cover its index.
        return 11;
    }

    /**
     * Fills in the name, type and namespace of the element at propertyIndex, in the same order as
     * getProperty, and leaves info untouched for an index outside 0 to 10. The declared type tells
     * the writer how to serialize the value that getProperty returns for that index.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        if (propertyIndex==0)
        {
            info.type = OnvifBacklightCompensation.class;
            info.name = "BacklightCompensation";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==1)
        {
            // Float is declared for all four numeric settings, matching the boxed Float values
            // that getProperty returns.
            info.type = Float.class;
            info.name = "Brightness";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==2)
        {
            info.type = Float.class;
            info.name = "ColorSaturation";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==3)
        {
            info.type = Float.class;
            info.name = "Contrast";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==4)
        {
            info.type = OnvifExposure.class;
            info.name = "Exposure";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==5)
        {
            info.type = OnvifFocusConfiguration.class;
            info.name = "Focus";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex==6)
        {
            // Declared as a string because getProperty returns IrCutFilter.toString() rather than
            // the enum itself.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IrCutFilter";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==7)
        {
            info.type = Float.class;
            info.name = "Sharpness";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==8)
        {
            info.type = OnvifWideDynamicRange.class;
            info.name = "WideDynamicRange";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==9)
        {
            info.type = OnvifWhiteBalance.class;
            info.name = "WhiteBalance";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==10)
        {
            info.type = OnvifImagingSettingsExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

    }

    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }

}
