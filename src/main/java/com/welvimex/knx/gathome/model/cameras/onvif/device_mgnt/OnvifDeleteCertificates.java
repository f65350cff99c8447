/*
 * Holds certificate ID strings as a Vector that ksoap2 can serialize, with each entry written as a
 * CertificateID element in the ONVIF device namespace. The constructor fills the list from a
 * parsed SOAP object, and the KvmSerializable methods expose the entries by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDeleteCertificates extends Vector<String> implements KvmSerializable {
    public OnvifDeleteCertificates() {
    }

    public OnvifDeleteCertificates(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        // The argument must be a SoapObject, or the cast throws ClassCastException. Only non-null
        // children that are AttributeContainer instances are added, each as its toString text.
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
        // A null entry is sent as a nil element, and an index outside the vector throws from get.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "CertificateID";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
