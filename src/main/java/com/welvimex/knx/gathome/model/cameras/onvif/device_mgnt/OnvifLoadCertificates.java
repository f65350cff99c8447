/*
 * Holds a list of device certificates that maps to repeated NVTCertificate elements for ksoap2.
 * The slot count equals the list size, and every slot uses one shared type description. The
 * response constructor converts each structured child of a parsed response into a certificate
 * through the envelope.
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
 * NVTCertificate的列表
 */
public class OnvifLoadCertificates extends Vector<OnvifCertificate> implements KvmSerializable{

    @Override
    public Object getProperty(int index) {
        // Null entries become the nil element marker, so their position is still written.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Every index gets the same name and the index argument is unused.
        info.name = "NVTCertificate";
        info.type = OnvifCertificate.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    public OnvifLoadCertificates(){

    }

    public OnvifLoadCertificates(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {

        if(response == null) return;
        // Throws ClassCastException if the response is not a SoapObject.
        SoapObject RespObj = (SoapObject)response;
        for (int i = 0; i < RespObj.getPropertyCount(); i++)
        {
            Object pp=RespObj.getProperty(i);
            // Children that are not containers are ignored, and the kept entries stay in response
            // order.
            if(pp!=null && pp instanceof AttributeContainer){
                this.add((OnvifCertificate)envelope.get((AttributeContainer)RespObj.getProperty(i),OnvifCertificate.class));
            }
        }
    }
}
