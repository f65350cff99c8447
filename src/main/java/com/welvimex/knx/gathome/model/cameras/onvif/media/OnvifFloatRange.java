/*
 * Holds a minimum and maximum float pair for exchange over ksoap2. The two-argument constructor
 * fills Min and Max from a parsed SoapObject. The KvmSerializable methods then present the pair
 * back to the serializer as two indexed properties. Index 0 is Min and index 1 is Max in both
 * getProperty and getPropertyInfo, so the two methods must change together. setProperty ignores
 * its arguments, so values arrive only through the constructor or the public fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifFloatRange extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Starts at 0 rather than null, so a response without a Min element reads as 0.
     */
    public Float Min = 0f;

    public Float Max = 0f;

    public OnvifFloatRange() {
    }

    ;

    /**
     * Walks each child element once and matches it by name; children other than Min and Max are
     * dropped. A null source returns with both defaults kept. A container that is not a SoapObject
     * also keeps the defaults, and a source that is not an AttributeContainer at all throws
     * ClassCastException at the cast. A repeated Min or Max overwrites the earlier value, so the
     * last one wins.
     */
    public OnvifFloatRange(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;

        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int propertiesCnt = soapObj.getPropertyCount();
            for (int i = 0; i < propertiesCnt; i++) {
                PropertyInfo propertyInfo = soapObj.getPropertyInfo(i);
                Object value = propertyInfo.getValue();
                if (propertyInfo.name.equals("Min")) {
                    // The class is compared exactly, so text primitives are parsed with Float's
                    // string constructor. For example, "2.5" gives 2.5f, and non-numeric text
                    // throws NumberFormatException out of the constructor.
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            this.Min = new Float(valuePrim.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        this.Min = (Float) value;
                    }
                } else if (propertyInfo.name.equals("Max")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            this.Max = new Float(valuePrim.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        this.Max = (Float) value;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Any index other than 0 or 1 returns null.
        if (index == 0)
            return this.Min;
        if (index == 1)
            return this.Max;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Fills the caller's info in place; indexes other than 0 and 1 leave it unchanged.
        if (index == 0) {
            info.type = Float.class;

            info.name = "Min";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;

            info.name = "Max";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // do nothing
    }

}
