/*
 * Maps a resolution element to two Integer fields, Width and Height, both defaulting to 0. The
 * constructor walks the children of a SoapObject and converts the ones whose names match. The
 * KvmSerializable methods expose the two fields at fixed indexes 0 and 1, under the ONVIF schema
 * namespace, so the ksoap2 serializer can write them back.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoResolution extends AttributeContainer implements Serializable, KvmSerializable {
    public Integer Width = 0;
    public Integer Height = 0;

    public OnvifVideoResolution() {
    }

    public OnvifVideoResolution(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        Object inst;
        // A null input keeps both defaults of 0.
        if (mdt == null) {
            return;
        }

        AttributeContainer soapObject = (AttributeContainer) mdt;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject1 = (SoapObject) soapObject;
            // Children are matched by exact, case-sensitive name, and a repeated Width or Height
            // overwrites the earlier value. Any other child is ignored, as is a Width or Height
            // whose value is neither a SoapPrimitive nor an Integer, so the default stays.
            for (int i = 0, nc = soapObject1.getPropertyCount(); i < nc; i++) {
                PropertyInfo property = soapObject1.getPropertyInfo(i);
                inst = property.getValue();
                if (property.getName().equals("Width")) {
                    // Text such as "640" becomes 640 through Integer.parseInt. Text that is not a
                    // number throws NumberFormatException out of the constructor.
                    if (inst != null && inst.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive p = (SoapPrimitive) inst;
                        if (p.toString() != null)
                            Width = Integer.parseInt(p.toString());
                        continue;
                    } else if (inst != null && inst instanceof Integer) {
                        Width = (Integer) inst;
                        continue;
                    }
                }
                if (property.getName().equals("Height")) {
                    if (inst != null && inst.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive p = (SoapPrimitive) inst;
                        if (p.toString() != null)
                            Height = Integer.parseInt(p.toString());
                        continue;
                    } else if (inst != null && inst instanceof Integer) {
                        Height = (Integer) inst;
                        continue;
                    }
                }
                // Otras Property no contempladas
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Index 0 is Width and index 1 is Height, and this order must match getPropertyInfo. Any
        // other index yields null.
        if (i == 0)
            return Width;
        else if (i == 1)
            return Height;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is fixed at two, so both fields are always written, including when they hold
        // the default 0.
        int pc = 2;
        return pc;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Indexes other than 0 and 1 leave info unchanged.
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Width";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Height";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
