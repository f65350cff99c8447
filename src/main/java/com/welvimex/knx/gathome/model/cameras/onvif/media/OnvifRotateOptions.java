/*
 * Describes which rotation choices a device offers: a list of modes, a list of allowed degrees and
 * an optional extension, all read from a SoapObject. The constructor appends one enum per Mode
 * child, builds DegreeList from its own child, and converts Extension through the envelope. Output
 * orders the slots differently from the read order: 0 is DegreeList, 1 is Extension, then one slot
 * per mode from 2 onward.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRotateOptions extends AttributeContainer implements
        Serializable, KvmSerializable
{

    /**
     * Each Mode child in the input appends one entry, so repeated modes give repeated entries in
     * arrival order.
     */
    public ArrayList<OnvifEnums.RotateMode> Mode = new ArrayList<OnvifEnums.RotateMode>();

    /**
     * Starts as an empty list, so slot 0 in getProperty returns it rather than NullSkip even when
     * the input had no DegreeList.
     */
    public OnvifIntList DegreeList = new OnvifIntList();

    public OnvifRotateOptionsExtension Extension;


    public OnvifRotateOptions ()
    {
    }

    public OnvifRotateOptions (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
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
                if (_p.name.equals("Mode"))
                {
                    // Guards against the public field having been set to null before a Mode child
                    // arrives.
                    if (Mode == null)
                    {
                        Mode = new ArrayList<OnvifEnums.RotateMode>();
                    }
                    // Mode values are parsed from the child value's toString, whatever the value's
                    // type.
                    OnvifEnums.RotateMode add = OnvifEnums.RotateMode.fromString(obj.toString());
                    Mode.add(add);

                }
                else if (_p.name.equals("DegreeList"))
                {
                    // A later DegreeList child replaces the list built from an earlier one.
                    DegreeList = new OnvifIntList(obj, __envelope);

                }
                else if (_p.name.equals("Extension"))
                {
                    Extension = (OnvifRotateOptionsExtension) __envelope.get(obj,
                            OnvifRotateOptionsExtension.class);

                }

            }

        }

    }


    @Override
    public Object getProperty (int arg)
    {
        if (arg == 0)
        {
            return (DegreeList == null) ? SoapPrimitive.NullSkip : DegreeList;
        }

        if (arg == 1)
        {
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;
        }

        // Mode entries start after the two fixed slots: with three modes the count is 5, and index
        // 4 returns Mode.get(2).
        if (arg >= 2 && arg < Mode.size() + 2)
        {
            int index = arg - 2;
            return Mode.get(index);
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        return 2 + Mode.size();
    }

    @Override
    public void getPropertyInfo (int index, Hashtable properties, PropertyInfo info)
    {

        if (index == 0)
        {
            // DegreeList is declared to the serializer as a vector type.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "DegreeList";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }
        if (index == 1)
        {
            info.type = OnvifRotateOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }
        if (index >= 2 && index <= Mode.size() + 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }

    }

    @Override
    public void setProperty (int index, Object value)
    {

    }
}
