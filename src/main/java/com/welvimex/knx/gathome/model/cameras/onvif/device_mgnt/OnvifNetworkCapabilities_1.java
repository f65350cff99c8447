/*
 * Holds the device service's network capability flags and counts, which are read only from XML
 * attributes of the incoming node and written back out as attributes. The parsing constructor
 * copies each attribute it finds into a nullable field, so an attribute the device omits stays
 * null. On output, getAttributeCount and getAttributeInfo together list the inherited attributes
 * first and then the nine fields at fixed offsets. The element side reports zero properties, so
 * this type contributes no child elements.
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
 * Network capabilities of the device service (tds:NetworkCapabilities), all given as attributes.
 */
public class OnvifNetworkCapabilities_1
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public Boolean IPFilter;
    /**
     * Each field stays null until the matching attribute is found with a non-null value, so null
     * means absent, not false or zero.
     */
    public Boolean ZeroConfiguration;
    public Boolean IPVersion6;
    public Boolean DynDNS;
    public Boolean Dot11Configuration;
    /**
     * Dot1XConfigurations and NTP are parsed with Integer.parseInt rather than Boolean.valueOf, so
     * the device must send digits for them.
     */
    public Integer Dot1XConfigurations;
    public Boolean HostnameFromDHCP;
    public Integer NTP;
    public Boolean DHCPv6;

    public OnvifNetworkCapabilities_1() {
        super();
    }

    /**
     * A null argument returns at once and leaves every field null. Any other argument must be an
     * AttributeContainer, or the cast throws ClassCastException. The envelope is not used, because
     * this type reads no nested elements.
     */
    public OnvifNetworkCapabilities_1(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;
        // hasAttribute is checked first and a null value is skipped as well, so a missing
        // attribute leaves the field null instead of setting it to false.
        if (soapObjectCandidate.hasAttribute("IPFilter")) {
            Object tmp = soapObjectCandidate.getAttribute("IPFilter");
            if (tmp != null) {
                // Boolean.valueOf gives true only for the text true in any letter case; any other
                // text, such as 1 or yes, yields false.
                IPFilter = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("ZeroConfiguration")) {
            Object tmp = soapObjectCandidate.getAttribute("ZeroConfiguration");
            if (tmp != null) {
                ZeroConfiguration = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("IPVersion6")) {
            Object tmp = soapObjectCandidate.getAttribute("IPVersion6");
            if (tmp != null) {
                IPVersion6 = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("DynDNS")) {
            Object tmp = soapObjectCandidate.getAttribute("DynDNS");
            if (tmp != null) {
                DynDNS = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("Dot11Configuration")) {
            Object tmp = soapObjectCandidate.getAttribute("Dot11Configuration");
            if (tmp != null) {
                Dot11Configuration = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("Dot1XConfigurations")) {
            Object tmp = soapObjectCandidate.getAttribute("Dot1XConfigurations");
            if (tmp != null) {
                // Integer.parseInt throws NumberFormatException for text such as an empty string
                // or 2.5, and that aborts the whole construction.
                Dot1XConfigurations = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("HostnameFromDHCP")) {
            Object tmp = soapObjectCandidate.getAttribute("HostnameFromDHCP");
            if (tmp != null) {
                HostnameFromDHCP = Boolean.valueOf(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("NTP")) {
            Object tmp = soapObjectCandidate.getAttribute("NTP");
            if (tmp != null) {
                NTP = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("DHCPv6")) {
            Object tmp = soapObjectCandidate.getAttribute("DHCPv6");
            if (tmp != null) {
                DHCPv6 = Boolean.valueOf(tmp.toString());
            }
        }
    }

    public int getAttributeCount() {
        // The nine own attributes come after the inherited ones, so this count must match the nine
        // index branches in getAttributeInfo.
        return super.getAttributeCount() + 9;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // Inherited attributes keep the low indices, and own attributes start at superCount. For
        // example, with superCount 2, index 7 is superCount + 5 and describes Dot1XConfigurations.
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.name = "IPFilter";
            info.namespace = "";
            // A null field still gets its name written into info but no value, so the attribute is
            // named without a value being set.
            if (IPFilter != null) {
                info.setValue(IPFilter);
            }
        }
        if (index == (superCount + 1)) {
            info.name = "ZeroConfiguration";
            info.namespace = "";
            if (ZeroConfiguration != null) {
                info.setValue(ZeroConfiguration);
            }
        }
        if (index == (superCount + 2)) {
            info.name = "IPVersion6";
            info.namespace = "";
            if (IPVersion6 != null) {
                info.setValue(IPVersion6);
            }
        }
        if (index == (superCount + 3)) {
            info.name = "DynDNS";
            info.namespace = "";
            if (DynDNS != null) {
                info.setValue(DynDNS);
            }
        }
        if (index == (superCount + 4)) {
            info.name = "Dot11Configuration";
            info.namespace = "";
            if (Dot11Configuration != null) {
                info.setValue(Dot11Configuration);
            }
        }
        if (index == (superCount + 5)) {
            info.name = "Dot1XConfigurations";
            info.namespace = "";
            if (Dot1XConfigurations != null) {
                info.setValue(Dot1XConfigurations);
            }
        }
        if (index == (superCount + 6)) {
            info.name = "HostnameFromDHCP";
            info.namespace = "";
            if (HostnameFromDHCP != null) {
                info.setValue(HostnameFromDHCP);
            }
        }
        if (index == (superCount + 7)) {
            info.name = "NTP";
            info.namespace = "";
            if (NTP != null) {
                info.setValue(NTP);
            }
        }
        if (index == (superCount + 8)) {
            info.name = "DHCPv6";
            info.namespace = "";
            if (DHCPv6 != null) {
                info.setValue(DHCPv6);
            }
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        return null;
    }

    /**
     * A count of zero means that serialization driven by getPropertyCount asks for no child
     * elements of this type.
     */
    public int getPropertyCount() {
        return 0 + 0;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
    }

    public void setProperty(int index, Object value) {
    }

}
