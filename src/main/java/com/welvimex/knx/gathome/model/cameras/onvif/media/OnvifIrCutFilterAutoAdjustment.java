/*
 * Maps an ONVIF schema element with BoundaryType, BoundaryOffset, ResponseTime and Extension
 * children to and from ksoap2 form. The two-argument constructor walks the children of a parsed
 * SoapObject once and fills whichever field matches each child's name, ignoring other names. For
 * writing, getPropertyCount, getPropertyInfo and getProperty describe the same four fields by
 * fixed indexes 0 to 3. Those indexes must stay aligned between getPropertyInfo and getProperty,
 * because a writer pairs the name reported for an index with the value returned for that same
 * index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIrCutFilterAutoAdjustment extends AttributeContainer implements Serializable, KvmSerializable {

    public String BoundaryType;
    /**
     * A boxed Float, so an absent element stays null and is not confused with an offset of zero.
     */
    public Float BoundaryOffset;
    public String ResponseTime;

    public OnvifIrCutFilterAutoAdjustmentExtension Extension;

    //Constructor
    public OnvifIrCutFilterAutoAdjustment() {
    }

    public OnvifIrCutFilterAutoAdjustment(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        // Anything that is not an AttributeContainer makes this cast throw ClassCastException. A
        // container that is not a SoapObject produces an object with every field still null.
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("BoundaryType")) {
                    // Element text normally arrives as a SoapPrimitive; the second branch accepts
                    // a value that is already a String.
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            BoundaryType = primitive.toString();
                        }
                    } else if (value != null && value instanceof String) {
                        BoundaryType = (String) value;
                    }
                }
                else if (info.name.equals("BoundaryOffset")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            // Parses the element text, so "0.5" gives 0.5f. Non-numeric text makes
                            // the Float constructor throw NumberFormatException, which aborts the
                            // whole constructor.
                            BoundaryOffset = new Float(primitive.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        BoundaryOffset = (Float) value;
                    }
                }
                else if (info.name.equals("ResponseTime")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) value;
                        if (primitive.toString() != null) {
                            ResponseTime = primitive.toString();
                        }
                    } else if (value != null && value instanceof String) {
                        ResponseTime = (String) value;
                    }
                }
                else if (info.name.equals("Extension")) {
                    // Conversion of the child is delegated to the envelope. The cast requires the
                    // result to be an OnvifIrCutFilterAutoAdjustmentExtension or null.
                    Extension = (OnvifIrCutFilterAutoAdjustmentExtension) __envelope.get(value, OnvifIrCutFilterAutoAdjustmentExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return BoundaryType;
        } else if (index == 1) {
            // Unset optional fields are reported as SoapPrimitive.NullSkip instead of null.
            // BoundaryType at index 0 is returned as is, even when it is null.
            return BoundaryOffset == null ? SoapPrimitive.NullSkip : BoundaryOffset;
        } else if (index == 2) {
            return ResponseTime == null ? SoapPrimitive.NullSkip : ResponseTime;
        } else if (index == 3) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Any index outside 0 to 3 gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each index gets the class, element name and ONVIF schema namespace of the value that
        // getProperty returns at that same index. Other indexes leave info untouched.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BoundaryType";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "BoundaryOffset";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResponseTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = OnvifIrCutFilterAutoAdjustmentExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Values arrive only through the parsing constructor or direct field writes; this method
     * leaves the object unchanged.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
