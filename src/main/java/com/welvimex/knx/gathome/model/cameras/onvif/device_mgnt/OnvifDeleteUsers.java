/*
 * Holds user name strings as a serializable Vector, with each entry written as a Username element
 * in the ONVIF device namespace. The constructor fills the list from a parsed SOAP object, and the
 * KvmSerializable methods hand the entries to the serializer by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDeleteUsers extends Vector<String> implements KvmSerializable {
    public OnvifDeleteUsers() {
    }

    public OnvifDeleteUsers(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        // The input must be a SoapObject. Each non-null child that is an AttributeContainer
        // contributes its toString text, and every other child is skipped.
        SoapObject soapObject = (SoapObject) paramSoapObject;

        int contentSize = soapObject.getPropertyCount();
        for (int i1 = 0; i1 < contentSize; i1++) {
            Object soapChild = soapObject.getProperty(i1);
            if (soapChild != null) {
                if (soapChild instanceof AttributeContainer) {
                    add(((AttributeContainer) soapObject.getProperty(i1)).toString());
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Null entries become a nil element; an out-of-range index throws rather than returning
        // null.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "Username";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
