/*
 * Maps an IPv6 address and its prefix length between a ksoap2 SoapObject and plain fields, then
 * serves them back through KvmSerializable. Reading happens once, in the two-argument constructor,
 * which matches child elements by name. Writing goes through getProperty and getPropertyInfo,
 * which must agree on the order Address at index 0 and PrefixLength at index 1, with
 * getPropertyCount fixed at 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class qualifies an IPv6 address with its prefix
 */
public class OnvifPrefixedIPv6Address extends AttributeContainer implements Serializable, KvmSerializable {
    public String Address;
    /**
     * Defaults to 0, so an absent PrefixLength reads as zero rather than null.
     */
    public Integer PrefixLength = 0;

    public OnvifPrefixedIPv6Address() {
    }

    public OnvifPrefixedIPv6Address(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        // Casting first means a non-AttributeContainer source throws ClassCastException; an
        // AttributeContainer that is not a SoapObject leaves the defaults in place.
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                Object obj = curProperty.getValue();
                if (curProperty.name.equals("Address")) {
                    // The class test is exact, so only a plain SoapPrimitive takes this branch;
                    // any other non-null value falls through to toString below.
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
                        if (primitive.toString() != null)
                            this.PrefixLength = Integer.parseInt(primitive.toString());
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

        // Indexes outside 0..1 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex, Hashtable hashtable, PropertyInfo info) {
        // An index outside 0..1 leaves info as it was.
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
