/*
 * Keeps every child of a PSK extension element as a raw PropertyInfo and writes them back
 * unchanged. The constructor fills the any list in document order. getProperty, getPropertyCount
 * and getPropertyInfo all index straight into that list, so output position i is the i-th child
 * that was read.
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
 * Extension point for PSK types.
 */

public class OnvifDot11PSKSetExtension extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifDot11PSKSetExtension() {}

    /**
     * Copies each child into any, whatever its name. A null input or a non-SoapObject container
     * leaves the list empty.
     */
    public OnvifDot11PSKSetExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
        // Valid indexes run from 0 to size minus 1; any other index, negative ones included,
        // returns null.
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
            // Copies only the type, name and namespace into the caller's info; the value itself
            // comes from getProperty.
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
