/*
 * Holds 802.1X configuration token strings as a serializable Vector, with each entry written as a
 * Dot1XConfigurationToken element in the ONVIF device namespace. The constructor copies entries in
 * from a parsed SOAP object, and the KvmSerializable methods expose them by index for sending.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDeleteDot1XConfiguration extends Vector<String> implements KvmSerializable {
    public OnvifDeleteDot1XConfiguration() {
    }

    public OnvifDeleteDot1XConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A non-SoapObject argument throws ClassCastException here. Children that are null or are
        // not AttributeContainer instances are skipped, and the rest are kept as text.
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
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every index gets the same name, type and namespace, because all entries are strings of
        // one element kind.
        info.name = "Dot1XConfigurationToken";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
