/*
 * Maps the ONVIF focus configuration element to five fields that ksoap2 reads and writes by
 * position. The deserializing constructor walks the SoapObject children by name. It takes each
 * value either as SoapPrimitive text to parse or as an object the envelope already typed, and it
 * hands Extension to the envelope for conversion. When writing, getPropertyCount fixes five slots
 * and getPropertyInfo names them in the ver10 schema namespace. getProperty returns the matching
 * field, or NullSkip when that field is null, so the element is left out. Indexes 0 to 4 must mean
 * the same field in both methods.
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
 * Class for ONVIF focus configuration.
 */
public class OnvifFocusConfiguration20 extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Starts as AUTO, so a source with no AutoFocusMode child keeps AUTO rather than null.
     */
    public OnvifEnums.AutoFocusMode AutoFocusMode_2 = OnvifEnums.AutoFocusMode.AUTO;
    /**
     * Null means absent; getProperty turns null into NullSkip so the element is omitted on output.
     */
    public Float DefaultSpeed;
    public Float NearLimit;
    public Float FarLimit;
    public OnvifFocusConfiguration20Extension Extension;

    /**
     * Default constructor.
     */
    public OnvifFocusConfiguration20() {
        // Nothing
    }

    /**
     * Advanced constructor for deserialization of SOAP object.
     */
    @SuppressWarnings("unchecked")
    public OnvifFocusConfiguration20(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves AutoFocusMode_2 at AUTO and the other fields null.
        if (source == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int size = soapObj.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObj.getPropertyInfo(i0);
                Object obj = info.getValue();
                // Children whose names are not listed below are skipped, and a repeated name
                // overwrites the earlier value, so the last one wins.
                if (info.name.equals("AutoFocusMode")) {
                    // The exact class check means SoapPrimitive text is parsed, while a value
                    // already converted to the enum is taken as is by the instanceof branch.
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
                            // Float.valueOf throws NumberFormatException on text that is not a
                            // number, for example "fast", which aborts the whole constructor;
                            // "0.5" gives 0.5f.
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
                } else if (info.name.equals("Extension")) {
                    // Conversion of the nested element is delegated to the envelope, with the
                    // target class given explicitly.
                    Extension = (OnvifFocusConfiguration20Extension) envelope.get(obj, OnvifFocusConfiguration20Extension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // The enum goes out as its toString text, matching STRING_CLASS declared for index 0
            // in getPropertyInfo.
            return AutoFocusMode_2 != null ? AutoFocusMode_2.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            if (DefaultSpeed == null)
                return SoapPrimitive.NullSkip;
            return DefaultSpeed;
        }
        if (index == 2) {
            if (NearLimit == null)
                return SoapPrimitive.NullSkip;
            return NearLimit;
        }
        if (index == 3) {
            if (FarLimit == null)
                return SoapPrimitive.NullSkip;
            return FarLimit;
        }
        if (index == 4) {
            if (Extension == null)
                return SoapPrimitive.NullSkip;
            return Extension;
        }
        // Indexes outside 0 to 4 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each index sets type, name and namespace together; an index outside 0 to 4 leaves info
        // unchanged.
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
        if (index == 4) {
            info.type = OnvifFocusConfiguration20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Nothing
    }
}
