/*
 * Maps a topic element that has one more attribute, parent, on top of everything OnvifTopicType
 * already reads and writes. The base constructor parses the child elements and the name,
 * messageTypes and final attributes, and this constructor then reads only parent. Elements are
 * serialized exactly as the base type lays them out, and parent is added as one more attribute
 * after the base's.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifTopicNamespaceType_Topic extends OnvifTopicType implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    public OnvifTopicNamespaceType_Topic(){}
    public OnvifTopicNamespaceType_Topic(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
        // Stops here for a null response, as the base constructor also does.
        if (response == null) return;
        SoapObject j = null;
        org.ksoap2.serialization.AttributeContainer soapI = (org.ksoap2.serialization.AttributeContainer)response;
        if (soapI instanceof SoapObject)
        {
            j = ((SoapObject)soapI);
            for (int i = 0; i < j.getPropertyCount(); i++)
            {
                PropertyInfo pi = j.getPropertyInfo(i);
                final Object __nodeval = pi.getValue();
            }
        }
        if (soapI.hasAttribute("parent"))
        {
            Object value = soapI.getAttribute("parent");
            if (value != null)
            {
                // The attribute text is stored as given, and its form is not checked.
                parent = value.toString();
            }
        }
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
    /**
     * Holds the parent attribute, or null when the response had none, in which case the attribute
     * is written with a name but no value.
     */
    public String parent;
    @Override
    public int getAttributeCount()
    {
        // Reports the base type's attributes plus one of its own, and the indexes that
        // getAttributeInfo assigns start after the base type's own attributes.
        return super.getAttributeCount() + 1;
    }
    @Override
    public void getAttribute(int index, AttributeInfo info)
    {
    }
    @Override
    public void setAttribute(AttributeInfo info)
    {
    }
    @Override
    public void getAttributeInfo(int index, AttributeInfo info)
    {
        int count = super.getAttributeCount();
        // parent takes the first index after the base type's attributes, so with OnvifTopicType
        // reporting 3 it is index 3. Lower indexes are answered by the base type, and a value is
        // set only when parent is non-null.
        if (index == 0 + count) { info.name = "parent"; info.namespace = ""; if (parent != null) info.setValue(parent);}
        if (index < count) super.getAttributeInfo(index, info);
    }
}
