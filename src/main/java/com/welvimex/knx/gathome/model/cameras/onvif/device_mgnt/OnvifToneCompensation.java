/*
 * Maps the tone compensation element of an ONVIF message between a ksoap2 SoapObject and three
 * public fields. The two-argument constructor reads a parsed reply. It matches child elements by
 * name, turns primitive text into a String or Float, and hands the nested extension to the
 * envelope. For sending, ksoap2 asks getPropertyCount how many elements there are, then calls
 * getPropertyInfo and getProperty with each index from 0 to 2. Those three methods must therefore
 * agree on the order Mode, Level, Extension.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifToneCompensation extends AttributeContainer implements Serializable, KvmSerializable

{
    public String Mode;
    public Float Level;
    public OnvifToneCompensationExtension Extension;

    public OnvifToneCompensation ()
    {
    }

    /**
     * A null argument returns at once. An argument that is not an AttributeContainer makes the
     * cast below throw ClassCastException, and a container that is not a SoapObject leaves every
     * field null.
     */
    public OnvifToneCompensation (Object paramObject,
                                  OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope)
    {
        if (paramObject == null)
        {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject){
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i < NValues; i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Names are matched exactly and case-sensitively. Unknown elements are ignored,
                // and a repeated name overwrites the earlier value.
                if (info.name.equals ("Mode"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Mode = j.toString();
                        }
                    }
                    else if ( obj!=null && obj instanceof String){
                        Mode = (String)  obj;
                    }
                }
                else
                if (info.name.equals ("Level"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Parses the element text, so "12.5" gives 12.5f. Text that is not a
                            // number throws NumberFormatException and stops construction.
                            Level = new Float(j.toString());
                        }
                    }
                    else if ( obj!=null && obj instanceof Float){
                        Level = (Float) obj;
                    }
                }
                else
                if (info.name.equals ("Extension"))
                {
                    // The envelope's get builds the nested value from the raw child. Its result is
                    // cast, so it must be an OnvifToneCompensationExtension or null.
                    Extension = (OnvifToneCompensationExtension) paramotusmsoapenvelope.get(obj,
                      OnvifToneCompensationExtension.class);
                }
            }
        }

        return;
    }

    @Override
    public Object getProperty(int paramInt)
    {
        if (paramInt == 0) {
            // Mode is returned as is, even when null, while indexes 1 and 2 replace a missing
            // value with the NullSkip marker.
            return Mode;
        }

        if (paramInt == 1) {
            return Level != null ? Level : SoapPrimitive.NullSkip;
        }

        if (paramInt == 2) {
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }


        // Any index outside 0 to 2 gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle.
        return 3;
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
    {
        // An index outside 0 to 2 leaves paramPropertyInfo unchanged.
        if (paramInt == 0)
        {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Mode";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (paramInt == 1)
        {
            paramPropertyInfo.type = Float.class;
            paramPropertyInfo.name = "Level";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (paramInt == 2)
        {
            paramPropertyInfo.type = OnvifToneCompensationExtension.class;
            paramPropertyInfo.name = "Extension";
            paramPropertyInfo.namespace= "http://www.onvif.org/ver10/schema";
        }

    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
