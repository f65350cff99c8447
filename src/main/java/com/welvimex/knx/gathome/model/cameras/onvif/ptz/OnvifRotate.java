/*
 * Holds an image rotation setting with a Mode, an optional Degree and an optional Extension. The
 * parsing constructor matches SOAP children by name: Mode becomes an OnvifEnums.RotateMode, Degree
 * becomes an Integer, and Extension becomes an OnvifRotateExtension through the envelope; other
 * children are ignored. Mode starts as OFF and the other fields as null. The property methods
 * write the three fields at fixed indices 0, 1 and 2, returning SoapPrimitive.NullSkip for a null
 * field.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRotate extends AttributeContainer implements Serializable,
        KvmSerializable
{

    public OnvifEnums.RotateMode Mode = OnvifEnums.RotateMode.OFF;

    public Integer Degree;

    public OnvifRotateExtension Extension;


    public OnvifRotate ()
    {
    }

    public OnvifRotate (Object values, OnvifExtendedSoapSerializationEnvelope __envelope)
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
                // Mode accepts either SoapPrimitive text or an already converted enum; a value of
                // any other type leaves OFF or the last value in place.
                if (_p.name.equals("Mode"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null)
                        {
                            Mode = OnvifEnums.RotateMode.fromString(primitive.toString());
                        }

                    } else if (obj != null && obj instanceof OnvifEnums.RotateMode)
                    {
                        Mode = (OnvifEnums.RotateMode) obj;
                    }

                }
                else if (_p.name.equals("Degree"))
                {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null)
                        {
                            // Degree text such as "90" parses to 90; text that is not an integer
                            // throws NumberFormatException out of the constructor.
                            Degree = Integer.parseInt(primitive.toString());
                        }

                    } else if (obj != null && obj instanceof Integer)
                    {
                        Degree = (Integer) obj;
                    }

                }
                else if (_p.name.equals("Extension"))
                {
                    // The envelope's get converts the raw child into the extension type; a
                    // repeated Extension replaces the earlier one.
                    Extension = (OnvifRotateExtension) __envelope.get(obj,
                            OnvifRotateExtension.class);

                }

            }

        }

    }


    @Override
    public Object getProperty (int index)
    {
        if (index == 0)
        {
            // Mode is returned as text, consistent with the STRING_CLASS type at index 0 in
            // getPropertyInfo.
            return (Mode != null) ? Mode.toString() : SoapPrimitive.NullSkip;
        }

        if (index == 1)
        {
            return (Degree == null) ? SoapPrimitive.NullSkip : Degree;
        }

        if (index == 2)
        {
            return (Extension == null) ? SoapPrimitive.NullSkip : Extension;
        }

        return null;
    }

    @Override
    public int getPropertyCount ()
    {
        // Fixed at 3 whether or not Degree and Extension are set; getProperty returns NullSkip for
        // unset ones.
        return 3;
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
        if (index == 1)
        {
            // The index order here must match getProperty: 0 is Mode, 1 is Degree and 2 is
            // Extension.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Degree";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }
        if (index == 2)
        {
            info.type = OnvifRotateExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";

        }

    }

    @Override
    public void setProperty (int index, Object value)
    {

    }
}
