/*
 * Models a continuous focus move that carries a single Speed, read from a ksoap2 SoapObject and
 * written back through KvmSerializable. Speed starts at zero, is replaced by a matching child
 * element's value, and is exposed as the only property at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifContinuousFocus extends AttributeContainer implements Serializable, KvmSerializable {
    public Float Speed;

    public OnvifContinuousFocus() {
        this.Speed = Float.valueOf(0.0f);
    }

    public OnvifContinuousFocus(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        // The zero default keeps index 0 non-null when the input has no Speed element.
        this.Speed = Float.valueOf(0.0f);
        if (obj != null) {
            // A non-null argument that is not an AttributeContainer throws ClassCastException;
            // other containers keep the default.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Speed")) {
                        // SoapPrimitive text is parsed as a float, and bad text throws
                        // NumberFormatException; a Float value is used directly, and other types
                        // are ignored.
                        if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive soapPrimitive = (SoapPrimitive) value;
                            if (soapPrimitive.toString() != null) {
                                this.Speed = new Float(soapPrimitive.toString());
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
        if (i == 0) {
            // Speed is returned as stored, without a NullSkip marker, so a null set by a caller is
            // passed on as is.
            return this.Speed;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is fixed at 1 because Speed is the only element written.
        return 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = Float.class;
            propertyInfo.name = "Speed";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
