/*
 * Holds ONVIF relay output settings and maps them to and from ksoap2. The second constructor reads
 * the Mode, DelayTime and IdleState children of a parsed SoapObject, and getPropertyCount,
 * getProperty and getPropertyInfo expose the same three values, in that order, when the object is
 * written. The class declares no attributes of its own, so the attribute methods only pass through
 * what the base container holds. DelayTime is kept as raw duration text and is never parsed into a
 * time value.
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
 * Relay output settings (tt:RelayOutputSettings); DelayTime is an xs:duration text.
 */
public class OnvifRelayOutputSettings
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifEnums.RelayMode Mode;
    /**
     * Stored as the element's text exactly as received; no conversion to a time value happens
     * here.
     */
    public String DelayTime;
    public OnvifEnums.RelayIdleState IdleState;

    public OnvifRelayOutputSettings() {
        super();
    }

    /**
     * A null source leaves all three fields null; a source that is not an AttributeContainer fails
     * the cast.
     */
    public OnvifRelayOutputSettings(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Unknown element names are ignored, and a repeated element overwrites the earlier
            // value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Mode")) {
                    // Mode is taken only from a SoapPrimitive and converted through
                    // OnvifEnums.RelayMode.fromString; a plain String value leaves it unchanged,
                    // unlike DelayTime, which accepts both.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Mode = OnvifEnums.RelayMode.fromString(j.toString());
                        }
                    }
                } else if (propertyInfo.name.equals("DelayTime")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DelayTime = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DelayTime = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("IdleState")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            IdleState = OnvifEnums.RelayIdleState.fromString(j.toString());
                        }
                    }
                }
            }
        }
    }

    public int getAttributeCount() {
        // No attributes are added beyond the base container's own.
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
        // Enum fields are returned as their objects, and NullSkip makes the writer omit any
        // element that was never set.
        if (index == (superCount + 0)) return Mode != null ? Mode : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return DelayTime != null ? DelayTime : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return IdleState != null ? IdleState : SoapPrimitive.NullSkip;
        // Any index outside 0 to 2 yields null.
        return null;
    }

    public int getPropertyCount() {
        return 0 + 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            // Mode is declared with the string type for writing, although the field holds an enum
            // value.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DelayTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IdleState";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
