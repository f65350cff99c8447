/*
 * Maps a network interface's name, hardware address and MTU between a parsed SOAP node and
 * outgoing child elements. The parsing constructor walks the node's children by name and fills
 * nullable fields. getPropertyCount, getProperty and getPropertyInfo then describe the same three
 * fields at fixed indices 0 to 2 for writing. No attributes are added beyond the inherited ones.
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
 * Fixed information about a network interface (tt:NetworkInterfaceInfo).
 */
public class OnvifNetworkInterfaceInfo
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String Name;
    public String HwAddress;
    public Integer MTU;

    public OnvifNetworkInterfaceInfo() {
        super();
    }

    /**
     * A null argument leaves all fields null. A non-null argument must be an AttributeContainer,
     * or the cast throws ClassCastException. Only a SoapObject has children to read, so any other
     * container yields an empty object.
     */
    public OnvifNetworkInterfaceInfo(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are matched by name in document order. Unknown names are ignored, and a
            // repeated name overwrites the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Name")) {
                    // The class test is exact, so only a plain SoapPrimitive takes the text
                    // branch. Any other value is accepted only if it already has the field's Java
                    // type; otherwise it is ignored.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("HwAddress")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            HwAddress = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        HwAddress = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MTU")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Integer.parseInt throws NumberFormatException on text such as 1500.0
                            // or an empty string, and that stops construction.
                            MTU = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        MTU = (Integer) propertyObject;
                    }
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
        // A null field returns SoapPrimitive.NullSkip instead of null, so an unset field produces
        // no element. Indices outside 0 to 2 return null.
        if (index == (superCount + 0)) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return HwAddress != null ? HwAddress : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return MTU != null ? MTU : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 0 + 3;
    }

    /**
     * The index order must match getProperty: 0 Name, 1 HwAddress, 2 MTU, all in the ONVIF schema
     * namespace. A mismatch would pair a value with the wrong element name or type.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "HwAddress";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MTU";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
