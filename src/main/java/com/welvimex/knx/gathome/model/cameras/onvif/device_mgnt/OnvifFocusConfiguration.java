/*
 * Reads a focus-configuration element into typed fields and writes it back through ksoap2, keeping
 * any child element it does not recognise. Four known children map to fixed indices 0 to 3. Every
 * other child is stored whole in the any list and served again at indices from 4 on, so
 * getPropertyCount, getProperty and getPropertyInfo all offset by 4 into that list. The Float
 * fields start at 0.0 and the mode at AUTO, so all four known values are written even when the
 * source lacked them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class for ONVIF focus configuration.
 */
public class OnvifFocusConfiguration extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Filled from the element named AutoFocusMode; the field name and the element name differ, and
     * only the element name appears in the serialized form.
     */
    public OnvifEnums.AutoFocusMode AutoFocusMode_2 = OnvifEnums.AutoFocusMode.AUTO;
    public Float DefaultSpeed = 0.0F;
    public Float NearLimit = 0.0F;
    public Float FarLimit = 0.0F;
    /**
     * Holds the PropertyInfo of each unrecognised child in the order met, so its name, namespace,
     * type and value can be served again by index.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    /**
     * Default constructor.
     */
    public OnvifFocusConfiguration() {
        // Nothing
    }

    /**
     * Advanced constructor for deserialization of SOAP object.
     */
    @SuppressWarnings("unchecked")
    public OnvifFocusConfiguration(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null source, or one that is not a SoapObject, leaves the defaults in place and the any
        // list empty.
        if (source == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int size = soapObj.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObj.getPropertyInfo(i0);
                Object obj = info.getValue();
                // No child name is dropped here: anything not matched by the four branches falls
                // to the final else and is kept.
                if (info.name.equals("AutoFocusMode")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            AutoFocusMode_2 = OnvifEnums.AutoFocusMode.fromString(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.AutoFocusMode) {
                        AutoFocusMode_2 = (OnvifEnums.AutoFocusMode) obj;
                    }
                } else if (info.name.equals("DefaultSpeed")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            DefaultSpeed = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        DefaultSpeed = (Float) obj;
                    }
                } else if (info.name.equals("NearLimit")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            NearLimit = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        NearLimit = (Float) obj;
                    }
                } else if (info.name.equals("FarLimit")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            FarLimit = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        FarLimit = (Float) obj;
                    }
                } else {
                    // Duplicates are kept too, so two unknown children with the same name become
                    // two entries.
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return AutoFocusMode_2 != null ? AutoFocusMode_2.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            return DefaultSpeed;
        }
        if (index == 2) {
            return NearLimit;
        }
        if (index == 3) {
            return FarLimit;
        }
        // Maps index 4 onward onto the list; with two stored extras the count is 6 and index 5
        // returns the value of any.get(1). Indices past that return null.
        if ((index >= 4) && (index < any.size() + 4))
            return any.get((index - 4)).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Grows with the number of stored extras, and is 4 when there are none.
        return any.size() + 4;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AutoFocusMode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "DefaultSpeed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = Float.class;
            info.name = "NearLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = Float.class;
            info.name = "FarLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies type, name and namespace from the stored entry so the extra child is described as
        // it was read.
        if ((index >= 4) && (index < any.size() + 4)) {
            PropertyInfo curPropInfo = any.get(index - 4);
            info.type = curPropInfo.type;
            info.name = curPropInfo.name;
            info.namespace = curPropInfo.namespace;
        }
    }

    /**
     * Discards its arguments; changes come only from the constructor or direct field access.
     */
    @Override
    public void setProperty(int index, Object value) {
        // Nothing
    }
}
