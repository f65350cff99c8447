/*
 * Parses an ONVIF network gateway element into two lists of address strings, one for IPv4 and one
 * for IPv6. For serialization, it presents the IPv4 list followed by the IPv6 list as a single
 * flat sequence of properties. The constructor appends each child named IPv4Address or IPv6Address
 * to its list in document order. getProperty and getPropertyCount share that combined index space,
 * so both lists must stay unchanged while a serialization pass reads them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifNetworkGateway extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Order follows the source document, and duplicate addresses are kept.
     */
    public ArrayList<String> IPv4Address;
    public ArrayList<String> IPv6Address;

    public OnvifNetworkGateway() {
        IPv4Address = new ArrayList<String>();
        IPv6Address = new ArrayList<String>();
    }

    public OnvifNetworkGateway(Object paramSoapElement, OnvifExtendedSoapSerializationEnvelope context) {
        IPv4Address = new ArrayList<String>();
        IPv6Address = new ArrayList<String>();
        // A null element leaves both lists empty rather than null.
        if (paramSoapElement == null) return;
        AttributeContainer obj = (AttributeContainer) paramSoapElement;
        if ((obj instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) obj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();
                // Each repeated element adds one entry, and children with other names are skipped;
                // the stored text is the value's toString(), which for a SoapPrimitive is its text
                // content.
                if (info.name.equals("IPv4Address")) {
                    if (IPv4Address == null) {
                        IPv4Address = new ArrayList<String>();
                    }
                    IPv4Address.add(value.toString());
                } else if (info.name.equals("IPv6Address")) {
                    if (IPv6Address == null) {
                        IPv6Address = new ArrayList<String>();
                    }
                    IPv6Address.add(value.toString());
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // With two IPv4 and one IPv6 address, i = 0 and 1 return the IPv4 entries, i = 2 returns
        // IPv6Address.get(2 - 2), and i = 3 returns null.
        if ((i >= 0) && (i < (0 + IPv4Address
                .size()))) return IPv4Address.get(i - 0);
        if ((i >= (0 + IPv4Address
                .size())) && (i < (0 + IPv4Address.size() + IPv6Address
                .size())))
            return IPv6Address.get(i - (0 + IPv4Address
                    .size()));

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Equals the combined length of both lists, matching the index space used by getProperty.
        return 0 + IPv4Address.size() + IPv6Address
                .size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        if ((i >= 0) && (i <= (0 + IPv4Address
                .size()))) {
            // Every address, whether IPv4 or IPv6, is described as a plain string in the ONVIF
            // schema namespace.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv4Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if ((i >= (0 + IPv4Address
                .size())) && (i <= (0 + IPv4Address.size() + IPv6Address
                .size()))) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv6Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Writes by index have no effect; the lists are filled only by the parsing constructor or by
     * direct changes to the public fields.
     */
    @Override
    public void setProperty(int i, Object value) {

    }
}
