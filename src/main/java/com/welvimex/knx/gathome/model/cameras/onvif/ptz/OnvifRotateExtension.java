/*
 * Keeps the open extension element of an ONVIF rotate setting as a plain list of its child
 * properties, each stored exactly as read. The reading constructor fills the list once. The
 * KvmSerializable methods then expose that list by index and add no fixed members of their own.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRotateExtension extends AttributeContainer implements
        Serializable, KvmSerializable
{

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifRotateExtension ()
    {
    }

    public OnvifRotateExtension (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        if (values == null)
        {
            return;
        }
        // Input that is not an AttributeContainer throws ClassCastException here; a container that
        // is not a SoapObject leaves the list empty.
        AttributeContainer inObj = (AttributeContainer) values;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo _p = soapObject.getPropertyInfo(i0);
                Object obj = _p.getValue();
                // The PropertyInfo reference itself is stored, so its name, namespace, type and
                // value come back unchanged through the methods below.
                any.add(_p);

            }

        }

    }


    @Override
    public Object getProperty (int index)
    {
        // Index i maps directly to element i of any, in document order; out-of-range indices give
        // null.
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
