/*
 * Models one stop of a preset tour, with its preset detail, speed, stay time and extension, for
 * ksoap2 reading and writing. The constructor walks the child elements of a SoapObject by name,
 * keeping StayTime as text and passing the other elements to the envelope for conversion. Output
 * exposes the four elements at fixed indices 0 to 3, in the same order in getProperty and
 * getPropertyInfo, and declares no attributes of its own.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One spot of a preset tour (tt:PTZPresetTourSpot); StayTime is an xs:duration text.
 */
public class OnvifPTZPresetTourSpot
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifPTZPresetTourPresetDetail PresetDetail;
    public OnvifPTZSpeed Speed;
    public String StayTime;
    public OnvifPTZPresetTourSpotExtension Extension;

    public OnvifPTZPresetTourSpot() {
        super();
    }

    /**
     * Parses a received spot; a null source leaves all four fields null.
     */
    public OnvifPTZPresetTourSpot(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A non-AttributeContainer source throws ClassCastException here; a container that is not
        // a SoapObject leaves every field null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Unknown child names are skipped, and a repeated child replaces the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("PresetDetail")) {
                    // Nested elements are converted by the envelope into the named class and cast
                    // to it.
                    PresetDetail = (OnvifPTZPresetTourPresetDetail) envelope.get(propertyObject, OnvifPTZPresetTourPresetDetail.class);
                } else if (propertyInfo.name.equals("Speed")) {
                    Speed = (OnvifPTZSpeed) envelope.get(propertyObject, OnvifPTZSpeed.class);
                } else if (propertyInfo.name.equals("StayTime")) {
                    // StayTime accepts either a SoapPrimitive of exactly that class, read via
                    // toString, or a plain String; any other value leaves the field unchanged.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            StayTime = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        StayTime = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifPTZPresetTourSpotExtension) envelope.get(propertyObject, OnvifPTZPresetTourSpotExtension.class);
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
     * With no base properties, indices start at 0: 0 is PresetDetail, 1 Speed, 2 StayTime and 3
     * Extension; null fields become NullSkip so they are omitted.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return PresetDetail != null ? PresetDetail : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Speed != null ? Speed : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return StayTime != null ? StayTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Any index outside 0 to 3 yields null.
        return null;
    }

    public int getPropertyCount() {
        // Fixed at four, matching the index branches of getProperty and getPropertyInfo.
        return 0 + 4;
    }

    /**
     * An index outside 0 to 3 leaves info untouched.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifPTZPresetTourPresetDetail.class;
            info.name = "PresetDetail";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifPTZSpeed.class;
            info.name = "Speed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "StayTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifPTZPresetTourSpotExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
