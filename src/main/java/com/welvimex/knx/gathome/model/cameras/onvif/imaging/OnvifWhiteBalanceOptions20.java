/*
 * Holds the white balance options a device reports: two gain ranges, a list of supported modes and
 * an optional extension. The constructor walks the SoapObject's children by element name. It
 * passes the gain ranges and the extension to the envelope's get for conversion, and it turns each
 * Mode text into an enum through WhiteBalanceMode.fromString. Children with other names are
 * ignored. For output, ksoap2 sees a fixed layout: YrGain at index 0, YbGain at 1, Extension at 2,
 * then one index per Mode entry. getProperty, getPropertyCount and getPropertyInfo must all keep
 * to that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWhiteBalanceOptions20 extends AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifFloatRange YrGain;

    public OnvifFloatRange YbGain;

    /**
     * Starts empty rather than null, so getPropertyCount and getProperty can call size() even when
     * no Mode child arrived.
     */
    public ArrayList<OnvifEnums.WhiteBalanceMode> Mode = new ArrayList <OnvifEnums.WhiteBalanceMode>();

    public OnvifWhiteBalanceOptions20Extension Extension;

    public OnvifWhiteBalanceOptions20 ()
    {
    }

    public OnvifWhiteBalanceOptions20 (Object soapObject, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer)soapObject;
        if (inObj instanceof SoapObject)
        {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i1 = 0; i1 < size; i1++) {
                PropertyInfo info = soap.getPropertyInfo(i1);
                Object obj = info.getValue();
                // Matching uses the element name only. A repeated YrGain, YbGain or Extension
                // child overwrites the earlier one, while repeated Mode children accumulate in
                // order.
                if (info.name.equals("YrGain"))
                {
                    this.YrGain = (OnvifFloatRange)__envelope.get(obj, OnvifFloatRange.class);
                }
                else if (info.name.equals("YbGain"))
                {
                    this.YbGain = (OnvifFloatRange)__envelope.get(obj, OnvifFloatRange.class);
                }
                else if (info.name.equals("Mode"))
                {
                    if (this.Mode == null) {
                        this.Mode = new ArrayList <OnvifEnums.WhiteBalanceMode>();
                    }
                    // Reads the element's text through toString; the enum's own fromString decides
                    // what each text maps to.
                    OnvifEnums.WhiteBalanceMode ___Mode = OnvifEnums.WhiteBalanceMode.fromString(obj.toString());
                    this.Mode.add(___Mode);
                }

                else if (info.name.equals("Extension"))
                {
                	this.Extension = (OnvifWhiteBalanceOptions20Extension)__envelope.get(obj, OnvifWhiteBalanceOptions20Extension.class);
                } 
            }

        }
    }

    public Object getProperty(int index)
    {
        if (index == 0)
        {
            // NullSkip tells the ksoap2 writer to omit the element entirely instead of writing an
            // empty one.
            return (this.YrGain==null) ? SoapPrimitive.NullSkip : this.YrGain;
        }
        if (index == 1)
        {
            return (this.YbGain==null) ? SoapPrimitive.NullSkip : this.YbGain;
        }
        if (index == 2)
        {
            return (this.Extension==null) ? SoapPrimitive.NullSkip : this.Extension;
        }
        // Example: with two modes the count is 5, index 3 returns Mode[0], index 4 returns
        // Mode[1], and index 5 returns null.
        if (index>=3 && index<(3+this.Mode.size())) {
            return this.Mode.get(index - 3);
        }
        return null;
    }

    public int getPropertyCount()
    {
        return (3+this.Mode.size());
    }

    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, java.util.Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = OnvifFloatRange.class;
            info.name = "YrGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifFloatRange.class;
            info.name = "YbGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2)
        {
            info.type = OnvifWhiteBalanceOptions20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Each slot from index 3 up is described as a string element named Mode, and the enum
        // value that getProperty returns is written under that name.
        if (index>2 && index<=(3+this.Mode.size()))
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
    public void setProperty(int index, Object value)
    {
    }

}
