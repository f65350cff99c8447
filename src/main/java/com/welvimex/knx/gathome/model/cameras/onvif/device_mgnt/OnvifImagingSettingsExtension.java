/*
 * Keeps every child element of an imaging settings extension as its raw PropertyInfo, in arrival
 * order, in the any list. getPropertyCount, getProperty and getPropertyInfo then expose the list
 * directly, with the list position used as the property index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Created empty at construction, so an object built with the no-argument constructor, or from
     * null, reports zero properties.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifImagingSettingsExtension()
    {
    }

    /**
     * Nothing is matched by name: each child of a SoapObject is appended in order, duplicates
     * included. A null obj or a non-SoapObject container leaves the list empty.
     */
    public OnvifImagingSettingsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (obj == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i=0;i< size;i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();
                any.add(info);
            }

        }

    }

    @Override
    public Object getProperty(int propertyIndex)
    {

        int offset0 = 0;
        // The offset is 0 because this type has no named fields before the list. Indexes outside
        // the list give null.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
        {
            return any.get(propertyIndex - offset0).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        int offset0 = 0;
        if (propertyIndex >= 0 && propertyIndex< 0 + any.size())
        {
            // Copies only the type, name and namespace from the stored entry; the value is read
            // separately through getProperty.
            PropertyInfo curProp = any.get(propertyIndex - offset0);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace= curProp.namespace;
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }

}
