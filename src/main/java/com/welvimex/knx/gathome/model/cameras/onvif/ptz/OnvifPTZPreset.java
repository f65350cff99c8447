/*
 * Models a PTZ preset: a token attribute, a name and a position vector. The parsing constructor
 * reads the Name text, hands PTZPosition to the envelope, and then reads token from the
 * attributes. For output, Name is property 0, PTZPosition is property 1, and token is the single
 * attribute.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPreset extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public String token;

    // Elements
    public String Name;
    /**
     * Stays null when the element is missing, and getProperty then returns NullSkip.
     */
    public OnvifPTZVector PTZPosition;

    public OnvifPTZPreset() {
        super();
    }

    /**
     * A null input leaves all fields null. Children other than Name and PTZPosition are ignored.
     */
    public OnvifPTZPreset(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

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
                    // The name arrives either as SoapPrimitive text or as a String the envelope
                    // has already mapped.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject != null && propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("PTZPosition")) {
                    // The envelope builds the vector from the nested element, and the cast assumes
                    // it returns an OnvifPTZVector.
                    PTZPosition = (OnvifPTZVector) envelope.get(propertyObject, OnvifPTZVector.class);
                }
            }
        }
        // Attributes are checked after the element loop and even when the input is not a
        // SoapObject. A present attribute with a null value leaves token null.
        if (soapObjectCandidate.hasAttribute("token") == true) {
            Object tmp = soapObjectCandidate.getAttribute("token");
            if (tmp == null) {

            } else {

                token = tmp.toString();
            }
        }

    }

    public void getAttribute(int arg0, AttributeInfo arg1) {
    }

    public int getAttributeCount() {
        return 1;
    }

    /**
     * The value is set only when token is non-null, so a preset without a token gives the
     * attribute a name and no value.
     */
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.name = "token";
            info.namespace = "";
            if (token != null) {
                info.setValue(token);
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null field becomes NullSkip so ksoap2 leaves that element out; indexes other than 0
        // and 1 return null.
        if (arg0 == 0) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (arg0 == 1) return PTZPosition != null ? PTZPosition : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    /**
     * An index other than 0 or 1 leaves info untouched.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifPTZVector.class;
            info.name = "PTZPosition";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setAttribute(AttributeInfo arg0) {
    }

    public void setProperty(int arg0, Object arg1) {
        return;
    }

}
