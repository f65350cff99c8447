/*
 * Keeps every child element of a subscription policy as read from a SOAP message, in document
 * order and with duplicates, and gives them back unchanged when ksoap2 writes the object; its
 * property count is the number of stored children.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifEventSubscription_SubscriptionPolicy extends AttributeContainer implements Serializable,
        KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifEventSubscription_SubscriptionPolicy() {
        super();
    }

    /**
     * Extends AttributeContainer directly, so no parent parsing takes place; a non-null argument
     * must be an AttributeContainer, and only a SoapObject adds children.
     */
    public OnvifEventSubscription_SubscriptionPolicy(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;
        if (soapObject instanceof SoapObject) {
            SoapObject sp = (SoapObject) soapObject;
            int count = sp.getPropertyCount();

            for (int i = 0; i < count; i++) {
                PropertyInfo info = sp.getPropertyInfo(i);
                Object value = info.getValue();
                this.any.add(info);

            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Out-of-range indices, negative ones included, give null rather than an exception.
        if (index >= 0 && index < any.size() + 0)
            return this.any.get(index + 0).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Out-of-range indices leave info as it was passed in.
        if (index >= 0 && index < this.any.size() + 0) {
            info.type = this.any.get(index + 0).type;
            info.name = this.any.get(index + 0).name;
            info.namespace = this.any.get(index + 0).namespace;
        }
    }

    /**
     * Ignored, so the list changes only through the constructor or direct use of any.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
