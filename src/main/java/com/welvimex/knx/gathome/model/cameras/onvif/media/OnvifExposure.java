/*
 * Holds exposure settings that are read from a SOAP message and written back through ksoap2. The
 * parsing constructor walks the children by name. It turns the mode and priority texts into enum
 * constants, hands the window to the envelope, and parses the nine limit and value fields as
 * floats. For writing, getProperty and getPropertyInfo share one fixed layout of twelve indices, 0
 * to 11, in declaration order, and getPropertyCount always reports twelve. Attribute count and
 * info come from AttributeContainer, while the attribute getter and setter and setProperty do
 * nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Exposure settings (tt:Exposure, version 1): mode, priority, window and the exposure time, gain
 * and iris limits and values.
 */
public class OnvifExposure
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifEnums.ExposureMode Mode;
    /**
     * Mode and Priority are set only from a SoapPrimitive through fromString; any other value type
     * leaves them null.
     */
    public OnvifEnums.ExposurePriority Priority;
    /**
     * Built by the envelope from the child's value, and null when the element is absent.
     */
    public OnvifRectangle Window;
    /**
     * Each Float stays null until a matching child is read, and a null field is written as
     * NullSkip rather than as an element.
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
     * Leaves every field null, so all twelve properties are skipped through NullSkip until they
     * are set.
     */
    public OnvifExposure() {
        super();
    }

    /**
     * The superclass is given no part of the object here, so only the twelve named children are
     * read and any other name is ignored.
     */
    public OnvifExposure(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A non-null argument that is not an AttributeContainer makes this cast throw
        // ClassCastException; a container that is not a SoapObject leaves every field null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // The count is read again on each pass, and a repeated element overwrites the value
            // taken from an earlier one.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Mode")) {
                    // Only an object whose class is exactly SoapPrimitive is converted, and its
                    // text goes to fromString.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Mode = OnvifEnums.ExposureMode.fromString(j.toString());
                        }
                    }
                } else if (propertyInfo.name.equals("Priority")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Priority takes the same text-to-enum path as Mode, and a repeated
                            // Priority keeps the last one.
                            Priority = OnvifEnums.ExposurePriority.fromString(j.toString());
                        }
                    }
                } else if (propertyInfo.name.equals("Window")) {
                    // The raw child value and the target class go to the envelope, which decides
                    // how the rectangle is built.
                    Window = (OnvifRectangle) envelope.get(propertyObject, OnvifRectangle.class);
                } else if (propertyInfo.name.equals("MinExposureTime")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        // The null check keeps parseFloat from being handed null, which would
                        // throw NullPointerException.
                        if (j.toString() != null) {
                            // parseFloat ignores surrounding whitespace and accepts forms such as
                            // "0.5" or "1e-3"; empty or non-numeric text throws
                            // NumberFormatException out of the constructor.
                            MinExposureTime = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MinExposureTime = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MaxExposureTime")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MaxExposureTime = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MaxExposureTime = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MinGain")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MinGain = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MinGain = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MaxGain")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MaxGain = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MaxGain = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MinIris")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MinIris = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MinIris = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MaxIris")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MaxIris = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MaxIris = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("ExposureTime")) {
                    // ExposureTime, Gain and Iris are parsed the same way as the limits; for
                    // instance, "33.3" becomes 33.3f.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            ExposureTime = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        ExposureTime = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Gain")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Gain = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        Gain = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Iris")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Iris = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        Iris = (Float) propertyObject;
                    }
                }
            }
        }
    }

    public int getAttributeCount() {
        // The class adds no attributes of its own, so the count is AttributeContainer's.
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // Indices at or past that count leave info untouched.
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    /**
     * Reading and setting attributes by index do nothing here.
     */
    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // The base is fixed at 0, and index n maps to the nth field in declaration order; for
        // example, 2 is Window and 9 is ExposureTime.
        int superCount = 0;
        // Mode and Priority are returned as the enum constants themselves, and any unset field as
        // NullSkip.
        if (index == (superCount + 0)) return Mode != null ? Mode : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Priority != null ? Priority : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Window != null ? Window : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return MinExposureTime != null ? MinExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return MaxExposureTime != null ? MaxExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return MinGain != null ? MinGain : SoapPrimitive.NullSkip;
        if (index == (superCount + 6)) return MaxGain != null ? MaxGain : SoapPrimitive.NullSkip;
        if (index == (superCount + 7)) return MinIris != null ? MinIris : SoapPrimitive.NullSkip;
        if (index == (superCount + 8)) return MaxIris != null ? MaxIris : SoapPrimitive.NullSkip;
        if (index == (superCount + 9)) return ExposureTime != null ? ExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 10)) return Gain != null ? Gain : SoapPrimitive.NullSkip;
        if (index == (superCount + 11)) return Iris != null ? Iris : SoapPrimitive.NullSkip;
        // Indices outside 0 to 11 give null.
        return null;
    }

    public int getPropertyCount() {
        // Always twelve, whether the fields are set or not; unset fields are skipped through
        // NullSkip in getProperty.
        return 0 + 12;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        // The order here must match getProperty, or the twelve names would be paired with the
        // wrong values.
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Priority";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifRectangle.class;
            info.name = "Window";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = Float.class;
            info.name = "MinExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = Float.class;
            info.name = "MaxExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = Float.class;
            info.name = "MinGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 6)) {
            info.type = Float.class;
            info.name = "MaxGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 7)) {
            info.type = Float.class;
            info.name = "MinIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 8)) {
            info.type = Float.class;
            info.name = "MaxIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 9)) {
            info.type = Float.class;
            info.name = "ExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 10)) {
            info.type = Float.class;
            info.name = "Gain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Past this last entry, indices leave info as it was passed in.
        if (index == (superCount + 11)) {
            info.type = Float.class;
            info.name = "Iris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Setting by index is ignored, so fields change only through the parsing constructor or by
     * direct assignment.
     */
    public void setProperty(int index, Object value) {
    }

}
