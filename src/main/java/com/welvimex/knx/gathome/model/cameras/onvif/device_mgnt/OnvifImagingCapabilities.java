/*
 * Holds one XAddr string read from an imaging capabilities element and exposes it to ksoap2 as the
 * only property, at index 0. The constructor fills the field from a parsed SoapObject, and
 * getPropertyCount, getProperty and getPropertyInfo describe that same single slot when the object
 * is written back.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingCapabilities extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable
{
    public String XAddr;

    public OnvifImagingCapabilities()
    {
    }

    /**
     * A null obj leaves XAddr null, and a container that is not a SoapObject is skipped. Anything
     * that is not an AttributeContainer fails with ClassCastException at the cast.
     */
    public OnvifImagingCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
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

                // Children with other names are ignored; if XAddr appears twice, the later
                // non-null value overwrites the earlier one.
                if (info.name.equals("XAddr"))
                {
                    if (value!=null)
                    {
                        // This is an exact class match, so a SoapPrimitive subclass takes the else
                        // branch; both branches store toString() of the value.
                        if (value.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive primitive =(SoapPrimitive) value;
                            if(primitive.toString()!=null)
                            {
                                XAddr = primitive.toString();
                            }
                        }
                        else
                        {
                            XAddr = value.toString();
                        }
                    }
                }

            }

        }

    }

    @Override
    public Object getProperty(int propertyIndex)
    {

        if (propertyIndex==0)
        {
            // The field is returned as is, so an unset XAddr is reported as null, not as a skip
            // marker.
            return XAddr;
        }

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
    {

        // Only index 0 is described; any other index leaves info unchanged.
        if (propertyIndex==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value)
    {
    }

}
