/*
 * Extends the token-only device entity with the arbitrary child elements of an ONVIF digital
 * input, kept as raw PropertyInfo entries in any. The superclass constructor reads token first.
 * This constructor then copies every child of a SoapObject input into any. Property indices start
 * after the superclass's properties, which number zero.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDigitalInput extends OnvifDeviceEntity implements Serializable, KvmSerializable
{
    public OnvifDigitalInput() {}

    public OnvifDigitalInput(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(soapObject, envelope);
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer)soapObject;
        if ((container instanceof SoapObject))
        {
            SoapObject object = (SoapObject)container;
            int propertyCount = object.getPropertyCount();
            for (int i = 0; i < propertyCount; i++)
            {
                PropertyInfo propertyInfo = object.getPropertyInfo(i);
                propertyInfo.getValue();
                this.any.add(propertyInfo);
            }
        }
    }

    /**
     * Field initializers run after super() and before the rest of the constructor body, so any
     * already exists when the constructor's loop adds to it.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public Object getProperty(int index)
    {
        // offset is the superclass property count, 0, so index 1 maps to any.get(1). Indices
        // outside the list fall through to the superclass, which returns null.
        int offset = super.getPropertyCount() + 0;
        if ((index >= offset) && (index < offset + this.any.size())) {
            return this.any.get(index - offset).getValue();
        }
        return super.getProperty(index);
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount() + 0 + this.any.size();
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        int offset = super.getPropertyCount() + 0;
        if ((index >= offset) && (index < offset + this.any.size()))
        {
            PropertyInfo anyInfo = this.any.get(index - offset);
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }
        // The superclass call runs for every index but fills nothing, so the entries copied from
        // any remain.
        super.getPropertyInfo(index, hashtable, info);
    }

    public void setProperty(int index, Object value) {}
}
