/*
 * Holds one IPv4 interface setting that is read from, and written back to, a ksoap2 SOAP tree. The
 * two-argument constructor walks the children of a SoapObject by name and fills the typed fields,
 * keeping every unrecognized child whole in any. getPropertyCount, getProperty and getPropertyInfo
 * share one index layout over these fields, so a change to any one of them must be matched in the
 * other two.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPv4Configuration extends AttributeContainer implements Serializable, KvmSerializable {


    /**
     * Children with unrecognized names, kept as their PropertyInfo so that they are written back
     * after the Manual entries.
     */
    public ArrayList<PropertyInfo> any;


    /**
     * One entry per Manual child, in document order; the writing methods call its size, so it must
     * not be null.
     */
    public ArrayList<OnvifPrefixedIPv4Address> Manual = new ArrayList<OnvifPrefixedIPv4Address>();


    /**
     * Null when no LinkLocal child was read, and then returned as NullSkip.
     */
    public OnvifPrefixedIPv4Address LinkLocal;


    public OnvifPrefixedIPv4Address FromDHCP;


    /**
     * Stays false when no DHCP child is present or its value is neither a SoapPrimitive nor a
     * Boolean.
     */
    public Boolean DHCP = false;


    public OnvifIPv4Configuration() {
        super();
        any = new ArrayList<PropertyInfo>();
    }


    public OnvifIPv4Configuration(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
        this.DHCP = false;
        this.any = new ArrayList<PropertyInfo>();


        if (inObj == null) {
            return;
        }

        // inObj must be an AttributeContainer or the cast throws; one that is not a SoapObject
        // leaves every field at its default.
        final AttributeContainer inObject = (AttributeContainer) inObj;
        if (inObject instanceof SoapObject) {
            final SoapObject soapObject = (SoapObject) inObject;
            final int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo propInfo = soapObject.getPropertyInfo(i);
                final Object obj = propInfo.getValue();

                // Names match exactly and case-sensitively; a repeated LinkLocal or FromDHCP
                // replaces the earlier one, while Manual children accumulate.
                if (propInfo.name.equals("Manual")) {
                    if (this.Manual == null) {
                        this.Manual = new ArrayList<OnvifPrefixedIPv4Address>();
                    }
                    // The cast requires get to return an OnvifPrefixedIPv4Address or null; a null
                    // result is still appended.
                    final OnvifPrefixedIPv4Address j = (OnvifPrefixedIPv4Address) envelopeRef.get(obj, OnvifPrefixedIPv4Address.class);
                    this.Manual.add(j);
                } else if (propInfo.name.equals("LinkLocal")) {
                    final OnvifPrefixedIPv4Address j = (OnvifPrefixedIPv4Address) envelopeRef.get(obj, OnvifPrefixedIPv4Address.class);
                    this.LinkLocal = j;
                } else if (propInfo.name.equals("FromDHCP")) {
                    final OnvifPrefixedIPv4Address j = (OnvifPrefixedIPv4Address) envelopeRef.get(obj, OnvifPrefixedIPv4Address.class);
                    this.FromDHCP = j;
                } else if (propInfo.name.equals("DHCP")) {
                    // getClass().equals excludes subclasses of SoapPrimitive, which fall through
                    // to the Boolean test instead.
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Boolean(String) is true only for text equal to true ignoring case,
                            // so TRUE gives true and any other text gives false.
                            this.DHCP = new Boolean(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof Boolean) {
                        this.DHCP = (Boolean) obj;
                    }
                } else {
                    // The whole PropertyInfo is kept; getProperty later returns its value and
                    // getPropertyInfo copies its name, type and namespace.
                    this.any.add(propInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        ArrayList<PropertyInfo> tmp = null;
        // Fixed slots: 0 is LinkLocal, 1 is FromDHCP, 2 is DHCP, which is always written, even
        // when null. The Manual entries start at index 3, and the any entries follow them.
        switch (propertyIndex) {
            case 0:
                if (this.LinkLocal != null) {
                    return this.LinkLocal;
                }
                return SoapPrimitive.NullSkip;
            case 1:
                if (this.FromDHCP != null) {
                    return this.FromDHCP;
                }
                return SoapPrimitive.NullSkip;
            case 2:
                return this.DHCP;
            default:
                // Example with two Manual entries and one any entry: indexes 3 and 4 return
                // Manual.get(0) and Manual.get(1).
                if ((propertyIndex >= 3) && (propertyIndex < (this.Manual.size() + 3))) {
                    final int index = propertyIndex - 3;
                    return this.Manual.get(index);
                }

                // The any entries start right after the last Manual entry.
                if ((propertyIndex >= (this.Manual.size() + 3)) && (propertyIndex < (this.any.size() + this.Manual.size() + 3))) {
                    tmp = this.any;
                    final int index = propertyIndex - 3 - this.Manual.size();
                    // Continuing that example, index 5 gives 5 - 3 - 2 = 0, the value of the first
                    // any entry.
                    return tmp.get(index).getValue();
                }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count includes both lists, so the indexes past the end of Manual reach into the any
        // entries.
        return 3 + this.Manual.size() + this.any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // The checks are separate ifs, not else-ifs; an index that matches none of them leaves
        // info as the caller passed it.
        if (propertyIndex == 0) {
            info.type = OnvifPrefixedIPv4Address.class;
            info.name = "LinkLocal";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = OnvifPrefixedIPv4Address.class;
            info.name = "FromDHCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DHCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // The <= bound also labels index Manual size + 3 as Manual. At that index, the any block
        // runs afterward and overwrites the type, name and namespace with those of the first any
        // entry.
        if ((propertyIndex >= 3) && (propertyIndex <= (this.Manual.size() + 3))) {
            info.type = OnvifPrefixedIPv4Address.class;
            info.name = "Manual";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        // Copying from the stored entry writes an unknown child back under the name and namespace
        // it was read with.
        if ((propertyIndex >= (this.Manual.size() + 3)) && (propertyIndex < (this.any.size() + this.Manual.size() + 3))) {
            final PropertyInfo tmp = this.any.get(propertyIndex - 3 - this.Manual.size());
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
