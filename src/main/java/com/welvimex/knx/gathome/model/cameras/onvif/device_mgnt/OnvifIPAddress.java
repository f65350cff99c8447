/*
 * Holds one IP address record: its family plus an IPv4 or IPv6 address as text. It converts the
 * record to and from ksoap2 objects. The parsing constructor reads the children of a decoded
 * SoapObject by name. For writing, getPropertyCount, getPropertyInfo and getProperty describe the
 * three children by index in the order Type, IPv4Address, IPv6Address, so all three methods must
 * keep that order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPAddress extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Defaults to IPv4, so a parsed record without a Type child is treated as IPv4, and index 0 is
     * skipped only if a caller sets this field to null.
     */
    public OnvifEnums.IPType Type = OnvifEnums.IPType.IPv4;


    public String IPv4Address;


    public String IPv6Address;


    public OnvifIPAddress() {
        super();
    }


    /**
     * A null input leaves the defaults: Type is IPv4 and both addresses are null. An
     * AttributeContainer that is not a SoapObject yields no fields. Any other object fails the
     * cast with a ClassCastException.
     */
    public OnvifIPAddress(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
        if (inObj == null) {
            return;
        }

        final AttributeContainer inObject = (AttributeContainer) inObj;
        if (inObject instanceof SoapObject) {
            final SoapObject soapObject = (SoapObject) inObject;
            final int propertyCount = soapObject.getPropertyCount();
            // Children are matched by name, not position, so they may come in any order. Unknown
            // names are ignored, and a repeated name overwrites the earlier value.
            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo propInfo = soapObject.getPropertyInfo(i);
                final Object obj = propInfo.getValue();

                if (propInfo.name.equals("Type")) {
                    // The exact-class test means a subclass of SoapPrimitive falls to the second
                    // branch, which only accepts a value that is already an IPType.
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.Type = OnvifEnums.IPType.fromString(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof OnvifEnums.IPType) {
                        this.Type = (OnvifEnums.IPType) obj;
                    }
                } else if (propInfo.name.equals("IPv4Address")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {

                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.IPv4Address = j.toString();
                        }

                    } else if (obj != null) {
                        // Any other non-null value, such as a nested object, is stored as its
                        // toString text.
                        this.IPv4Address = obj.toString();
                    }
                } else if (propInfo.name.equals("IPv6Address")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {

                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.IPv6Address = j.toString();
                        }

                    } else if (obj != null) {
                        this.IPv6Address = obj.toString();
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Index 0 returns Type as its text, 1 the IPv4 text and 2 the IPv6 text. A null field
        // returns SoapPrimitive.NullSkip, which ksoap2 treats as an element to leave out. Any
        // other index returns null.
        switch (propertyIndex) {
            case 0:
                if (this.Type != null) {
                    return this.Type.toString();
                }
                return SoapPrimitive.NullSkip;
            case 1:
                if (this.IPv4Address != null) {
                    return this.IPv4Address;
                }
                return SoapPrimitive.NullSkip;
            case 2:
                if (this.IPv6Address != null) {
                    return this.IPv6Address;
                }
                return SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always three, even when some fields are null; getProperty drops those through NullSkip.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }


        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv4Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }


        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv6Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
