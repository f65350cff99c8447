/*
 * Captures the arbitrary children of a rotate-options extension element as PropertyInfo entries
 * and replays them for serialization. The constructor appends each child in arrival order.
 * getPropertyCount, getProperty and getPropertyInfo all index that one list from 0, so the names,
 * namespaces and values written out match what was read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRotateOptionsExtension extends AttributeContainer implements
        Serializable, KvmSerializable
{

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifRotateOptionsExtension ()
    {
    }

    public OnvifRotateOptionsExtension (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (values == null)
        {
            return;
        }
        // Input other than an AttributeContainer fails this cast; a container that is not a
        // SoapObject is skipped and any stays empty.
        AttributeContainer inObj = (AttributeContainer) values;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo _p = soapObject.getPropertyInfo(i0);
                Object obj = _p.getValue();
                any.add(_p);

            }

        }

    }


    @Override
    public Object getProperty (int index)
    {
        // Index i maps straight to any.get(i); with an empty list every index returns null.
        if (index >= 0 && index < any.size() + 0)
        {
            PropertyInfo prop = any.get((0 + index));
            return prop.getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        // Copies only type, name and namespace; the value comes from getProperty at the same
        // index.
        if (index >= 0 && index < any.size() + 0)
        {
            PropertyInfo _Info = any.get((0 + index));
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
