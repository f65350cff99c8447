/*
 * Lists the backlight compensation modes a device offers and the allowed Level range, read from a
 * ksoap2 SoapObject and written back through KvmSerializable. The parsing constructor appends one
 * enum per Mode child and builds Level through the envelope's get. For writing, Level sits at
 * index 0 and the modes fill indices 1 onward, so the property count grows with the list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensationOptions20 extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifFloatRange Level;
    public ArrayList<OnvifEnums.BacklightCompensationMode> Mode;

    public OnvifBacklightCompensationOptions20() {
        this.Mode = new ArrayList();
    }

    public OnvifBacklightCompensationOptions20(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        this.Mode = new ArrayList();
        if (obj != null) {
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("Mode")) {
                        // The list is created again only if it was cleared to null between field
                        // initialisation and parsing.
                        if (this.Mode == null) {
                            this.Mode = new ArrayList();
                        }
                        // Each Mode element adds one entry through fromString, keeping order and
                        // duplicates; a null value throws NullPointerException.
                        this.Mode.add(OnvifEnums.BacklightCompensationMode.fromString(value.toString()));
                    } else if (propertyInfo.name.equals("Level")) {
                        // A repeated Level element replaces the earlier range built by the
                        // envelope.
                        this.Level = (OnvifFloatRange) onvifExtendedSoapSerializationEnvelope.get(value, OnvifFloatRange.class);
                    }
                }
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // With two modes: index 0 gives Level or SoapPrimitive.NullSkip, 1 gives get(0), 2 gives
        // get(1), and 3 gives null.
        return i == 0 ? this.Level == null ? SoapPrimitive.NullSkip : this.Level : (i < 1 || i >= this.Mode.size() + 1) ? null : this.Mode.get(i - 1);
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        // One slot for Level plus one per mode, so an empty list still reports 1.
        return this.Mode.size() + 1;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.type = OnvifFloatRange.class;
            propertyInfo.name = "Level";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Indices from 1 onward are described as string Mode elements in the schema namespace.
        if (i >= 1 && i <= this.Mode.size() + 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Mode";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
