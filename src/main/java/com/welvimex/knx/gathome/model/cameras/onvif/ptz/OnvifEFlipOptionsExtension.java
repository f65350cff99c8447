/*
 * Keeps every child of the EFlip options' extension element as a raw PropertyInfo and writes them
 * out again in the same order. The constructor fills any, and getProperty, getPropertyCount and
 * getPropertyInfo all index into that one list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Extension point of the EFlip options.
 */

public class OnvifEFlipOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifEFlipOptionsExtension() {}

    /**
     * Adds each child to any, whatever its name. A null input or a non-SoapObject container leaves
     * the list empty, so nothing is written.
     */
    public OnvifEFlipOptionsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
                any.add(info);
            }
        }
    }

    /**
     * Unparsed child properties
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    @Override
    public Object getProperty(int index) {
        // Indexes from 0 to size minus 1 return the stored value; all others, negatives included,
        // return null.
        if (index >= 0+0 && index < any.size() + 0) {
            return any.get(index - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index >= 0+0 && index < any.size() + 0) {
            // Copies the stored entry's type, name and namespace; the value comes from
            // getProperty.
            PropertyInfo data = any.get(index - 0);
             info.type = data.type;
             info.name = data.name;
             info.namespace = data.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
