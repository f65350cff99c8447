/*
 * Builds and serializes the new settings for a network interface: an enabled flag, link settings,
 * MTU, IPv4 and IPv6 blocks, and an extension. The parsing constructor reads a SoapObject's
 * children by name. It converts the scalars itself and hands the four nested element types to the
 * envelope together with their target class. For writing, getPropertyCount, getProperty and
 * getPropertyInfo describe the six fields at fixed indices 0 to 5. Unset fields are returned as a
 * skip marker, so they produce no element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * New settings for a network interface (tt:NetworkInterfaceSetConfiguration).
 */
public class OnvifNetworkInterfaceSetConfiguration
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Boolean Enabled;
    /**
     * Each nested block is null unless the matching child element appears in the parsed node or a
     * caller sets it.
     */
    public OnvifNetworkInterfaceConnectionSetting Link;
    public Integer MTU;
    public OnvifIPv4NetworkInterfaceSetConfiguration IPv4;
    public OnvifIPv6NetworkInterfaceSetConfiguration IPv6;
    public OnvifNetworkInterfaceSetConfigurationExtension Extension;

    public OnvifNetworkInterfaceSetConfiguration() {
        super();
    }

    /**
     * A null argument leaves every field null. Any other argument must be an AttributeContainer,
     * or the cast throws ClassCastException. Only a SoapObject has children to read.
     */
    public OnvifNetworkInterfaceSetConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are handled in document order. Unknown names are ignored, and a repeated
            // name replaces the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Enabled")) {
                    // Only an exact SoapPrimitive is read as text. Boolean.valueOf gives true only
                    // for true in any case, so text such as 1 becomes false.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Enabled = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        Enabled = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Link")) {
                    // The envelope builds the nested object from the raw child value and the
                    // requested class. Its result is cast, so any other returned type throws
                    // ClassCastException.
                    Link = (OnvifNetworkInterfaceConnectionSetting) envelope.get(propertyObject, OnvifNetworkInterfaceConnectionSetting.class);
                } else if (propertyInfo.name.equals("MTU")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Integer.parseInt throws NumberFormatException on non-numeric text
                            // such as an empty string, and that ends construction.
                            MTU = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        MTU = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("IPv4")) {
                    IPv4 = (OnvifIPv4NetworkInterfaceSetConfiguration) envelope.get(propertyObject, OnvifIPv4NetworkInterfaceSetConfiguration.class);
                } else if (propertyInfo.name.equals("IPv6")) {
                    IPv6 = (OnvifIPv6NetworkInterfaceSetConfiguration) envelope.get(propertyObject, OnvifIPv6NetworkInterfaceSetConfiguration.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifNetworkInterfaceSetConfigurationExtension) envelope.get(propertyObject, OnvifNetworkInterfaceSetConfigurationExtension.class);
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
        // Each null field becomes SoapPrimitive.NullSkip, so its element is left out. Indices
        // beyond 5 return null.
        if (index == (superCount + 0)) return Enabled != null ? Enabled : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Link != null ? Link : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return MTU != null ? MTU : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return IPv4 != null ? IPv4 : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return IPv6 != null ? IPv6 : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    /**
     * The count is fixed at six, so the writer methods cover indices 0 to 5 whether or not the
     * fields are set.
     */
    public int getPropertyCount() {
        return 0 + 6;
    }

    /**
     * The index order must match getProperty exactly. For example, index 3 is both the IPv4 value
     * and the type OnvifIPv4NetworkInterfaceSetConfiguration, so reordering one method without the
     * other would write a value under the wrong element name.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifNetworkInterfaceConnectionSetting.class;
            info.name = "Link";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MTU";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifIPv4NetworkInterfaceSetConfiguration.class;
            info.name = "IPv4";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifIPv6NetworkInterfaceSetConfiguration.class;
            info.name = "IPv6";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = OnvifNetworkInterfaceSetConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
