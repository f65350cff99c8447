/*
 * Wraps an OSD configuration as a request element, reading it from and writing it to ksoap2
 * objects. The constructor converts the OSD child through the envelope and keeps every other child
 * in any. Output puts OSD at slot 0 and the kept children from slot 1 onward, with getPropertyInfo
 * supplying the matching names.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSetOSD extends AttributeContainer implements Serializable,
        KvmSerializable
{

    public OnvifOSDConfiguration OSD;

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifSetOSD ()
    {
    }

    public OnvifSetOSD (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (values == null)
        {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) values;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo _p = soapObject.getPropertyInfo(i0);
                Object obj = _p.getValue();
                if (_p.name.equals("OSD"))
                {
                    // The envelope builds the OnvifOSDConfiguration from the raw child value.
                    OSD = (OnvifOSDConfiguration) __envelope.get(obj,OnvifOSDConfiguration.class);

                }
                else
                {
                    any.add(_p);
                }

            }

        }

    }


    @Override
    public Object getProperty (int index)
    {
        if (index == 0)
        {
            // Unlike the optional fields of the other classes here, a null OSD is returned as
            // plain null, not as NullSkip.
            return OSD;
        }

        // Extra children follow OSD: with one kept child, index 1 returns the value of any.get(0)
        // and index 2 returns null.
        if (index >= 1 && index < any.size() + 1)
        {
            PropertyInfo prop = any.get((index - 1));
            return prop.getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        return 1 + any.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        if (index == 0)
        {
            info.type = OnvifOSDConfiguration.class;
            info.name = "OSD";
            // OSD uses the media service namespace, while the kept children carry whatever
            // namespace they arrived with.
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";

        }
        if (index >= 1 && index < any.size() + 1)
        {
            PropertyInfo _Info = any.get((index - 1));
            info.type = _Info.type;
            info.name = _Info.name;
            info.namespace = _Info.namespace;

        }

    }

    @Override
    public void setProperty (int index, Object value)
    {

    }
}
