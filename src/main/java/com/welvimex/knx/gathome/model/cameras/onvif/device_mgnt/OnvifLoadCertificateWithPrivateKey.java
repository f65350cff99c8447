/*
 * Holds a list of certificate-with-private-key entries that ksoap2 reads and writes as one
 * repeated element. Each list slot is one property, and every slot shares the same element name,
 * type and namespace. The response constructor turns each structured child of a parsed SOAP object
 * into an entry through the envelope.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * CertificateWithPrivateKey复合列表
 */
public class OnvifLoadCertificateWithPrivateKey extends Vector<OnvifCertificateWithPrivateKey> implements KvmSerializable{

    @Override
    public Object getProperty(int index) {
        // A null slot comes back as the nil marker, so ksoap2 writes an explicit nil element
        // instead of dropping that position.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // The index is ignored and every entry is described the same way, which makes the list
        // serialize as repeated CertificateWithPrivateKey elements.
        info.name = "CertificateWithPrivateKey";
        info.type = OnvifCertificateWithPrivateKey.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    public OnvifLoadCertificateWithPrivateKey(){

    }

    public OnvifLoadCertificateWithPrivateKey(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {

        if(response == null) return;
        // The response must be a SoapObject; anything else fails here with a ClassCastException.
        SoapObject RespObj = (SoapObject)response;
        for (int i = 0; i < RespObj.getPropertyCount(); i++)
        {
            Object pp=RespObj.getProperty(i);
            // Null children and children that are not AttributeContainer instances are skipped, so
            // the list can be shorter than the response's child count.
            if(pp!=null && pp instanceof AttributeContainer){
                this.add((OnvifCertificateWithPrivateKey)envelope.get((AttributeContainer)RespObj.getProperty(i),OnvifCertificateWithPrivateKey.class));
            }

        }
    }
}
