/*
 * Represents a device entity element whose only mapped data is its token attribute. The
 * constructor copies that attribute into token, and the attribute methods publish it back as a
 * single attribute named token. The property methods report no child elements, so the object
 * serializes as an element that carries just that attribute.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDeviceEntity extends AttributeContainer implements Serializable, KvmSerializable {
    public String token;

    public OnvifDeviceEntity(){}

    public OnvifDeviceEntity(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {

        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramSoapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
            }
        }
        // The attribute is read whether or not the input is a SoapObject. A missing or null-valued
        // token attribute leaves token null.
        if (inObj.hasAttribute("token")) {
            Object obj = inObj.getAttribute("token");
            if (obj == null)
                return;
            this.token = obj.toString();
        }
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        // With a count of zero the serializer asks for no properties, so getProperty and
        // getPropertyInfo are never used for content.
        return 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public int getAttributeCount() {
        // The count stays at one even when token is null; getAttributeInfo then sets the name but
        // no value.
        return 1;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.name = "token";
            info.namespace = "";
            if (this.token == null)
                return;
            info.setValue(this.token);
        }
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }
}
