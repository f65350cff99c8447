/*
 * Maps an ONVIF imaging-settings extension with three optional child settings, ToneCompensation,
 * Defogging and NoiseReduction, plus a further nested Extension. The constructor matches incoming
 * children by name, so their order in the message does not matter, and passes each raw value to
 * the envelope's get for typed conversion. On output there are four fixed slots in the order
 * ToneCompensation, Defogging, NoiseReduction, Extension, and getProperty and getPropertyInfo must
 * keep that same index-to-field mapping. setProperty discards writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingSettingsExtension203 extends AttributeContainer
        implements Serializable, KvmSerializable {

    public OnvifImagingSettingsExtension204 Extension;

    public OnvifNoiseReduction NoiseReduction;

    public OnvifDefogging Defogging;

    public OnvifToneCompensation ToneCompensation;

    public OnvifImagingSettingsExtension203(){}

    public OnvifImagingSettingsExtension203(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        // A null input leaves all four fields null; a container that is not a SoapObject is
        // accepted but contributes nothing.
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                PropertyInfo inf=object.getPropertyInfo(idx);
                Object obj=inf.getValue();

                // A child that appears twice overwrites the earlier value, and names other than
                // the four handled here are skipped.
                if(inf.name.equals("ToneCompensation"))
                {
                    ToneCompensation = (OnvifToneCompensation)parser.get(obj, OnvifToneCompensation.class);
                }

                else if(inf.name.equals("Defogging"))
                {
                    Defogging = (OnvifDefogging)parser.get(obj, OnvifDefogging.class);
                }

                else if(inf.name.equals("NoiseReduction"))
                {
                    NoiseReduction = (OnvifNoiseReduction)parser.get(obj, OnvifNoiseReduction.class);
                }

                else if(inf.name.equals("Extension"))
                {
                    Extension = (OnvifImagingSettingsExtension204)parser.get(obj, OnvifImagingSettingsExtension204.class);
                }

            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Always four, even when fields are null, because unset fields are returned as the
        // NullSkip marker instead of giving up their slot.
        return 4;
    }
    @Override
    public Object getProperty(int index) {
        if(index==0)
        {
            // Example: with only Defogging set, index 0 gives NullSkip, index 1 gives the
            // Defogging object, and indexes 2 and 3 give NullSkip.
            return ToneCompensation==null?SoapPrimitive.NullSkip:ToneCompensation;
        }
        if(index==1)
        {
            return Defogging==null?SoapPrimitive.NullSkip:Defogging;
        }
        if(index==2)
        {
            return NoiseReduction==null?SoapPrimitive.NullSkip:NoiseReduction;
        }
        if(index==3)
        {
            return Extension==null?SoapPrimitive.NullSkip:Extension;
        }
        // Indexes outside 0 to 3 return null.
        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Names and types here must match the slots in getProperty; swapping two blocks would
        // label one setting's data with another's element name.
        if(index == 0)
        {
            info.type = OnvifToneCompensation.class;
            info.name = "ToneCompensation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == 1)
        {
            info.type = OnvifDefogging.class;
            info.name = "Defogging";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == 2)
        {
            info.type = OnvifNoiseReduction.class;
            info.name = "NoiseReduction";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == 3)
        {
            info.type = OnvifImagingSettingsExtension204.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
