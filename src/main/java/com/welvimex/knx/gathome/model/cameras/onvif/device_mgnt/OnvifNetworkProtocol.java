/*
 * Maps a network protocol entry (its name, enabled flag, list of ports and extension) between a
 * parsed SOAP node and outgoing child elements. The parsing constructor reads the children of a
 * SoapObject by name and appends each Port child to a list. For writing, the fixed fields take
 * indices 0 to 2 and the ports follow from index 3. getPropertyCount, getProperty and
 * getPropertyInfo all derive this layout from the current list size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A network protocol and its ports (tt:NetworkProtocol); Name is HTTP, HTTPS or RTSP.
 */
public class OnvifNetworkProtocol
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String Name;
    public Boolean Enabled;
    /**
     * The list starts empty rather than null, so the index arithmetic can use Port.size()
     * directly. The parsing constructor only appends to it.
     */
    public ArrayList<Integer> Port = new ArrayList<>();
    public OnvifNetworkProtocolExtension Extension;

    public OnvifNetworkProtocol() {
        super();
    }

    /**
     * A null argument leaves the fields unset and the port list empty. Any other argument must be
     * an AttributeContainer, or the cast throws ClassCastException.
     */
    public OnvifNetworkProtocol(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Name")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Enabled")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Enabled = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        Enabled = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Port")) {
                    // Each Port child adds one entry in document order, so repeated ports are all
                    // kept; for Name and Enabled, the last one wins. Integer.parseInt throws
                    // NumberFormatException on non-numeric text.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Port.add(Integer.parseInt(j.toString()));
                        }
                    } else if (propertyObject instanceof Integer) {
                        Port.add((Integer) propertyObject);
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifNetworkProtocolExtension) envelope.get(propertyObject, OnvifNetworkProtocolExtension.class);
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
        if (index == (superCount + 0)) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Enabled != null ? Enabled : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Example with ports 80 and 554: the count is 5, index 3 returns 80 and index 4 returns
        // 554. Index 5 or higher returns null.
        if (index >= (superCount + 3) && index < (superCount + 3 + Port.size()))
            return Port.get(index - (superCount + 3));
        return null;
    }

    public int getPropertyCount() {
        // The count is three fixed slots plus one per port. The fixed slots are counted even when
        // unset, because getProperty returns SoapPrimitive.NullSkip for them.
        return 0 + 3 + Port.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifNetworkProtocolExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Every index in the port range reports the same name and Integer type, so each entry is
        // described as its own Port element.
        if (index >= (superCount + 3) && index < (superCount + 3 + Port.size())) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Port";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
