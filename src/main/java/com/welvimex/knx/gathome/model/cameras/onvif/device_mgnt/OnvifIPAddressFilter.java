/*
 * Models an address filter: an allow or deny kind, any number of prefixed IPv4 and IPv6 entries,
 * and an optional extension, mapped to and from ksoap2 objects. The parsing constructor walks the
 * SOAP children by name and passes nested ones to the envelope's get method for conversion. For
 * writing, the index space is 0 Type, 1 Extension, then every IPv4 entry, then every IPv6 entry.
 * All three writing methods derive positions from the current list sizes, so the lists must not
 * change while an object is being written.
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

public class OnvifIPAddressFilter extends AttributeContainer implements Serializable, KvmSerializable {


    /**
     * Defaults to Allow, so a filter parsed without a Type child is an allow filter.
     */
    public OnvifEnums.IPAddressFilterType Type = OnvifEnums.IPAddressFilterType.Allow;


    /**
     * Every index calculation reads the sizes of both lists, so each list must stay non-null for
     * getProperty and getPropertyCount to work.
     */
    public ArrayList<OnvifPrefixedIPv4Address> IPv4Address = new ArrayList<OnvifPrefixedIPv4Address>();

    public ArrayList<OnvifPrefixedIPv6Address> IPv6Address = new ArrayList<OnvifPrefixedIPv6Address>();


    public OnvifIPAddressFilterExtension Extension;


    public OnvifIPAddressFilter() {
        super();
    }

    /**
     * Each IPv4Address or IPv6Address child appends one entry, so repeated elements build the
     * lists in document order. Type and Extension keep their last occurrence. A null input leaves
     * the defaults.
     */
    public OnvifIPAddressFilter(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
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

                if (propInfo.name.equals("Type")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.Type = OnvifEnums.IPAddressFilterType.fromString(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof OnvifEnums.IPAddressFilterType) {
                        this.Type = (OnvifEnums.IPAddressFilterType) obj;
                    }
                } else if (propInfo.name.equals("IPv4Address")) {
                    // Field initializers run before this body, so the list is normally already
                    // present here.
                    if (this.IPv4Address == null) {
                        this.IPv4Address = new ArrayList<OnvifPrefixedIPv4Address>();
                    }
                    // The envelope converts the child into the typed entry, and whatever it
                    // returns is appended.
                    final OnvifPrefixedIPv4Address j = (OnvifPrefixedIPv4Address) envelopeRef.get(obj, OnvifPrefixedIPv4Address.class);
                    this.IPv4Address.add(j);
                } else if (propInfo.name.equals("IPv6Address")) {
                    if (this.IPv6Address == null) {
                        this.IPv6Address = new ArrayList<OnvifPrefixedIPv6Address>();
                    }
                    final OnvifPrefixedIPv6Address j = (OnvifPrefixedIPv6Address) envelopeRef.get(obj, OnvifPrefixedIPv6Address.class);
                    this.IPv6Address.add(j);
                } else if (propInfo.name.equals("Extension")) {
                    final OnvifIPAddressFilterExtension j = (OnvifIPAddressFilterExtension) envelopeRef.get(obj, OnvifIPAddressFilterExtension.class);
                    this.Extension = j;
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        ArrayList<?> tmp = null;
        int index = 0;
        switch (propertyIndex) {
            case 0:
                if (this.Type != null) {
                    return this.Type.toString();
                }
                return SoapPrimitive.NullSkip;
            case 1:
                if (this.Extension != null) {
                    return this.Extension;
                }

                return SoapPrimitive.NullSkip;
            default:
                if ((propertyIndex >= 2) && (propertyIndex < this.IPv4Address.size() + 2)) {
                    tmp = this.IPv4Address;
                    index = propertyIndex - 2;
                    return tmp.get(index);
                }

                if ((propertyIndex >= this.IPv4Address.size() + 2) && (propertyIndex < this.IPv4Address.size() + 2 + this.IPv6Address.size())) {
                    tmp = this.IPv6Address;
                    index = propertyIndex - (this.IPv4Address.size() + 2);
                    return tmp.get(index);
                }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two fixed slots plus one per entry. With two IPv4 entries and one IPv6 entry this is 5,
        // matching the last index 4 that getProperty serves.
        return 2 + this.IPv4Address.size() + this.IPv6Address.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = OnvifIPAddressFilterExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if ((propertyIndex >= 2) && (propertyIndex <= (this.IPv4Address.size() + 2))) {
            info.type = OnvifPrefixedIPv4Address.class;
            info.name = "IPv4Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if ((propertyIndex >= (this.IPv4Address.size() + 2)) && (propertyIndex <= (this.IPv4Address.size() + 2 + this.IPv6Address.size()))) {
            info.type = OnvifPrefixedIPv6Address.class;
            info.name = "IPv6Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
