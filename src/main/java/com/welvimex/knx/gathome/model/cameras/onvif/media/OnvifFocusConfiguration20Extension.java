/*
 * Extension holder with no fixed fields. The constructor copies every child element of the parsed
 * SoapObject into any, in order. The KvmSerializable methods expose exactly those entries, with
 * index i being any.get(i), so serialization reproduces whatever was read. setProperty does
 * nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifFocusConfiguration20Extension extends AttributeContainer implements Serializable,
        KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifFocusConfiguration20Extension() {
    }

    /**
     * A null source, or a container that is not a SoapObject, leaves any empty; a non-container
     * source throws ClassCastException.
     */
    public OnvifFocusConfiguration20Extension(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;

        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int propertiesCnt = soapObj.getPropertyCount();
            for (int i = 0; i < propertiesCnt; i++) {
                PropertyInfo propertyInfo = soapObj.getPropertyInfo(i);
                propertyInfo.getValue();
                any.add(propertyInfo);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Out-of-range indexes, including negative ones, return null instead of throwing.
        if (index >= 0 && index < 0 + any.size()) {
            PropertyInfo pi = any.get(index - 0);
            return pi.getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Equals the number of child elements read, or 0 for an instance built empty.
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Out-of-range indexes leave info untouched.
        if (index >= 0 && index < 0 + any.size()) {
            PropertyInfo curmeta = any.get(index - 0);
            info.type = curmeta.type;
            info.name = curmeta.name;
            info.namespace = curmeta.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // do nothing
    }

}
