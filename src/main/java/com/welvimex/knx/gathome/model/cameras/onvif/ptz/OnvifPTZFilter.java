/*
 * Parses and serializes a PTZ filter made of two boolean flags, Status and Position, both in the
 * ONVIF schema namespace. The parsing constructor fills the flags from matching child elements.
 * getProperty, getPropertyCount and getPropertyInfo then expose them to ksoap2 at fixed indexes 0
 * and 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class OnvifPTZFilter extends org.ksoap2.serialization.AttributeContainer
        implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable {
    /**
     * Defaults to false, so the field is never null when the response omits the Status element.
     */
    public Boolean Status = false;

    public OnvifPTZFilter() {
        super();
    }

    /**
     * Children are matched by exact name, and every element other than Status and Position is
     * skipped. A value arrives either as SoapPrimitive text or as a Boolean the envelope has
     * already mapped.
     */
    public OnvifPTZFilter(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        org.ksoap2.serialization.AttributeContainer soapObjectCandidate = (org.ksoap2.serialization.AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof org.ksoap2.serialization.SoapObject) {
            org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) soapObjectCandidate;

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                org.ksoap2.serialization.PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Status")) {
                    // getClass().equals accepts exactly SoapPrimitive and not a subclass; anything
                    // else falls through to the Boolean check.
                    if (propertyObject != null && propertyObject.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                        org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Boolean's string constructor yields true only for "true" in any
                            // letter case, so "TRUE" gives true and "1" gives false.
                            Status = new Boolean(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof Boolean) {
                        Status = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Position")) {
                    if (propertyObject != null && propertyObject.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)) {
                        org.ksoap2.serialization.SoapPrimitive j = (org.ksoap2.serialization.SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Position = new Boolean(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof Boolean) {
                        Position = (Boolean) propertyObject;
                    }
                }
            }
        }
    }

    /**
     * These indexes must stay aligned with getPropertyInfo and getPropertyCount; any other index
     * returns null.
     */
    public Object getProperty(int arg0) {
        if (arg0 == 0) return Status;
        if (arg0 == 1) return Position;
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    /**
     * An index other than 0 or 1 leaves info untouched.
     */
    public void getPropertyInfo(int index, Hashtable arg1, org.ksoap2.serialization.PropertyInfo info) {
        if (index == 0) {
            info.type = org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS;
            info.name = "Status";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Position";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int arg0, Object arg1) {
        return;
    }

    // Elements
    public Boolean Position = false;

}
