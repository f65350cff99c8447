/*
 * Keeps every child element of a nested network interface extension unchanged in `any` and exposes
 * them back for writing in the same order. The parsing constructor copies each child PropertyInfo
 * without looking at its name, and getPropertyCount, getProperty and getPropertyInfo index that
 * one list directly.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifNetworkInterfaceExtension2 extends AttributeContainer implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifNetworkInterfaceExtension2() {
    }

    public OnvifNetworkInterfaceExtension2(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null input, or one that is not a SoapObject, leaves `any` empty, so the object writes
        // no children.
        if (unwrap == null) return;
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                propInfo.getValue();

                any.add(propInfo);
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Valid indices run from 0 to any.size() - 1; any other index returns null.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
            return this.any.get(propertyIndex + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
            // The stored name, namespace and type are copied out so each element is written under
            // the name it was read with.
            PropertyInfo temp = any.get(propertyIndex + 0);
            info.type = temp.type;
            info.name = temp.name;
            info.namespace = temp.namespace;
        }
    }

}
