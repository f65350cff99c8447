/*
 * Holds the focus status a device reports: the current position, the movement state, an error text
 * and an optional extension. The parsing constructor reads each known child of a SoapObject by
 * name. It parses the position as a float, the movement state through the enum's fromString and
 * the error as text, and hands the extension to the envelope. The property methods expose the four
 * values at fixed indices 0 to 3 for serialization and send NullSkip for each one left null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Focus position and move status (tt:FocusStatus20).
 */
public class OnvifFocusStatus20
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Float Position;
    /**
     * Stays null until a MoveStatus child is read as a SoapPrimitive; a value of any other type
     * leaves it null.
     */
    public OnvifEnums.MoveStatus MoveStatus;
    public String Error;
    public OnvifFocusStatus20Extension Extension;

    public OnvifFocusStatus20() {
        super();
    }

    public OnvifFocusStatus20(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A source that is not an AttributeContainer throws ClassCastException; a container that
        // is not a SoapObject leaves every field null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are matched by name, so their order is free, unknown names are skipped, and
            // a repeated name keeps the last value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Position")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Float.parseFloat throws NumberFormatException on non-numeric text,
                            // which ends construction; the primitive result is boxed into the
                            // Float field.
                            Position = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        Position = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MoveStatus")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            MoveStatus = OnvifEnums.MoveStatus.fromString(j.toString());
                        }
                    }
                } else if (propertyInfo.name.equals("Error")) {
                    // Error text is taken from either a SoapPrimitive or a plain String, so a
                    // value the envelope has already converted is kept as well.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Error = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Error = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifFocusStatus20Extension) envelope.get(propertyObject, OnvifFocusStatus20Extension.class);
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
        // Index order is Position, MoveStatus, Error, Extension, the same as in getPropertyInfo;
        // any other index yields null.
        if (index == (superCount + 0)) return Position != null ? Position : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return MoveStatus != null ? MoveStatus : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Error != null ? Error : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Fixed at four, so absent values still take a slot and are skipped through NullSkip
        // instead of through a smaller count.
        return 0 + 4;
    }

    /**
     * Describes one of the four elements by index, all in the ONVIF schema namespace; indices
     * outside 0 to 3 leave info untouched.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = Float.class;
            info.name = "Position";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MoveStatus";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Error";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifFocusStatus20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
