/*
 * Represents a fault that adds nothing to OnvifBaseFaultType. The base type parses and serializes
 * everything, and every property index and the property count are answered by the base type alone.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.PropertyInfo;

public class OnvifUnableToGetMessagesFaultType extends OnvifBaseFaultType implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    public OnvifUnableToGetMessagesFaultType(){}
    public OnvifUnableToGetMessagesFaultType(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
        if (response == null) return;
        // If response is not an AttributeContainer, this cast throws ClassCastException once the
        // base constructor has completed.
        org.ksoap2.serialization.AttributeContainer soapI = (org.ksoap2.serialization.AttributeContainer)response;
    }
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        return super.getProperty(propertyIndex);
    }
    @Override
    public int getPropertyCount()
    {
        int count = super.getPropertyCount();
        return 0 + count;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        super.getPropertyInfo(propertyIndex, arg1, info);
    }
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
    }
}
