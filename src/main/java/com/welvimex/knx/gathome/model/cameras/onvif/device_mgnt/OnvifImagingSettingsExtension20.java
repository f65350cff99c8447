/*
 * Adds image stabilization and a nested extension to the imaging settings. Any other child element
 * is kept as a raw PropertyInfo in the any list. The ksoap2 index methods put the two named fields
 * at indexes 0 and 1 and the list entries after them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingSettingsExtension20 extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifImageStabilization ImageStabilization;

    public ArrayList<PropertyInfo> any = new ArrayList<>();
    public OnvifImagingSettingsExtension202 Extension;


    public OnvifImagingSettingsExtension20()
    {
    }

    /**
     * Children named ImageStabilization or Extension are built by the envelope with their target
     * class. Every other child goes into any, in arrival order. A null obj or a non-SoapObject
     * container leaves both fields null and the list empty.
     */
    public OnvifImagingSettingsExtension20(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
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
                Object value = info.getValue();
                if (info.name.equals("ImageStabilization"))
                {
                    ImageStabilization = (OnvifImageStabilization)__envelope.get(value,OnvifImageStabilization.class);
                }
                else if (info.name.equals("Extension"))
                {
                    Extension = (OnvifImagingSettingsExtension202)__envelope.get(value,OnvifImagingSettingsExtension202.class);
                }
                else
                {
                    any.add(info);
                }

            }

        }

    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex==0)
        {
            return ImageStabilization != null? ImageStabilization : SoapPrimitive.NullSkip;
        }
        if (propertyIndex==1)
        {
            return Extension != null? Extension : SoapPrimitive.NullSkip;
        }

        // List entries start after the two fixed slots. With three extra children, the count is 5,
        // and index 4 maps to any.get(2). Indexes past the end give null.
        int offset0 = 2;
        if (propertyIndex >= 2 && propertyIndex < 2 + any.size())
        {
            return any.get(propertyIndex - offset0).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // This is always at least 2, because the two named slots are counted even when they are
        // null; getProperty then returns NullSkip for them.
        return 2 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {
        if (propertyIndex==0)
        {
            info.type = OnvifImageStabilization.class;
            info.name = "ImageStabilization";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==1)
        {
            info.type = OnvifImagingSettingsExtension202.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        // Uses the same offset as getProperty, so each index describes the same entry whose value
        // getProperty returns.
        int offset0 = 2;
        if (propertyIndex >= 2 && propertyIndex< 2 + any.size())
        {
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
