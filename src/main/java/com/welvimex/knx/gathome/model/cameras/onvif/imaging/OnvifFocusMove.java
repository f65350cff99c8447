/*
 * Carries one focus move request whose movement is held in up to three nested objects: absolute,
 * relative or continuous. The parsing constructor hands each matching child of a SoapObject to the
 * envelope for conversion. The property methods expose the three in a fixed order for
 * serialization and send NullSkip for any left null. The class declares no attributes of its own,
 * and its attribute methods defer to AttributeContainer.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A focus move request (tt:FocusMove): absolute, relative or continuous.
 */
public class OnvifFocusMove
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifAbsoluteFocus Absolute;
    public OnvifRelativeFocus Relative;
    public OnvifContinuousFocus Continuous;

    public OnvifFocusMove() {
        super();
    }

    public OnvifFocusMove(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A source that is not an AttributeContainer throws ClassCastException; a container that
        // is not a SoapObject leaves all three fields null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are matched by name, so unknown children are skipped and a repeated name
            // keeps only the last converted value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Absolute")) {
                    Absolute = (OnvifAbsoluteFocus) envelope.get(propertyObject, OnvifAbsoluteFocus.class);
                } else if (propertyInfo.name.equals("Relative")) {
                    Relative = (OnvifRelativeFocus) envelope.get(propertyObject, OnvifRelativeFocus.class);
                } else if (propertyInfo.name.equals("Continuous")) {
                    Continuous = (OnvifContinuousFocus) envelope.get(propertyObject, OnvifContinuousFocus.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * Indices below the inherited attribute count are forwarded; any higher index returns with
     * info unchanged, since this type declares no attributes.
     */
    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    /**
     * Attribute values are neither read nor written by this type.
     */
    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // Offset for inherited properties, zero here, so Absolute, Relative and Continuous sit at
        // 0, 1 and 2, matching getPropertyInfo.
        int superCount = 0;
        if (index == (superCount + 0)) return Absolute != null ? Absolute : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Relative != null ? Relative : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Continuous != null ? Continuous : SoapPrimitive.NullSkip;
        // Any index other than 0 to 2 gives null, in line with the count of 3.
        return null;
    }

    public int getPropertyCount() {
        return 0 + 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifAbsoluteFocus.class;
            info.name = "Absolute";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifRelativeFocus.class;
            info.name = "Relative";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifContinuousFocus.class;
            info.name = "Continuous";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
