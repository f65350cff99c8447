/*
 * Maps multicast settings to and from a ksoap2 SOAP tree. The constructor reads Address, Port, TTL
 * and AutoStart elements by name, converting primitive text to Integer or Boolean and passing the
 * nested address to the envelope. For output, getProperty and getPropertyInfo serve the same four
 * elements at indexes 0 to 3, with null fields replaced by SoapPrimitive.NullSkip. The class adds
 * no XML attributes of its own, and its attribute methods either pass through to
 * AttributeContainer or do nothing.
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
 * Multicast settings (tt:MulticastConfiguration): group address, port, TTL and auto start.
 */
public class OnvifMulticastConfiguration
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifIPAddress Address;
    /**
     * Port and TTL are boxed, so an absent element stays null and is skipped on output instead of
     * being sent as 0.
     */
    public Integer Port;
    public Integer TTL;
    public Boolean AutoStart;

    public OnvifMulticastConfiguration() {
        super();
    }

    /**
     * A null argument leaves every field null. An AttributeContainer that is not a SoapObject is
     * ignored, and any other object makes the cast throw ClassCastException. Unknown element names
     * are skipped, and a repeated element overwrites the earlier value.
     */
    public OnvifMulticastConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Address")) {
                    Address = (OnvifIPAddress) envelope.get(propertyObject, OnvifIPAddress.class);
                } else if (propertyInfo.name.equals("Port")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Integer.parseInt turns text such as 239 into 239, and it throws
                            // NumberFormatException on non-integer text.
                            Port = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        Port = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("TTL")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            TTL = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        TTL = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("AutoStart")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Boolean.valueOf yields true only for the text true in any letter
                            // case; any other text, 1 included, gives false.
                            AutoStart = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        AutoStart = (Boolean) propertyObject;
                    }
                }
            }
        }
    }

    /**
     * Adds zero attributes to the count kept by AttributeContainer.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * Indexes below the inherited count are answered by the superclass, and any higher index
     * leaves info unchanged.
     */
    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    /**
     * Both attribute accessors have empty bodies, so these two methods neither report nor store
     * attribute values.
     */
    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // superCount is 0, so the element indexes are simply 0 for Address, 1 for Port, 2 for TTL
        // and 3 for AutoStart, matching getPropertyInfo; other indexes return null.
        int superCount = 0;
        if (index == (superCount + 0)) return Address != null ? Address : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Port != null ? Port : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return TTL != null ? TTL : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return AutoStart != null ? AutoStart : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Four elements, matching the indexes handled by getProperty and getPropertyInfo.
        return 0 + 4;
    }

    /**
     * Supplies the name, Java type and ONVIF schema namespace for indexes 0 to 3, and any other
     * index leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifIPAddress.class;
            info.name = "Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Port";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TTL";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoStart";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
