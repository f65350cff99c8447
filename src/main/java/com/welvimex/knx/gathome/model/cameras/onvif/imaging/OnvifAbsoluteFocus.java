/*
 * Models an absolute focus move with a required Position and an optional Speed, both read from a
 * ksoap2 SoapObject and written back through KvmSerializable. The parsing constructor scans child
 * elements by name and accepts either a SoapPrimitive, whose text is parsed, or a ready Float.
 * Writing uses a fixed order of Position then Speed, with an unset Speed omitted from the output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAbsoluteFocus extends AttributeContainer implements Serializable, KvmSerializable {
    public Float Position;
    public Float Speed;

    public OnvifAbsoluteFocus() {
        this.Position = Float.valueOf(0.0f);
    }

    public OnvifAbsoluteFocus(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        // Position defaults to zero so index 0 has a value even when the input has no Position
        // element.
        this.Position = Float.valueOf(0.0f);
        if (obj != null) {
            // Any non-null argument that is not an AttributeContainer throws ClassCastException;
            // non-SoapObject containers keep the defaults.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Position")) {
                        // Only an exact SoapPrimitive is parsed as text; a value of any other type
                        // than Float is ignored and the field keeps its earlier value.
                        if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) value;
                            if (soapPrimitive.toString() != null) {
                                // Text that is not a valid float, such as an empty string, throws
                                // NumberFormatException out of the constructor; a later duplicate
                                // element overwrites an earlier one.
                                this.Position = new Float(soapPrimitive.toString());
                            }
                        } else if (value != null && (value instanceof Float)) {
                            this.Position = (Float) value;
                        }
                    } else if (propertyInfo.name.equals("Speed")) {
                        if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive speedPrimitive = (SoapPrimitive) value;
                            if (speedPrimitive.toString() != null) {
                                this.Speed = new Float(speedPrimitive.toString());
                            }
                        } else if (value != null && (value instanceof Float)) {
                            this.Speed = (Float) value;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Index 0 returns Position as stored; index 1 returns SoapPrimitive.NullSkip when Speed is
        // unset so ksoap2 leaves the element out; other indices give null.
        return i == 0 ? this.Position : i == 1 ? this.Speed == null ? SoapPrimitive.NullSkip : this.Speed : null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = Float.class;
            propertyInfo.name = "Position";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            propertyInfo.type = Float.class;
            propertyInfo.name = "Speed";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
