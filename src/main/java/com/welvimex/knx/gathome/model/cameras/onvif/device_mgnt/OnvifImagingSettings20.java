/*
 * Holds the imaging settings of a video source and converts them to and from ksoap2 objects. The
 * parsing constructor matches each child of an incoming SoapObject by name. It turns text
 * primitives into Float or enum values and passes complex children to the envelope, which builds
 * them as their own types. For writing, getProperty, getPropertyInfo and getPropertyCount describe
 * the eleven fields by a fixed index from 0 to 10, in the order they are declared here, and all
 * three must be kept in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingSettings20 extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifBacklightCompensation20 BacklightCompensation;
    /**
     * Brightness, ColorSaturation, Contrast and Sharpness are Float values read from element text.
     * Null means the element was absent, and a null value is reported for skipping on write.
     */
    public Float Brightness;
    public Float ColorSaturation;
    public Float Contrast;
    public OnvifExposure20 Exposure;
    public OnvifFocusConfiguration20 Focus;
    /**
     * Kept as an enum in memory but read from, and written as, its text form.
     */
    public OnvifEnums.IrCutFilterMode IrCutFilter;
    public Float Sharpness;
    public OnvifWideDynamicRange20 WideDynamicRange;
    public OnvifWhiteBalance20 WhiteBalance;
    public OnvifImagingSettingsExtension20 Extension;

    public OnvifImagingSettings20() {
    }

    /**
     * Null input leaves all fields null. An argument that is not an AttributeContainer throws
     * ClassCastException, and a container that is not a SoapObject yields no fields. Children with
     * unknown names are skipped, and a repeated name overwrites the earlier value.
     */
    public OnvifImagingSettings20(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object property = info.getValue();
                if (info.name.equals("BacklightCompensation")) {
                    // Each complex child goes to envelope.get with the wanted class, and the
                    // result is cast to that class.
                    BacklightCompensation = (OnvifBacklightCompensation20) envelope.get(property, OnvifBacklightCompensation20.class);
                } else if (info.name.equals("Brightness")) {
                    // The test matches the exact class, so only a plain SoapPrimitive is parsed as
                    // text. new Float turns text such as "0.5" into 0.5f, while non-numeric or
                    // empty text throws NumberFormatException out of the constructor.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            Brightness = new Float(primitive.toString());
                        }
                    } else if (property != null && property instanceof Float) {
                        Brightness = (Float) property;
                    }
                } else if (info.name.equals("ColorSaturation")) {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            ColorSaturation = new Float(primitive.toString());
                        }
                    } else if (property != null && property instanceof Float) {
                        ColorSaturation = (Float) property;
                    }
                } else if (info.name.equals("Contrast")) {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            Contrast = new Float(primitive.toString());
                        }
                    } else if (property != null && property instanceof Float) {
                        Contrast = (Float) property;
                    }
                } else if (info.name.equals("Exposure")) {
                    Exposure = (OnvifExposure20) envelope.get(property, OnvifExposure20.class);
                } else if (info.name.equals("Focus")) {
                    Focus = (OnvifFocusConfiguration20) envelope.get(property, OnvifFocusConfiguration20.class);
                } else if (info.name.equals("IrCutFilter")) {
                    // The text goes through OnvifEnums.IrCutFilterMode.fromString. A value that is
                    // already an enum is accepted as it is.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            IrCutFilter = OnvifEnums.IrCutFilterMode.fromString(primitive.toString());
                        }
                    } else if (property != null && property instanceof OnvifEnums.IrCutFilterMode) {
                        IrCutFilter = (OnvifEnums.IrCutFilterMode) property;
                    }
                } else if (info.name.equals("Sharpness")) {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            Sharpness = new Float(primitive.toString());
                        }
                    } else if (property != null && property instanceof Float) {
                        Sharpness = (Float) property;
                    }
                } else if (info.name.equals("WideDynamicRange")) {
                    WideDynamicRange = (OnvifWideDynamicRange20) envelope.get(property, OnvifWideDynamicRange20.class);
                } else if (info.name.equals("WhiteBalance")) {
                    WhiteBalance = (OnvifWhiteBalance20) envelope.get(property, OnvifWhiteBalance20.class);
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifImagingSettingsExtension20) envelope.get(property, OnvifImagingSettingsExtension20.class);
                }
            }
        }
    }

    /**
     * Returns the field at the fixed index, or SoapPrimitive.NullSkip when that field is null. Any
     * index outside 0 to 10 gives null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return BacklightCompensation != null ? BacklightCompensation : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            return Brightness != null ? Brightness : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            return ColorSaturation != null ? ColorSaturation : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3) {
            return Contrast != null ? Contrast : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4) {
            return Exposure != null ? Exposure : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5) {
            return Focus != null ? Focus : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 6) {
            // The enum is written as its toString text, which matches the string type that
            // getPropertyInfo declares for index 6.
            return IrCutFilter != null ? IrCutFilter.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 7) {
            return Sharpness != null ? Sharpness : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 8) {
            return WideDynamicRange != null ? WideDynamicRange : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 9) {
            return WhiteBalance != null ? WhiteBalance : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 10) {
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }
        return null;
    }

    /**
     * Fixed at eleven. Adding a field needs a new index here and in both getProperty and
     * getPropertyInfo.
     */
    public int getPropertyCount() {
        return 11;
    }

    /**
     * Fills in the type, name and namespace for the index. Every element uses the ONVIF schema
     * namespace, and an index outside 0 to 10 leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = OnvifBacklightCompensation20.class;
            info.name = "BacklightCompensation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            // The four scalar settings declare Float.class, the same type that getProperty returns
            // for them.
            info.type = Float.class;
            info.name = "Brightness";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2) {
            info.type = Float.class;
            info.name = "ColorSaturation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 3) {
            info.type = Float.class;
            info.name = "Contrast";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 4) {
            info.type = OnvifExposure20.class;
            info.name = "Exposure";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 5) {
            info.type = OnvifFocusConfiguration20.class;
            info.name = "Focus";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IrCutFilter";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 7) {
            info.type = Float.class;
            info.name = "Sharpness";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 8) {
            info.type = OnvifWideDynamicRange20.class;
            info.name = "WideDynamicRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 9) {
            info.type = OnvifWhiteBalance20.class;
            info.name = "WhiteBalance";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 10) {
            info.type = OnvifImagingSettingsExtension20.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Leaves the object unchanged. Fields are filled by the parsing constructor or by direct
     * assignment.
     */
    public void setProperty(int propertyIndex, Object value) {
    }
}
