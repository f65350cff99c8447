/*
 * Holds the arbitrary child elements of an ONVIF defogging extension as raw PropertyInfo entries
 * in any, in document order. The constructor copies every child of a SoapObject input into any.
 * The property methods expose the entries back by the same position, so writing the object out
 * repeats what was read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDefoggingExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifDefoggingExtension() {
    }

    public OnvifDefoggingExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soap.getPropertyInfo(i0);
                info.getValue();
                this.any.add(info);
            }
        }
    }

    /**
     * cnt is the index where the any entries begin, 0 here since there are no fixed properties.
     * Index 2 returns the value of any.get(2), and an index past the end of the list returns null.
     */
    public Object getProperty(int arg0) {
        int cnt = 0;
        if ((arg0 >= cnt) && (arg0 < cnt + this.any.size()))
            return this.any.get(arg0 - cnt).getValue();
        return null;
    }

    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    /**
     * Only type, name and namespace are copied from the stored entry; an out-of-range index leaves
     * info untouched.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        int cnt = 0;
        if ((propertyIndex >= cnt) && (propertyIndex < cnt + this.any.size())) {
            PropertyInfo temp = this.any.get(propertyIndex - cnt);
            info.type = temp.type;
            info.name = temp.name;
            info.namespace = temp.namespace;
        }
    }

    public void setProperty(int arg0, Object arg1) {
    }
}
