/*
 * Maps one tds:Service element between its SOAP tree and three public fields: namespace text,
 * service address and version. The parsing constructor walks a received SoapObject's children by
 * name. getPropertyCount, getPropertyInfo and getProperty describe the same three elements by
 * index for writing, and they must stay in step because index n in each refers to the same
 * element. Version is the one nested type, and the envelope builds it rather than this class.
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
 * One service of the device (tds:Service): its namespace, address and version. Not the top-level
 * onvif.OnvifService enum.
 */
public class OnvifService
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String Namespace;
    public String XAddr;
    public OnvifOnvifVersion Version;

    public OnvifService() {
        super();
    }

    /**
     * Builds the object from a parsed element; null input leaves all three fields null, and a
     * value that is not an AttributeContainer fails the cast with ClassCastException.
     */
    public OnvifService(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        // Only a SoapObject has child elements to read; any other AttributeContainer leaves the
        // fields null.
        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are matched by name only; unknown names are skipped and a repeated name
            // overwrites the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Namespace")) {
                    // The exact-class test means a subclass of SoapPrimitive matches neither
                    // branch, so the field keeps its previous value.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Namespace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        // A value the envelope already turned into a String is taken as is.
                        Namespace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("XAddr")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            XAddr = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        XAddr = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Version")) {
                    // The raw child value is handed to the envelope in whatever form it arrived.
                    Version = (OnvifOnvifVersion) envelope.get(propertyObject, OnvifOnvifVersion.class);
                }
            }
        }
    }

    /**
     * This type adds no XML attributes of its own, so the count is what AttributeContainer already
     * holds.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // Indexes past the inherited attributes leave info untouched, since there are no own
        // attributes to describe.
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    /**
     * Indexes 0 to 2 follow the order of getPropertyInfo; an unset field yields
     * SoapPrimitive.NullSkip so the element is left out, and any other index returns null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return Namespace != null ? Namespace : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return XAddr != null ? XAddr : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Version != null ? Version : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Fixed at three because every element here is single; unset ones are still counted and
        // then skipped through NullSkip.
        return 0 + 3;
    }

    /**
     * An index outside 0 to 2 leaves info exactly as the caller passed it.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Namespace";
            // All three elements use the device-management namespace, not the common schema
            // namespace.
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifOnvifVersion.class;
            info.name = "Version";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
