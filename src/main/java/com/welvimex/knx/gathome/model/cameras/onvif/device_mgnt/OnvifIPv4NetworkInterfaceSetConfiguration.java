/*
 * Carries the IPv4 settings sent with a set-network-interface request: an optional enabled flag,
 * manual prefixed addresses and an optional DHCP flag, mapped to and from ksoap2 objects. Fields
 * start unset, as null or an empty list, and the parsing constructor fills them from SOAP children
 * by name. For writing, the DHCP slot follows the Manual list, so its index moves with the list
 * size. getProperty, getPropertyCount and getPropertyInfo must therefore see the same Manual
 * contents during one write.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The network interface configuration parameters (IPv4) that can be set with the SetNetworkInterface command
 */
public class OnvifIPv4NetworkInterfaceSetConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Indicate if IPv4 is enabled
     */
    public Boolean Enabled;

    /**
     * A list of manually added IPv4 addresses
     */
    public ArrayList<OnvifPrefixedIPv4Address> Manual = new ArrayList<OnvifPrefixedIPv4Address>();

    /**
     * Indicate if an address will be obtained from DHCP
     */
    public Boolean DHCP;


    /**
     * Enabled and DHCP start null and Manual starts empty, so a fresh object writes only the
     * values a caller sets.
     */
    public OnvifIPv4NetworkInterfaceSetConfiguration() {
        super();
    }


    /**
     * A null input keeps every field unset. Each Manual child appends one entry in document order,
     * and unknown names are dropped.
     */
    public OnvifIPv4NetworkInterfaceSetConfiguration(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
        if (inObj == null) {
            return;
        }

        final AttributeContainer inObject = (AttributeContainer) inObj;
        if (inObject instanceof SoapObject) {
            final SoapObject soapObject = (SoapObject) inObject;
            final int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo propInfo = soapObject.getPropertyInfo(i);
                final Object obj = propInfo.getValue();

                if (propInfo.name.equals("Enabled")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Text other than "true" in any case, such as "1", parses as false.
                            this.Enabled = new Boolean(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof Boolean) {
                        this.Enabled = (Boolean) obj;
                    }
                } else if (propInfo.name.equals("Manual")) {
                    if (this.Manual == null) {
                        this.Manual = new ArrayList<OnvifPrefixedIPv4Address>();
                    }
                    // The envelope turns each Manual child into an OnvifPrefixedIPv4Address, and
                    // the result is appended as returned.
                    final OnvifPrefixedIPv4Address j = (OnvifPrefixedIPv4Address) envelopeRef.get(obj, OnvifPrefixedIPv4Address.class);
                    this.Manual.add(j);
                } else if (propInfo.name.equals("DHCP")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.DHCP = new Boolean(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof Boolean) {
                        this.DHCP = (Boolean) obj;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index layout: 0 is Enabled, then the Manual entries from index 1, then DHCP last. An unset
        // Enabled or DHCP is skipped with NullSkip, so a request can leave either one unchanged.
        switch (propertyIndex) {
            case 0:
                if (this.Enabled != null) {
                    return this.Enabled;
                }

                return SoapPrimitive.NullSkip;
            default:
                if ((propertyIndex >= 1) && (propertyIndex < (this.Manual.size() + 1))) {
                    final int index = propertyIndex - 1;
                    return this.Manual.get(index);
                }
                // Example with two Manual entries: DHCP sits at index 3 (2 plus 1), the last index
                // counted by getPropertyCount. Index 4 and above return null.
                if (propertyIndex == (this.Manual.size() + 1)) {
                    if (this.DHCP != null) {
                        return this.DHCP;
                    }

                    return SoapPrimitive.NullSkip;
                }

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One slot each for Enabled and DHCP plus one per Manual entry. With an empty list this is
        // 2, which puts DHCP at index 1, right after Enabled.
        return 2 + this.Manual.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }


        // The DHCP index comes from the current Manual size, the same way as in getProperty, so
        // the name matches the value written there.
        if (propertyIndex == (this.Manual.size() + 1)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DHCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }


        // Manual entries occupy indexes 1 to Manual size, between Enabled and DHCP.
        if ((propertyIndex >= 1) && (propertyIndex < (this.Manual.size() + 1))) {
            info.type = OnvifPrefixedIPv4Address.class;
            info.name = "Manual";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
