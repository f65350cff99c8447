/*
 * Maps the ONVIF PTControlDirectionOptions element to and from ksoap2 objects. Parsing walks the
 * SoapObject children by name and lets the envelope's get build the EFlip, Reverse and Extension
 * option objects. Writing exposes those three objects at indexes 0 to 2. Attribute handling passes
 * through to AttributeContainer and adds no attributes of its own.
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
 * Supported pan/tilt control direction options (tt:PTControlDirectionOptions).
 */
public class OnvifPTControlDirectionOptions
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifEFlipOptions EFlip;
    public OnvifReverseOptions Reverse;
    public OnvifPTControlDirectionOptionsExtension Extension;

    public OnvifPTControlDirectionOptions() {
        super();
    }

    /**
     * A null input leaves all fields null. A non-AttributeContainer input throws
     * ClassCastException. A container that is not a SoapObject sets nothing.
     */
    public OnvifPTControlDirectionOptions(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Unknown children are ignored, and a repeated name keeps the last object built for
            // it.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("EFlip")) {
                    EFlip = (OnvifEFlipOptions) envelope.get(propertyObject, OnvifEFlipOptions.class);
                } else if (propertyInfo.name.equals("Reverse")) {
                    Reverse = (OnvifReverseOptions) envelope.get(propertyObject, OnvifReverseOptions.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifPTControlDirectionOptionsExtension) envelope.get(propertyObject, OnvifPTControlDirectionOptionsExtension.class);
                }
            }
        }
    }

    /**
     * Adds zero attributes to those held by the base container, so the count equals the base
     * count.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // Indexes within the base count are answered by AttributeContainer; any higher index
        // leaves info unchanged.
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    /**
     * Both attribute accessors are empty: getAttribute leaves info unchanged and setAttribute
     * stores nothing.
     */
    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // With superCount at 0, EFlip, Reverse and Extension sit at indexes 0, 1 and 2. A null
        // field becomes NullSkip so it is omitted on write.
        int superCount = 0;
        if (index == (superCount + 0)) return EFlip != null ? EFlip : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Reverse != null ? Reverse : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 0 + 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Must use the same offsets as getProperty; an index that matches no branch leaves info
        // untouched.
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifEFlipOptions.class;
            info.name = "EFlip";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifReverseOptions.class;
            info.name = "Reverse";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifPTControlDirectionOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Incoming values are dropped.
     */
    public void setProperty(int index, Object value) {
    }

}
