/*
 * Keeps every child of an ONVIF extension element as the PropertyInfo the parser produced, in
 * document order, and hands them back for writing. The constructor fills any once.
 * getPropertyCount, getPropertyInfo and getProperty then index straight into that list, so index i
 * always refers to the i-th stored child.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIrCutFilterAutoAdjustmentExtension extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Holds the whole PropertyInfo rather than only its value, so the name, namespace and type are
     * still available to getPropertyInfo.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    //Constructor
    public OnvifIrCutFilterAutoAdjustmentExtension() {
    }

    public OnvifIrCutFilterAutoAdjustmentExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                 {
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Out-of-range indexes, including negative ones, return null instead of throwing.
        if (0 <= index && index < 0 + any.size()) {
            return any.get(index-0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied here; the value is read separately through
        // getProperty. An index outside the list leaves info untouched.
        if (0 <= index && index < 0 + any.size()) {
            PropertyInfo tmp = any.get(index-0);
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
