/*
 * Holds a display capability record with a service address and a layout flag, read from a ksoap2
 * SoapObject and written back through the KvmSerializable index protocol. The constructor copies
 * XAddr and FixedLayout from matching children and puts every other child into the any list. The
 * index methods then expose XAddr at 0, FixedLayout at 1 and the any entries from 2 onwards, in
 * arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDisplayCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    public String XAddr;
    /**
     * Stays false when the FixedLayout element is missing or its value is null.
     */
    public Boolean FixedLayout = false;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifDisplayCapabilities() {
        super();
    }

    public OnvifDisplayCapabilities(Object o, OnvifExtendedSoapSerializationEnvelope netInfo) {
        super();

        // Null gives a default object. A non-AttributeContainer argument throws
        // ClassCastException, and a container that is not a SoapObject leaves the defaults.
        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;

        if (soapObject instanceof SoapObject) {
            SoapObject sj = (SoapObject) soapObject;
            int cnt = sj.getPropertyCount();
            for (int i = 0; i < cnt; ++i) {
                PropertyInfo sp = sj.getPropertyInfo(i);
                Object value = sp.getValue();
                if (sp.name.equals("XAddr")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.XAddr = j.toString();
                        }
                    } else if (value != null) {
                        this.XAddr = value.toString();
                    }
                } else if (sp.name.equals("FixedLayout")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            // Boolean.valueOf is true only for the text "true" in any letter case,
                            // so "1" yields false and no other text throws.
                            this.FixedLayout = Boolean.valueOf(j.toString());
                        }
                    } else if (value != null && value instanceof Boolean) {
                        // A non-null value of another type, such as an Integer, is ignored, and
                        // the flag keeps its prior value.
                        this.FixedLayout = (Boolean) value;
                    }
                } else {
                    this.any.add(sp);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.XAddr;
        }
        if (index == 1) {
            return this.FixedLayout;
        }
        // For example, with three extras the count is 5 and indexes 2 to 4 return any.get(0) to
        // any.get(2). Index 5 or a negative index returns null.
        if (index >= 2 && index < this.any.size() + 2) {
            return this.any.get(index - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2 + this.any.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FixedLayout";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // An any entry reports the type, name and namespace it was parsed with. Indexes outside 0
        // to count minus one leave info unchanged.
        if (index >= 2 && index < this.any.size() + 2) {
            PropertyInfo pi = this.any.get(index - 2);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setProperty(int index, Object value) {

    }

}
