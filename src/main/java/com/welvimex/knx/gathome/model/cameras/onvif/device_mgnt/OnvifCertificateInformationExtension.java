/*
 * Holds an open-ended extension element as a list of raw PropertyInfo children, with no named
 * fields. Parsing copies every child of a SoapObject into any, in order. The KvmSerializable
 * methods replay that list by index, so the count, values and names a serializer sees are exactly
 * those that were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class OnvifCertificateInformationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any;

    public OnvifCertificateInformationExtension() {
        any = new ArrayList<PropertyInfo>();
    }

    /**
     * any is created before the null check, so it is never null, even for a null source or a
     * container that is not a SoapObject. A non-null source that is not an AttributeContainer
     * still makes the cast throw.
     */
    public OnvifCertificateInformationExtension(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        any = new ArrayList<PropertyInfo>();
        if (source == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) source;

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

    @Override
    public Object getProperty(int index) {
        // The offset is zero because no fixed properties come before the list. For example, with
        // three stored children, indexes 0..2 return values and 3 returns null.
        if (index >= 0 && index < any.size() + 0) {
            return any.get(index - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied into info, and an out-of-range index leaves it
        // untouched.
        if (index >= 0 && index < any.size() + 0) {
            PropertyInfo temp = any.get(index - 0);
            info.type = temp.type;
            info.name = temp.name;
            info.namespace = temp.namespace;
        }
        ;
    }

}
