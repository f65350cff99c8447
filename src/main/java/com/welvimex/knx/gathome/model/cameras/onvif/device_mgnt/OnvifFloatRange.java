/*
 * Holds a minimum and maximum float pair and converts it between a parsed SOAP element and ksoap2
 * property form. The constructor reads the Min and Max children, and the three serializer methods
 * expose them as indices 0 and 1 in the ONVIF schema namespace. Both bounds start at 0.0, so a
 * missing child reads back as 0.0 rather than null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class for ONVIF float range.
 */
public class OnvifFloatRange extends AttributeContainer implements Serializable, KvmSerializable {
    public Float Min = 0.0F;
    public Float Max = 0.0F;

    /**
     * Default constructor.
     */
    public OnvifFloatRange() {
        // Nothing
    }

    /**
     * Advanced constructor for deserialization of SOAP object.
     */
    @SuppressWarnings("unchecked")
    public OnvifFloatRange(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null source keeps both bounds at 0.0; a SoapObject source overwrites only the bounds
        // it contains, so one with just Min leaves Max at 0.0.
        if (source == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int size = soapObj.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObj.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("Min")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Text such as "2.5" becomes 2.5f; non-numeric text throws
                            // NumberFormatException from Float.valueOf.
                            Min = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        Min = (Float) obj;
                    }
                } else if (info.name.equals("Max")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Max = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        Max = (Float) obj;
                    }
                }
            }
        }
    }

    /**
     * There is no NullSkip check here: a field set to null comes back as null, which looks the
     * same as an index outside 0 and 1.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return Min;
        }
        if (index == 1) {
            return Max;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always 2, matching the two indices getPropertyInfo describes.
        return 2;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = Float.class;
            info.name = "Min";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "Max";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Discards its arguments; Min and Max change only through the constructor or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object value) {
        // Nothing
    }
}
