/*
 * Keeps an open-ended ONVIF extension element by storing every child property of the incoming
 * SoapObject in the list any, in order, and replaying them by position when serialized. The
 * constructor fills the list, and the index-based serialization methods read it, with index i
 * mapped directly to list position i.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifNetworkCapabilitiesExtension2 extends AttributeContainer implements Serializable, KvmSerializable {


    //<any> vector
    public ArrayList<PropertyInfo> any;

    public OnvifNetworkCapabilitiesExtension2() {
        any = new ArrayList<PropertyInfo>();
    }

    public OnvifNetworkCapabilitiesExtension2(Object paramSoapElement, OnvifExtendedSoapSerializationEnvelope context) {
        any = new ArrayList<PropertyInfo>();
        if (paramSoapElement == null) return;
        AttributeContainer obj = (AttributeContainer) paramSoapElement;
        if ((obj instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) obj;
            int size = soapObject.getPropertyCount();
            // Every child is kept, including repeated names, in document order, and no names are
            // inspected.
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();
                //Property does not match any explicit attribute
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        int index = 0;
        // The offset is 0, so with three stored children i = 2 returns the third child's value,
        // and i = 3 or any negative i returns null.
        if ((i >= index) && (i < (index + any.size())))
            return any.get(i - index).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        int index = 0;
        if ((i >= index) && (i < (index + any.size()))) {
            PropertyInfo anyInfo = any.get(i - index);
            // The name, namespace and type are copied from the stored info so that each child is
            // written back under its original qualified name.
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }
    }

    @Override
    public void setProperty(int i, Object value) {

    }




}
