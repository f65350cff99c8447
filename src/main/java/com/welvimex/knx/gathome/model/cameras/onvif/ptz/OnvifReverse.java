/*
 * Parses and exposes an ONVIF reverse setting. The Mode child becomes an OnvifEnums.ReverseMode,
 * and every other child is kept unchanged in any. Mode starts as OFF, so it keeps that value when
 * the response has no usable Mode. For writing, index 0 is Mode as text, and indices from 1 onward
 * are the stored extra children in the order they arrived.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifReverse extends AttributeContainer implements Serializable,
        KvmSerializable
{

    public OnvifEnums.ReverseMode Mode = OnvifEnums.ReverseMode.OFF;

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifReverse ()
    {
    }

    public OnvifReverse (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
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
                // Mode may arrive as a SoapPrimitive holding text or already converted to the
                // enum; a value of any other type leaves Mode at OFF or at its last value.
                if (_p.name.equals("Mode"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null)
                        {
                            Mode = OnvifEnums.ReverseMode.fromString(primitive.toString());
                        }

                    } else if (obj != null && obj instanceof OnvifEnums.ReverseMode)
                    {
                        Mode = (OnvifEnums.ReverseMode) obj;
                    }

                }
                else
                {
                    // Unknown children keep their full PropertyInfo, so getPropertyInfo can report
                    // their name, namespace and type.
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
            // Mode is returned as its toString text, matching the STRING_CLASS type given for
            // index 0.
            return (Mode != null) ? Mode.toString() : SoapPrimitive.NullSkip;
        }
        // Example: with two extra children, indices 1 and 2 map to any entries 0 and 1, and index
        // 3 or higher returns null.
        if (index >= 1 && index < any.size() + 1)
        {
            PropertyInfo prop = any.get(index - 1);
            return prop.getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        // The 1 counts the Mode slot, even when Mode is null.
        return 1 + any.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }
        if (index >= 1 && index < any.size() + 1)
        {
            PropertyInfo _Info = any.get(index - 1);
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
