/*
 * Holds an IPv4 address string and its prefix length as read from a ksoap2 SOAP reply, and exposes
 * both again through the KvmSerializable index interface so the envelope can write them back out.
 * The parsing constructor walks the child elements of a SoapObject by name. getProperty,
 * getPropertyCount and getPropertyInfo share one fixed index order: 0 is Address and 1 is
 * PrefixLength.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPrefixedIPv4Address extends AttributeContainer implements Serializable, KvmSerializable {
    public String Address;
    /**
     * Stays 0 when the reply carries no PrefixLength element, while Address stays null in the same
     * case.
     */
    public Integer PrefixLength = 0;


    public OnvifPrefixedIPv4Address() {
    }

    public OnvifPrefixedIPv4Address(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        // The cast runs before the SoapObject test, so source must be an AttributeContainer or a
        // ClassCastException is thrown; a container that is not a SoapObject yields an object with
        // only the defaults.
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                Object obj = curProperty.getValue();
                // Names are matched exactly and case-sensitively; unknown children are skipped,
                // and if a name repeats, the last occurrence wins.
                if (curProperty.name.equals("Address")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            this.Address = primitive.toString();
                        }
                    } else if (obj != null) {
                        this.Address = obj.toString();
                    }
                } else if (curProperty.name.equals("PrefixLength")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Integer.parseInt needs plain decimal text: "24" gives 24, while "24
                            // " or an empty string throws NumberFormatException out of the
                            // constructor.
                            this.PrefixLength = Integer.parseInt(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        this.PrefixLength = (Integer) obj;
                    }
                }

            }

        }

    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return this.Address;
        if (index == 1)
            return this.PrefixLength;

        // Any index other than 0 or 1 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex, Hashtable hashtable, PropertyInfo info) {
        // An index outside 0..1 leaves info unchanged.
        if (propIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PrefixLength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
