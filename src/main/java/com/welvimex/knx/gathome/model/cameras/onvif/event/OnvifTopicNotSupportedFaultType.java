/*
 * Represents a fault that adds no elements or attributes of its own to OnvifBaseFaultType. The
 * base type does all the parsing and serialization, and every property index passes straight
 * through to it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.PropertyInfo;

public class OnvifTopicNotSupportedFaultType extends OnvifBaseFaultType implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    public OnvifTopicNotSupportedFaultType(){}
    public OnvifTopicNotSupportedFaultType(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
        if (response == null) return;
        // A response that is not an AttributeContainer makes this cast throw ClassCastException,
        // after the base constructor has already run.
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
