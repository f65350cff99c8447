/*
 * Holds the lists of wired and wireless configurations for a network interface update, plus a
 * further extension. The parsing constructor appends one list entry per Dot3 or Dot11 child in
 * document order and keeps the last Extension child. For writing, the property index space puts
 * Extension at 0, then all Dot3 entries, then all Dot11 entries. getPropertyCount, getProperty and
 * getPropertyInfo each compute these same ranges from the current list sizes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extension of tt:NetworkInterfaceSetConfiguration: wired and wireless settings.
 */
public class OnvifNetworkInterfaceSetConfigurationExtension
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public ArrayList<OnvifDot3Configuration> Dot3 = new ArrayList<>();
    /**
     * Both lists start empty rather than null, so the index arithmetic can call size() without a
     * null check.
     */
    public ArrayList<OnvifDot11Configuration> Dot11 = new ArrayList<>();
    public OnvifNetworkInterfaceSetConfigurationExtension2 Extension;

    public OnvifNetworkInterfaceSetConfigurationExtension() {
        super();
    }

    public OnvifNetworkInterfaceSetConfigurationExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Dot3")) {
                    // Each Dot3 or Dot11 child adds one entry, whatever the envelope returns for
                    // it, so n repeated children give n entries in order.
                    Dot3.add((OnvifDot3Configuration) envelope.get(propertyObject, OnvifDot3Configuration.class));
                } else if (propertyInfo.name.equals("Dot11")) {
                    Dot11.add((OnvifDot11Configuration) envelope.get(propertyObject, OnvifDot11Configuration.class));
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifNetworkInterfaceSetConfigurationExtension2) envelope.get(propertyObject, OnvifNetworkInterfaceSetConfigurationExtension2.class);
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
        // Example with two Dot3 entries and one Dot11 entry: the count is 4. Index 0 is Extension,
        // or SoapPrimitive.NullSkip when it is unset. Indices 1 and 2 are Dot3.get(0) and
        // Dot3.get(1), and index 3 is Dot11.get(0).
        if (index == (superCount + 0)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        if (index >= (superCount + 1) && index < (superCount + 1 + Dot3.size()))
            return Dot3.get(index - (superCount + 1));
        if (index >= (superCount + 1 + Dot3.size()) && index < (superCount + 1 + Dot3.size() + Dot11.size()))
            return Dot11.get(index - (superCount + 1 + Dot3.size()));
        return null;
    }

    public int getPropertyCount() {
        // The 1 is the Extension slot. It is counted even when Extension is null, because
        // getProperty then returns the skip marker.
        return 0 + 1 + Dot3.size() + Dot11.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifNetworkInterfaceSetConfigurationExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // These ranges must mirror getProperty. Changing a list's size between calls shifts the
        // Dot11 indices.
        if (index >= (superCount + 1) && index < (superCount + 1 + Dot3.size())) {
            info.type = OnvifDot3Configuration.class;
            info.name = "Dot3";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 1 + Dot3.size()) && index < (superCount + 1 + Dot3.size() + Dot11.size())) {
            info.type = OnvifDot11Configuration.class;
            info.name = "Dot11";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
