/*
 * Describes the allowed Position and Speed ranges for absolute focus, each as an OnvifFloatRange.
 * The parsing constructor hands each matching child element to the envelope's get to build the
 * range object. The KvmSerializable methods expose Position at index 0 and Speed at index 1, and
 * leave an unset Speed out of the output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAbsoluteFocusOptions extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifFloatRange Position;
    public OnvifFloatRange Speed;

    public OnvifAbsoluteFocusOptions() {
    }

    public OnvifAbsoluteFocusOptions(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        if (obj != null) {
            // A non-null argument of another type fails this cast with ClassCastException; a
            // container that is not a SoapObject leaves both ranges null.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Position")) {
                        // Conversion is delegated to the envelope, which receives the raw value
                        // and the target class; a repeated element replaces the earlier range.
                        this.Position = (OnvifFloatRange) onvifExtendedSoapSerializationEnvelope.get(value, OnvifFloatRange.class);
                    } else if (propertyInfo.name.equals("Speed")) {
                        this.Speed = (OnvifFloatRange) onvifExtendedSoapSerializationEnvelope.get(value, OnvifFloatRange.class);
                    }
                }
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // Position is returned even when null, while a null Speed becomes SoapPrimitive.NullSkip
        // so the serializer skips it; indices other than 0 and 1 give null.
        return i == 0 ? this.Position : i == 1 ? this.Speed == null ? SoapPrimitive.NullSkip : this.Speed : null;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 2;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = OnvifFloatRange.class;
            propertyInfo.name = "Position";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            propertyInfo.type = OnvifFloatRange.class;
            propertyInfo.name = "Speed";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
