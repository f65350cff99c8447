/*
 * Maps an ONVIF network-capabilities element between a ksoap2 SoapObject and typed fields. The
 * parsing constructor walks the element's child properties by name and fills four Boolean flags
 * and a nested extension object. For serialization, getProperty, getPropertyCount and
 * getPropertyInfo expose the same five values by fixed index 0 to 4. The index order must match
 * between getProperty and getPropertyInfo so that each value is paired with its own name and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Each flag stays null unless a matching child element with a SoapPrimitive or Boolean value
     * was parsed; getProperty turns null into SoapPrimitive.NullSkip.
     */
    public Boolean IPFilter;
    public Boolean ZeroConfiguration;
    public Boolean IPVersion6;
    public Boolean DynDNS;
    /**
     * Built by the envelope's get method, which receives the raw child value and the target class.
     */
    public OnvifNetworkCapabilitiesExtension Extension;

    public OnvifNetworkCapabilities() {
    }

    /**
     * A null element leaves every field null, and so does an element that is an AttributeContainer
     * but not a SoapObject; any other type fails the cast with ClassCastException.
     */
    public OnvifNetworkCapabilities(Object paramSoapElement, OnvifExtendedSoapSerializationEnvelope context) {
        if (paramSoapElement == null) return;
        AttributeContainer obj = (AttributeContainer) paramSoapElement;
        if ((obj instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) obj;
            int size = soapObject.getPropertyCount();
            // Children are matched by exact, case-sensitive name, and unknown names are ignored;
            // if a name repeats, the later value overwrites the earlier one.
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();
                if (info.name.equals("IPFilter")) {
                    // The exact-class check means a SoapPrimitive subclass is not parsed here. new
                    // Boolean(String) gives true only for "true" in any letter case, so "TRUE"
                    // yields true while "1" or "yes" yields false.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            IPFilter = new Boolean(primitive.toString());
                        }
                    } else if ((value != null) && (value instanceof Boolean)) {
                        IPFilter = (Boolean) value;
                    }
                } else if (info.name.equals("ZeroConfiguration")) {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            ZeroConfiguration = new Boolean(primitive.toString());
                        }
                    } else if ((value != null) && (value instanceof Boolean)) {
                        ZeroConfiguration = (Boolean) value;
                    }
                } else if (info.name.equals("IPVersion6")) {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            IPVersion6 = new Boolean(primitive.toString());
                        }
                    } else if ((value != null) && (value instanceof Boolean)) {
                        IPVersion6 = (Boolean) value;
                    }
                } else if (info.name.equals("DynDNS")) {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            DynDNS = new Boolean(primitive.toString());
                        }
                    } else if ((value != null) && (value instanceof Boolean)) {
                        DynDNS = (Boolean) value;
                    }
                } else if (info.name.equals("Extension")) {
                    // Unlike the flags, no null or type check happens here; the envelope's get
                    // call alone decides what is stored.
                    Extension = (OnvifNetworkCapabilitiesExtension) context.get(value, OnvifNetworkCapabilitiesExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Index 0 to 3 are the flags in schema order and index 4 is Extension; a null field is
        // returned as NullSkip instead of null.
        if (i == 0) {
            return IPFilter == null ? SoapPrimitive.NullSkip : IPFilter;
        }
        if (i == 1) {
            return ZeroConfiguration == null ? SoapPrimitive.NullSkip : ZeroConfiguration;
        }
        if (i == 2) {
            return IPVersion6 == null ? SoapPrimitive.NullSkip : IPVersion6;
        }
        if (i == 3) {
            return DynDNS == null ? SoapPrimitive.NullSkip : DynDNS;
        }
        if (i == 4) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Any index outside 0 to 4 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at five because getProperty and getPropertyInfo each handle exactly indexes 0 to
        // 4.
        return 5;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // Each index sets type, name and schema namespace on the caller's PropertyInfo; an index
        // outside 0 to 4 leaves it untouched.
        if (i == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IPFilter";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ZeroConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IPVersion6";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DynDNS";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 4) {
            info.type = OnvifNetworkCapabilitiesExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Writes by index have no effect; the fields are filled only by the parsing constructor or by
     * direct assignment.
     */
    @Override
    public void setProperty(int i, Object value) {

    }
}
