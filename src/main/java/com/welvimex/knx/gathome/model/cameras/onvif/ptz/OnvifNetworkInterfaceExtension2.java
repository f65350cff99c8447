/*
 * Wraps the ONVIF schema's second-level network-interface extension, which defines no known
 * children. The parsing constructor keeps every child PropertyInfo of an incoming SoapObject in
 * any, and the KvmSerializable methods expose those entries by position so they can be written
 * back. Index i maps directly to any.get(i), so getPropertyCount equals any.size().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifNetworkInterfaceExtension2 extends AttributeContainer implements Serializable ,KvmSerializable
{
    /**
     * Starts empty, so an instance built from a null or non-SoapObject response reports zero
     * properties.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    /**
     * Default Constructor
     */
    public OnvifNetworkInterfaceExtension2()
    {
    }

    /**
     * This Method is used to process the Response SOAPMessage received
     *
     * @param  object
     * @param  envelope
     */

    public OnvifNetworkInterfaceExtension2(Object object, OnvifExtendedSoapSerializationEnvelope envelope)
    {


        if(object == null)
            return;
        // The cast throws ClassCastException when the object is not an AttributeContainer.
        AttributeContainer inObj=(AttributeContainer)object;
        if (inObj instanceof SoapObject)

        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                // every child element is kept as an unknown extension element
                {
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0)
    {
        // An index outside 0 to size-1 returns null; for example, index 3 returns null when there
        // are three entries.
        if ((arg0 >= 0)&&(arg0 <0+any.size()))
        {
            return any.get(arg0-0).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 0 +any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        if ((index >= 0)&&(index < 0+any.size()))
        {
            // The recorded name and namespace are copied, so the element is written back under the
            // name it was read with.
            PropertyInfo text = any.get(index-0);
            info.type = text.type;
            info.name = text.name;
            info.namespace = text.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }
}
