/*
 * Keeps an extension element's children uninterpreted: the reading constructor stores every child
 * PropertyInfo in document order, and the serialization methods replay that list by position.
 * getPropertyCount, getPropertyInfo and getProperty index the same list, so they agree only while
 * it is left unchanged between calls.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifToneCompensationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Stored child properties in arrival order; non-null after either constructor.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifToneCompensationExtension() {
        super();
        any =new ArrayList<PropertyInfo>();
    }

    public OnvifToneCompensationExtension(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        any =new ArrayList<PropertyInfo>();
        // Null input leaves the list empty, so the property count is zero.
        if (inObj == null) return;
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                // Name, namespace and value are all kept in the stored PropertyInfo.
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        int cnt =  0;
        // With no fixed fields ahead (cnt is zero), index i maps to any[i]; for example, with two
        // children index 1 returns the second child's value and index 2 returns null.
        if (index >= cnt && index < cnt + any.size()) {
            return any.get(index - cnt).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return  0 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        int cnt =  0;
        if (propertyIndex >= cnt && propertyIndex < cnt + any.size()) {
            PropertyInfo tmpInfo = any.get(propertyIndex - cnt);
            // Copying the stored type, name and namespace lets the child be written under its
            // original qualified name.
            info.type = tmpInfo.type;
            info.name = tmpInfo.name;
            info.namespace = tmpInfo.namespace;
            return;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
