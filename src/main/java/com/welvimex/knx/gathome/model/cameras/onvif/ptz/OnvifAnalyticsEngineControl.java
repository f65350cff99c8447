/*
 * Holds ONVIF analytics engine control settings on top of the fields handled by
 * OnvifConfigurationEntity. The second constructor lets the base class read its part of the
 * element first, then collects this type's children, appending each repeated InputToken and
 * ReceiverToken to its list in document order. For writing, getProperty, getPropertyInfo and
 * getPropertyCount lay out a flat index space after the base properties. In that space the two
 * lists occupy a stretch whose length varies, so every index after them shifts with the list
 * sizes. Attributes come only from the base class.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Analytics engine control (tt:AnalyticsEngineControl), a configuration entity naming the engine,
 * its configuration, inputs and receivers.
 */
public class OnvifAnalyticsEngineControl
        extends OnvifConfigurationEntity
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String EngineToken;
    public String EngineConfigToken;
    /**
     * Starts empty and is never null; each InputToken element adds one entry, so duplicates are
     * kept.
     */
    public ArrayList<String> InputToken = new ArrayList<>();
    /**
     * Follows the same rule as InputToken; its entries come right after the InputToken entries in
     * the property index space.
     */
    public ArrayList<String> ReceiverToken = new ArrayList<>();
    public OnvifMulticastConfiguration Multicast;
    public OnvifConfig Subscription;

    public OnvifAnalyticsEngineControl() {
        super();
    }

    /**
     * The base constructor runs before the null check and receives the same source; a null source
     * then leaves this type's fields at their defaults, with both lists empty.
     */
    public OnvifAnalyticsEngineControl(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        super(paramSoapObject, envelope);
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Unknown names are ignored, and a repeated single-valued element such as EngineToken
            // overwrites the earlier one.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("EngineToken")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            EngineToken = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        EngineToken = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("EngineConfigToken")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            EngineConfigToken = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        EngineConfigToken = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("InputToken")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            InputToken.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        InputToken.add((String) propertyObject);
                    }
                } else if (propertyInfo.name.equals("ReceiverToken")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            ReceiverToken.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        ReceiverToken.add((String) propertyObject);
                    }
                } else if (propertyInfo.name.equals("Multicast")) {
                    // Nested objects are built by the envelope from the raw child value and cast
                    // to the expected type.
                    Multicast = (OnvifMulticastConfiguration) envelope.get(propertyObject, OnvifMulticastConfiguration.class);
                } else if (propertyInfo.name.equals("Subscription")) {
                    Subscription = (OnvifConfig) envelope.get(propertyObject, OnvifConfig.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        // No attributes are added beyond those of the base class.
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
        // Worked layout for a base count of 2, two input tokens and one receiver token:
        // EngineToken is index 2, EngineConfigToken 3, InputToken 4 and 5, ReceiverToken 6,
        // Multicast 7 and Subscription 8.
        int superCount = super.getPropertyCount();
        if (index == (superCount + 0)) return EngineToken != null ? EngineToken : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return EngineConfigToken != null ? EngineConfigToken : SoapPrimitive.NullSkip;
        // The trailing elements are checked before the list ranges, but the ranges never overlap
        // them, so the order of these checks does not change the result.
        if (index == (superCount + 2 + InputToken.size() + ReceiverToken.size())) return Multicast != null ? Multicast : SoapPrimitive.NullSkip;
        if (index == (superCount + 3 + InputToken.size() + ReceiverToken.size())) return Subscription != null ? Subscription : SoapPrimitive.NullSkip;
        // Subtracting the start of the range gives the list position; in the example above, index
        // 5 maps to InputToken.get(1).
        if (index >= (superCount + 2) && index < (superCount + 2 + InputToken.size()))
            return InputToken.get(index - (superCount + 2));
        if (index >= (superCount + 2 + InputToken.size()) && index < (superCount + 2 + InputToken.size() + ReceiverToken.size()))
            return ReceiverToken.get(index - (superCount + 2 + InputToken.size()));
        // Indices below the base count match none of the checks above and reach the base class
        // here, as do indices past the end.
        return super.getProperty(index);
    }

    public int getPropertyCount() {
        // Adds four fixed elements plus one entry per list item; in the example above this is 2 +
        // 4 + 2 + 1 = 9.
        return super.getPropertyCount() + 4 + InputToken.size() + ReceiverToken.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = super.getPropertyCount();
        // Base indices are described by the base class and return early.
        if (index < superCount) {
            super.getPropertyInfo(index, properties, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EngineToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EngineConfigToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2 + InputToken.size() + ReceiverToken.size())) {
            info.type = OnvifMulticastConfiguration.class;
            info.name = "Multicast";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3 + InputToken.size() + ReceiverToken.size())) {
            info.type = OnvifConfig.class;
            info.name = "Subscription";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Every index in a list range gets the same element name, so each list entry is written as
        // its own repeated element.
        if (index >= (superCount + 2) && index < (superCount + 2 + InputToken.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "InputToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 2 + InputToken.size()) && index < (superCount + 2 + InputToken.size() + ReceiverToken.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ReceiverToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
