/*
 * Holds an extension element whose children are not interpreted: each child property is kept whole
 * as a PropertyInfo and given back by position when serialized. The reading constructor fills the
 * list in document order. getPropertyCount, getPropertyInfo and getProperty all index into that
 * same list, so they stay aligned as long as the list is not changed between calls.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSourceIdentificationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Raw child properties in arrival order; non-null after either constructor.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifSourceIdentificationExtension() {
        super();
        any =new ArrayList<PropertyInfo>();
    }

    public OnvifSourceIdentificationExtension(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        any =new ArrayList<PropertyInfo>();
        if (inObj == null) return;
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                // The whole PropertyInfo is stored, so name and namespace survive for writing
                // back.
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        int cnt =  0;
        // cnt is the number of fixed fields ahead of the open list, zero here, so index i maps
        // straight to any[i]; an out-of-range index gives null.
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
            // Copies the stored type, name and namespace onto the caller's info so the child is
            // written back under its original qualified name.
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
