/*
 * Keeps every child property of a filter element as a raw PropertyInfo, in document order, and
 * writes them back by position without interpreting them. getPropertyCount, getProperty and
 * getPropertyInfo all read the same list, so a change to the list changes all three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifFilterType
extends AttributeContainer
    implements Serializable, KvmSerializable
{

    /**
     * Each entry is the parsed PropertyInfo itself, carrying its name, namespace, type and value.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    public OnvifFilterType(){}

    public OnvifFilterType(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        AttributeContainer soap = (AttributeContainer)soapObject;
        if (soap instanceof SoapObject){
        SoapObject object = (SoapObject) soap;
        int size = object.getPropertyCount();
        for (int i=0;i<size;i++) {
            PropertyInfo pi = object.getPropertyInfo(i);
            pi.getValue();
            any.add(pi);
        }
        }
        }

    public Object getProperty(int index) {
        // Index i maps directly to list entry i. A negative or too-large index returns null.
        if ((index >= 0) && (index < any.size()+0)) {
            return any.get(index-0).getValue();
        }
        return null;
    }

    public void setProperty(int i, Object obj){}
    public int getPropertyCount() {
        return any.size() + 0;
    }

    /**
     * Only type, name and namespace are copied. An index out of range leaves info untouched.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info){
        if ((index >= 0) && (index < any.size()+0)) {
            PropertyInfo pi = any.get(index-0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace= pi.namespace;
        }
    }

}
