/*
 * Models backlight compensation as a Mode and an optional Level, read from a ksoap2 SoapObject and
 * written back through KvmSerializable. The parsing constructor matches children by name, turning
 * SoapPrimitive text into the enum with fromString or into a Float. When written, Mode goes out as
 * its string form at index 0 and Level follows at index 1, with unset values skipped.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation20 extends AttributeContainer implements Serializable, KvmSerializable {
    public Float Level;
    public OnvifEnums.BacklightCompensationMode Mode;

    public OnvifBacklightCompensation20() {
        // Mode starts as OFF so a fresh object serializes a defined mode without further setup.
        this.Mode = OnvifEnums.BacklightCompensationMode.OFF;
    }

    public OnvifBacklightCompensation20(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        // The same OFF default applies before parsing, so input without a Mode element keeps OFF.
        this.Mode = OnvifEnums.BacklightCompensationMode.OFF;
        if (obj != null) {
            // This cast throws ClassCastException for a non-null argument that is not an
            // AttributeContainer; other containers keep the defaults.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Mode")) {
                        // A SoapPrimitive's text goes through
                        // BacklightCompensationMode.fromString, while a value that is already the
                        // enum is taken as is; any other type leaves Mode unchanged.
                        if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) value;
                            if (soapPrimitive.toString() != null) {
                                this.Mode = OnvifEnums.BacklightCompensationMode.fromString(soapPrimitive.toString());
                            }
                        } else if (value != null && (value instanceof OnvifEnums.BacklightCompensationMode)) {
                            this.Mode = (OnvifEnums.BacklightCompensationMode) value;
                        }
                    } else if (propertyInfo.name.equals("Level")) {
                        if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive levelPrimitive = (SoapPrimitive) value;
                            if (levelPrimitive.toString() != null) {
                                // Level text that cannot be parsed as a float throws
                                // NumberFormatException; if several Level elements appear, the
                                // last one wins.
                                this.Level = new Float(levelPrimitive.toString());
                            }
                        } else if (value != null && (value instanceof Float)) {
                            this.Level = (Float) value;
                        }
                    }
                }
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // Mode is sent as toString() to match the string type declared in getPropertyInfo, or as
        // SoapPrimitive.NullSkip when null; a null Level is also NullSkip, and indices past 1 give
        // null.
        return i == 0 ? this.Mode != null ? this.Mode.toString() : SoapPrimitive.NullSkip : i == 1 ? this.Level == null ? SoapPrimitive.NullSkip : this.Level : null;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 2;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            // Mode is described as a string property, which is why getProperty converts the enum
            // before returning it.
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Mode";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            propertyInfo.type = Float.class;
            propertyInfo.name = "Level";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
