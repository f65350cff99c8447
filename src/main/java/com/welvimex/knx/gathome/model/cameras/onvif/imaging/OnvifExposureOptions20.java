/*
 * Describes which exposure settings a device accepts: lists of allowed modes and priorities, and a
 * float range for each limit and single value. The constructor parses Mode and Priority children
 * into the two lists and leaves each range to the envelope. For writing, the index methods place
 * the nine ranges at indexes 0 to 8 and then append every Mode and every Priority entry. Positions
 * after 8 therefore shift with the list sizes, and all three index methods must compute them
 * alike.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Valid exposure modes, priorities and ranges (tt:ExposureOptions20).
 */
public class OnvifExposureOptions20
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public ArrayList<OnvifEnums.ExposureMode> Mode = new ArrayList<>();
    /**
     * Both lists start empty, so a parse with no such children leaves them empty rather than null.
     */
    public ArrayList<OnvifEnums.ExposurePriority> Priority = new ArrayList<>();
    public OnvifFloatRange MinExposureTime;
    public OnvifFloatRange MaxExposureTime;
    public OnvifFloatRange MinGain;
    public OnvifFloatRange MaxGain;
    public OnvifFloatRange MinIris;
    public OnvifFloatRange MaxIris;
    public OnvifFloatRange ExposureTime;
    public OnvifFloatRange Gain;
    public OnvifFloatRange Iris;

    public OnvifExposureOptions20() {
        super();
    }

    /**
     * Null input leaves every range null and both lists empty; a value that is not an
     * AttributeContainer fails the cast.
     */
    public OnvifExposureOptions20(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Mode")) {
                    // Only an exact SoapPrimitive is read here; a value in any other form is not
                    // added.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Each Mode child appends one entry, keeping duplicates and document
                            // order.
                            Mode.add(OnvifEnums.ExposureMode.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("Priority")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Priority children append in the same way as Mode.
                            Priority.add(OnvifEnums.ExposurePriority.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("MinExposureTime")) {
                    // Each range is converted by the envelope; a repeated child replaces the
                    // earlier range.
                    MinExposureTime = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("MaxExposureTime")) {
                    MaxExposureTime = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("MinGain")) {
                    MinGain = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("MaxGain")) {
                    MaxGain = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("MinIris")) {
                    MinIris = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("MaxIris")) {
                    MaxIris = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("ExposureTime")) {
                    ExposureTime = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("Gain")) {
                    Gain = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("Iris")) {
                    Iris = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        // Ranges are written first, before the two lists, even though the lists are declared
        // first.
        if (index == (superCount + 0)) return MinExposureTime != null ? MinExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return MaxExposureTime != null ? MaxExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return MinGain != null ? MinGain : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return MaxGain != null ? MaxGain : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return MinIris != null ? MinIris : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return MaxIris != null ? MaxIris : SoapPrimitive.NullSkip;
        if (index == (superCount + 6)) return ExposureTime != null ? ExposureTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 7)) return Gain != null ? Gain : SoapPrimitive.NullSkip;
        if (index == (superCount + 8)) return Iris != null ? Iris : SoapPrimitive.NullSkip;
        // Mode entries start at index 9.
        if (index >= (superCount + 9) && index < (superCount + 9 + Mode.size()))
            return Mode.get(index - (superCount + 9));
        // Priority entries come next; with 2 modes and 1 priority the count is 12, index 10 gives
        // Mode.get(1) and index 11 gives Priority.get(11 - (9 + 2)), the first priority.
        if (index >= (superCount + 9 + Mode.size()) && index < (superCount + 9 + Mode.size() + Priority.size()))
            return Priority.get(index - (superCount + 9 + Mode.size()));
        return null;
    }

    public int getPropertyCount() {
        // Nine ranges are always counted, plus one per list entry.
        return 0 + 9 + Mode.size() + Priority.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifFloatRange.class;
            info.name = "MinExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifFloatRange.class;
            info.name = "MaxExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifFloatRange.class;
            info.name = "MinGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifFloatRange.class;
            info.name = "MaxGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifFloatRange.class;
            info.name = "MinIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = OnvifFloatRange.class;
            info.name = "MaxIris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 6)) {
            info.type = OnvifFloatRange.class;
            info.name = "ExposureTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 7)) {
            info.type = OnvifFloatRange.class;
            info.name = "Gain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 8)) {
            info.type = OnvifFloatRange.class;
            info.name = "Iris";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Mode and Priority entries are described as strings, using the same offsets as
        // getProperty.
        if (index >= (superCount + 9) && index < (superCount + 9 + Mode.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 9 + Mode.size()) && index < (superCount + 9 + Mode.size() + Priority.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Priority";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Leaves the object unchanged; fields are set directly or by the parsing constructor.
     */
    public void setProperty(int index, Object value) {
    }

}
