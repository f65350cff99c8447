/*
 * Converts the ONVIF NetworkCapabilities extension between a ksoap2 SoapObject and Java fields: a
 * Dot11Configuration flag and a nested extension. The constructor reads children by name. The
 * index methods report the two fields for writing at fixed slots 0 and 1. No attributes are added
 * beyond the inherited ones.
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
 * Extension of tt:NetworkCapabilities.
 */
public class OnvifNetworkCapabilitiesExtension
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Boolean Dot11Configuration;
    public OnvifNetworkCapabilitiesExtension2 Extension;

    public OnvifNetworkCapabilitiesExtension() {
        super();
    }

    /**
     * A null argument leaves both fields null. An argument that is not an AttributeContainer
     * throws ClassCastException, and a container that is not a SoapObject fills nothing.
     */
    public OnvifNetworkCapabilitiesExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Dot11Configuration")) {
                    // Only an object of exactly the SoapPrimitive class is parsed. Boolean.valueOf
                    // yields true only for "true" in any letter case, so "1" becomes false. A
                    // Boolean value is taken directly, and other types are ignored.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Dot11Configuration = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        Dot11Configuration = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    // Passed to envelope.get with the target class. A later Extension child
                    // replaces an earlier one.
                    Extension = (OnvifNetworkCapabilitiesExtension2) envelope.get(propertyObject, OnvifNetworkCapabilitiesExtension2.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * Indices at or past the inherited attribute count leave info untouched, because this type
     * declares no attributes of its own.
     */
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

    /**
     * Slot 0 is Dot11Configuration and slot 1 is Extension. An unset field returns
     * SoapPrimitive.NullSkip, and index 2 or higher returns null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return Dot11Configuration != null ? Dot11Configuration : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Two fixed slots. This count must change together with getProperty and getPropertyInfo.
        return 0 + 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Dot11Configuration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifNetworkCapabilitiesExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Leaves the object unchanged. Fields come from the parsing constructor or from direct
     * assignment.
     */
    public void setProperty(int index, Object value) {
    }

}
