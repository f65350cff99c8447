/*
 * Describes the allowed speed range for continuous focus as a single OnvifFloatRange. The parsing
 * constructor lets the envelope's get convert the Speed child into that range, and the
 * KvmSerializable methods expose it as the only property at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifContinuousFocusOptions extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifFloatRange Speed;

    public OnvifContinuousFocusOptions() {
    }

    public OnvifContinuousFocusOptions(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        if (obj != null) {
            // Casting fails with ClassCastException for a non-null argument of another type; a
            // non-SoapObject container leaves Speed null.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Speed")) {
                        // The envelope builds the range from the raw value; a repeated Speed
                        // element replaces the earlier one.
                        this.Speed = (OnvifFloatRange) onvifExtendedSoapSerializationEnvelope.get(value, OnvifFloatRange.class);
                    }
                }
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        if (i == 0) {
            // Speed is returned even when null; any other index gives null.
            return this.Speed;
        }
        return null;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 1;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = OnvifFloatRange.class;
            propertyInfo.name = "Speed";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
