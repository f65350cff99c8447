/*
 * Describes preset tour support: a maximum tour count, a list of supported tour operations and an
 * extension. The constructor scans the SoapObject's children by name, parsing the count from text,
 * mapping each operation element through OnvifEnums.PTZPresetTourOperation.fromString and passing
 * the extension to the envelope. Output places the count at index 0, the extension at 1 and the
 * operations from index 2 onward, so the property count grows with the list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourSupported extends AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifPTZPresetTourSupportedExtension Extension;
    /**
     * Stays 0 unless a MaximumNumberOfPresetTours element is parsed.
     */
    public Integer MaximumNumberOfPresetTours = Integer.valueOf(0);
    /**
     * One entry per operation element, in document order; duplicates are kept.
     */
    public ArrayList<OnvifEnums.PTZPresetTourOperation> PTZPresetTourOperation_2 = new ArrayList<OnvifEnums.PTZPresetTourOperation> ();

    public OnvifPTZPresetTourSupported()
    {
    }

    public OnvifPTZPresetTourSupported(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        if (source == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer)source;
        if ((attributeContainer instanceof SoapObject))
        {
            SoapObject soapObject = (SoapObject)attributeContainer;
            int i = soapObject.getPropertyCount();
            int j = 0;
            // Visits each of the i children once, with j as the index.
            for (;;)
            {
                if (j >= i) {
                    break;
                }
                PropertyInfo property = soapObject.getPropertyInfo(j);
                Object value = property.getValue();
                if (property.name.equals("MaximumNumberOfPresetTours"))
                {
                    // Text is parsed with Integer.parseInt, so non-numeric text throws
                    // NumberFormatException out of the constructor.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive soapPrimitive = (SoapPrimitive)value;
                        if (soapPrimitive.toString() != null) {
                            this.MaximumNumberOfPresetTours = Integer.valueOf(Integer.parseInt(soapPrimitive.toString()));
                        }
                    }
                    else if ((value != null) && ((value instanceof Integer)))
                    {
                        this.MaximumNumberOfPresetTours = ((Integer)value);
                    }
                }
                else if (property.name.equals("PTZPresetTourOperation"))
                {
                    // Rebuilds the list if it was set to null, so the add below has a target.
                    if (this.PTZPresetTourOperation_2 == null) {
                        this.PTZPresetTourOperation_2 = new ArrayList<OnvifEnums.PTZPresetTourOperation> ();
                    }
                    // The operation is looked up from the value's text form and appended, not
                    // replaced.
                    OnvifEnums.PTZPresetTourOperation operation = OnvifEnums.PTZPresetTourOperation.fromString(value.toString());
                    this.PTZPresetTourOperation_2.add(operation);
                }
                else if (property.name.equals("Extension"))
                {
                    this.Extension = ((OnvifPTZPresetTourSupportedExtension)soapEnvelope.get(value, OnvifPTZPresetTourSupportedExtension.class));
                }
                j++;
            }
        }
    }

    /**
     * Index 0 returns the count as it stands, with no NullSkip substitution; index 1 returns the
     * extension or NullSkip when it is absent.
     */
    public Object getProperty(int index)
    {
        if (index == 0) {
            return this.MaximumNumberOfPresetTours;
        }
        if (index == 1)
        {
            if (this.Extension == null)
                return  SoapPrimitive.NullSkip;
            return this.Extension;
        }
        // Operations start at 2: with two operations, index 3 returns the second one and index 4
        // returns null.
        if ((index >= 2) && (index < 2 + this.PTZPresetTourOperation_2.size())) {
            return this.PTZPresetTourOperation_2.get(index - 2);
        }
        return null;
    }

    public int getPropertyCount()
    {
        // Example: three operations give 2 + 3 = 5 properties.
        return 2 + this.PTZPresetTourOperation_2.size();
    }

    /**
     * The count is described as an integer, the extension as its class, and each operation index
     * as a string element.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaximumNumberOfPresetTours";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifPTZPresetTourSupportedExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((index >= 2) && (index <= 2 + this.PTZPresetTourOperation_2.size()))
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PTZPresetTourOperation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value)
    {
    }
}
