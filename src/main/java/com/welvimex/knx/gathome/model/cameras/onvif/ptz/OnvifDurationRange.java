/*
 * Holds a minimum and maximum duration as the raw element text, without parsing it into a time
 * value. The constructor reads the Min and Max children, and getProperty and getPropertyInfo
 * expose them at indexes 0 and 1 as strings.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Generic device-specific duration range, used with elements of
 * xs:duration type.
 */

public class OnvifDurationRange extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifDurationRange() {}

    /**
     * Reads only children named Min or Max, and ignores values that are neither a SoapPrimitive
     * nor a String. A later duplicate replaces an earlier one. For example, a Min child with the
     * text PT1S sets Min to the string PT1S unchanged.
     */
    public OnvifDurationRange(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("Min")) {
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Min = primitive.toString();
                            }
                        } else if (value instanceof String) {
                            Min = (String) value;
                        }
                    }
                } else if (info.name.equals("Max")) {
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Max = primitive.toString();
                            }
                        } else if (value instanceof String) {
                            Max = (String) value;
                        }
                    }
                }
            }
        }
    }

    /**
     * Min Duration
     */
    public String Min;

    /**
     * Max Duration
     */
    public String Max;

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Returns the field as it is, so a null Min or Max comes back as null rather than
                // as the skip marker the other classes use.
                return Min;
            case 1:
                return Max;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always two, for indexes 0 and 1.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Both bounds are described as strings in the schema namespace; any other index leaves
        // info unchanged.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Min";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Max";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
