/*
 * Holds the focus options a device reports: a list of supported auto focus modes, float ranges for
 * default speed and near and far limits, and an optional extension. The parsing constructor
 * collects each AutoFocusModes child into the list and hands the other children to the envelope
 * for conversion. For serialization the four single elements occupy indices 0 to 3 and the modes
 * follow from index 4, one index per list entry, so the property count grows with the list.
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
 * Valid focus modes and ranges (tt:FocusOptions20).
 */
public class OnvifFocusOptions20
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public ArrayList<OnvifEnums.AutoFocusMode> AutoFocusModes = new ArrayList<>();
    /**
     * Each of the three ranges, like the extension, stays null when absent and is then sent as
     * NullSkip.
     */
    public OnvifFloatRange DefaultSpeed;
    public OnvifFloatRange NearLimit;
    public OnvifFloatRange FarLimit;
    public OnvifFocusOptions20Extension Extension;

    public OnvifFocusOptions20() {
        super();
    }

    public OnvifFocusOptions20(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A source that is not an AttributeContainer throws ClassCastException; a container that
        // is not a SoapObject leaves the list empty and the other fields null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                // Unlike the single elements, which keep only their last occurrence, every
                // AutoFocusModes child is appended in document order, so three such children give
                // a list of three.
                if (propertyInfo.name.equals("AutoFocusModes")) {
                    // Only SoapPrimitive values are accepted here; a mode that arrives as any
                    // other type is skipped.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            AutoFocusModes.add(OnvifEnums.AutoFocusMode.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("DefaultSpeed")) {
                    DefaultSpeed = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("NearLimit")) {
                    NearLimit = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("FarLimit")) {
                    FarLimit = (OnvifFloatRange) envelope.get(propertyObject, OnvifFloatRange.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifFocusOptions20Extension) envelope.get(propertyObject, OnvifFocusOptions20Extension.class);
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

    /**
     * The order here must match getPropertyInfo index for index.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return DefaultSpeed != null ? DefaultSpeed : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return NearLimit != null ? NearLimit : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return FarLimit != null ? FarLimit : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Modes come after the fixed elements: with two modes the count is 6, and index 5 returns
        // AutoFocusModes.get(5 - 4), the second mode.
        if (index >= (superCount + 4) && index < (superCount + 4 + AutoFocusModes.size()))
            return AutoFocusModes.get(index - (superCount + 4));
        // Any index at or past 4 plus the list size gives null.
        return null;
    }

    public int getPropertyCount() {
        // Four fixed slots plus one per mode, so an empty list gives 4.
        return 0 + 4 + AutoFocusModes.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifFloatRange.class;
            info.name = "DefaultSpeed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifFloatRange.class;
            info.name = "NearLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifFloatRange.class;
            info.name = "FarLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifFocusOptions20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Every list index gets the same element name, so the modes go out as repeated
        // AutoFocusModes elements typed as strings.
        if (index >= (superCount + 4) && index < (superCount + 4 + AutoFocusModes.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AutoFocusModes";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
