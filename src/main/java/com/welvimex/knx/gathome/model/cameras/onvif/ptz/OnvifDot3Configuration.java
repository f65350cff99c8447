/*
 * Holds the content of a device configuration element without interpreting it. Each child is
 * stored as a raw PropertyInfo in the any list, and the index methods replay that list in the same
 * order when the object is serialized.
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
 * A place holder for device config alternation
 */

public class OnvifDot3Configuration extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifDot3Configuration() {}

    /**
     * Appends every child to any, in document order. A null input or a non-SoapObject container
     * gives an empty list and a property count of zero.
     */
    public OnvifDot3Configuration(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
        // Only indexes from 0 to size minus 1 return a value; the rest return null.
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
            // Copies the stored entry's type, name and namespace into the caller's info, leaving
            // the value to getProperty.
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
