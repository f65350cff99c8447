/*
 * Models a topic set as its base type plus a list of arbitrary child elements kept in raw form.
 * The constructor puts each child of the response except documentation into any. The property
 * methods then expose those entries at the indexes after the base type's own, so the elements are
 * written back in their original order with their original names and namespaces.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifTopicSetType extends OnvifExtensibleDocumented implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    public OnvifTopicSetType(){}
    public OnvifTopicSetType(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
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
                // documentation is read by the base constructor.
                if (!pi.name.equals("documentation")) any.add(pi);
            }
        }
    }
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        final int i0 = 0 + count;
        // For example, with 1 base property and 3 stored entries, indexes 1 to 3 return the stored
        // values in order, and any other index goes to the base type.
        if (propertyIndex >= i0 && propertyIndex < i0 + any.size()) return this.any.get(propertyIndex - i0).getValue();
        return super.getProperty(propertyIndex);
    }
    @Override
    public int getPropertyCount()
    {
        int count = super.getPropertyCount();
        return 0 + count + any.size();
    }
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        // any
        final int i0 = 0 + count;
        if (propertyIndex >= i0 && propertyIndex < i0 + this.any.size())
        {
            // The stored PropertyInfo supplies the type, name and namespace, so each element keeps
            // the identity it had when it was read.
            PropertyInfo def = this.any.get(propertyIndex - i0);
            info.type = def.type;
            info.name = def.name;
            info.namespace = def.namespace;
        }
        super.getPropertyInfo(propertyIndex, arg1, info);
    }
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
    }
    /**
     * Raw children in document order, whose values are written back unchanged.
     */
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
}
