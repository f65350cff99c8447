/*
 * Carries one set of exposure settings in the common schema namespace: mode, priority, measuring
 * window, minimum and maximum limits for exposure time, gain and iris, and single values for those
 * three. The parsing constructor reads each child by name and turns primitive text into enums
 * through fromString and into floats through Float.valueOf. It leaves the nested rectangle to the
 * envelope. For writing, the index methods expose a fixed list of twelve elements, Mode, Priority,
 * Window, then the nine floats, and unset fields are skipped. XML attributes come unchanged from
 * AttributeContainer.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class for ONVIF exposure settings.
 */
public class OnvifExposure20 extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Defaults to AUTO, so a new object writes a Mode element even if it was never set, and parsed
     * input without a Mode child keeps AUTO.
     */
    public OnvifEnums.ExposureMode Mode = OnvifEnums.ExposureMode.AUTO;
    public OnvifEnums.ExposurePriority Priority;
    public OnvifRectangle Window;
    /**
     * The float fields stay null until set or parsed; null ones are written as NullSkip and so
     * left out.
     */
    public Float MinExposureTime;
    public Float MaxExposureTime;
    public Float MinGain;
    public Float MaxGain;
    public Float MinIris;
    public Float MaxIris;
    public Float ExposureTime;
    public Float Gain;
    public Float Iris;

    /**
     * Default constructor.
     */
    public OnvifExposure20() {
        // Nothing
    }

    /**
     * Advanced constructor for deserialization of SOAP object.
     */
    @SuppressWarnings("unchecked")
    public OnvifExposure20(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        // Null input returns an object with only Mode set, to AUTO.
        if (source == null)
            return;
        // A value that is not an AttributeContainer fails this cast with ClassCastException.
        AttributeContainer soapObject = (AttributeContainer) source;
        // Only a SoapObject is read; any other container leaves the defaults.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int size = soapObj.getPropertyCount();
            // Unknown child names are ignored and a repeated name overwrites the earlier value.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObj.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                    // Only an exact SoapPrimitive is parsed from text; a subclass or another type
                    // falls through to the enum check.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // The text is mapped through the enum's own fromString, so the wire
                            // spellings are defined in OnvifEnums.
                            Mode = OnvifEnums.ExposureMode.fromString(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.ExposureMode) {
                        // A value the envelope already mapped to the enum is taken directly.
                        Mode = (OnvifEnums.ExposureMode) obj;
                    }
                } else if (info.name.equals("Priority")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Priority = OnvifEnums.ExposurePriority.fromString(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.ExposurePriority) {
                        Priority = (OnvifEnums.ExposurePriority) obj;
                    }
                } else if (info.name.equals("Window")) {
                    // The envelope builds the rectangle from the raw child value.
                    Window = (OnvifRectangle) envelope.get(obj, OnvifRectangle.class);
                } else if (info.name.equals("MinExposureTime")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Float.valueOf accepts forms such as 0.5 or 1E-3 and throws
                            // NumberFormatException on other text, which ends the constructor with
                            // that exception.
                            MinExposureTime = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MinExposureTime = (Float) obj;
                    }
                } else if (info.name.equals("MaxExposureTime")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            MaxExposureTime = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MaxExposureTime = (Float) obj;
                    }
                } else if (info.name.equals("MinGain")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            MinGain = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MinGain = (Float) obj;
                    }
                } else if (info.name.equals("MaxGain")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            MaxGain = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MaxGain = (Float) obj;
                    }
                } else if (info.name.equals("MinIris")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            MinIris = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MinIris = (Float) obj;
                    }
                } else if (info.name.equals("MaxIris")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            MaxIris = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        MaxIris = (Float) obj;
                    }
                } else if (info.name.equals("ExposureTime")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Follows the same text-or-Float rule as the limits above.
                            ExposureTime = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        ExposureTime = (Float) obj;
                    }
                } else if (info.name.equals("Gain")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Gain = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        Gain = (Float) obj;
                    }
                } else if (info.name.equals("Iris")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Iris = Float.valueOf(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        Iris = (Float) obj;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Enums are written as their toString text, which matches the STRING_CLASS type given
            // in getPropertyInfo; null becomes NullSkip.
            return Mode != null ? Mode.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            return Priority != null ? Priority.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 2) {
            // Window is returned as the nested object for the writer to serialize.
            if (Window == null)
                return SoapPrimitive.NullSkip;
            return Window;
        }
        // Indexes 3 to 11 return the floats in declaration order, or NullSkip when unset.
        if (index == 3) {
            if (MinExposureTime == null)
                return SoapPrimitive.NullSkip;
            return MinExposureTime;
        }
        if (index == 4) {
            if (MaxExposureTime == null)
                return SoapPrimitive.NullSkip;
            return MaxExposureTime;
        }
        if (index == 5) {
            if (MinGain == null)
                return SoapPrimitive.NullSkip;
            return MinGain;
        }
        if (index == 6) {
            if (MaxGain == null)
                return SoapPrimitive.NullSkip;
            return MaxGain;
        }
        if (index == 7) {
            if (MinIris == null)
                return SoapPrimitive.NullSkip;
            return MinIris;
        }
        if (index == 8) {
            if (MaxIris == null)
                return SoapPrimitive.NullSkip;
            return MaxIris;
        }
        if (index == 9) {
            if (ExposureTime == null)
                return SoapPrimitive.NullSkip;
            return ExposureTime;
        }
        if (index == 10) {
            if (Gain == null)
                return SoapPrimitive.NullSkip;
            return Gain;
        }
        if (index == 11) {
            if (Iris == null)
                return SoapPrimitive.NullSkip;
            return Iris;
        }
        // Indexes outside 0 to 11 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always twelve; unset elements are still counted and then skipped by their NullSkip
        // value.
        return 12;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each index here must name the element that getProperty returns for the same index.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Priority";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifRectangle.class;
            info.name = "Window";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = Float.class;
            info.name = "MinExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 4) {
            info.type = Float.class;
            info.name = "MaxExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 5) {
            info.type = Float.class;
            info.name = "MinGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 6) {
            info.type = Float.class;
            info.name = "MaxGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 7) {
            info.type = Float.class;
            info.name = "MinIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 8) {
            info.type = Float.class;
            info.name = "MaxIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 9) {
            info.type = Float.class;
            info.name = "ExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 10) {
            info.type = Float.class;
            info.name = "Gain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 11) {
            info.type = Float.class;
            info.name = "Iris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Leaves the object unchanged; fields are set directly or by the parsing constructor.
     */
    @Override
    public void setProperty(int index, Object value) {
        // Nothing
    }
}
