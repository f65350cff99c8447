/*
 * Holds the supported options for a preset tour spot: the allowed preset detail choices and the
 * allowed stay-time range. The constructor reads the two child elements of a SoapObject by name
 * and has the envelope convert each one into its model class. Output exposes them at indices 0 and
 * 1 in the same order, with null fields turned into NullSkip.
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
 * Supported options for a preset tour spot (tt:PTZPresetTourSpotOptions).
 */
public class OnvifPTZPresetTourSpotOptions
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifPTZPresetTourPresetDetailOptions PresetDetail;
    /**
     * Unlike the spot's own StayTime text, this is a converted range object.
     */
    public OnvifDurationRange StayTime;

    public OnvifPTZPresetTourSpotOptions() {
        super();
    }

    /**
     * A null source leaves both fields null; a non-AttributeContainer source throws
     * ClassCastException at the cast.
     */
    public OnvifPTZPresetTourSpotOptions(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children other than PresetDetail and StayTime are ignored; a repeated child
            // overwrites the earlier result.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("PresetDetail")) {
                    PresetDetail = (OnvifPTZPresetTourPresetDetailOptions) envelope.get(propertyObject, OnvifPTZPresetTourPresetDetailOptions.class);
                } else if (propertyInfo.name.equals("StayTime")) {
                    StayTime = (OnvifDurationRange) envelope.get(propertyObject, OnvifDurationRange.class);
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
     * Index 0 is PresetDetail and 1 is StayTime; any other index returns null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return PresetDetail != null ? PresetDetail : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return StayTime != null ? StayTime : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Two entries, matching the branches in getProperty and getPropertyInfo.
        return 0 + 2;
    }

    /**
     * Indices other than 0 and 1 leave info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifPTZPresetTourPresetDetailOptions.class;
            info.name = "PresetDetail";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifDurationRange.class;
            info.name = "StayTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
