/*
 * Maps the ONVIF schema's OSD colour element, which carries a Color child element and an optional
 * Transparent attribute. The parsing constructor converts the Color child through the envelope,
 * then reads Transparent from the XML attributes rather than from the child list. On output, Color
 * is the single element property, and Transparent is reported as the single attribute through
 * getAttributeCount and getAttributeInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDColor extends AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifColor    Color;
    /**
     * Null when the attribute is absent; it is set only from attributes, never from child
     * elements.
     */
    public Integer   Transparent;
    public OnvifOSDColor()
    {
    }

    public OnvifOSDColor(Object object, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if(object == null)
            return;
        AttributeContainer inObj=(AttributeContainer)object;
        if (inObj instanceof SoapObject)

        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                // Only the Color child is read, and children with other names are ignored.
                if (info.name.equals("Color"))
                {
                    this.Color = (OnvifColor)envelope.get(obj, OnvifColor.class);
                }
            }
        }
        // The attribute check runs after the child loop and also for a container that is not a
        // SoapObject. The value is parsed as a decimal integer, and text that is not a number
        // throws NumberFormatException.
        if(inObj.hasAttribute("Transparent")) 
        {
            Object obj = inObj.getAttribute("Transparent");
            if (obj!= null)
            {
            	Transparent = Integer.parseInt(obj.toString());
            }
        }
    }

    @Override
    public Object getProperty(int arg0)
    {
        if(arg0 == 0)
        {
            return Color;
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        if(index == 0)
        {
            info.type = OnvifColor.class;
            info.name = "Color";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
    @Override
    public void setProperty(int arg0, Object arg1) 
    {

    }
    @Override
    public int getAttributeCount() 
    {
        // One attribute is always reported, even when Transparent is null; in that case
        // getAttributeInfo sets the name but leaves the value unset.
        return 1;
    }
    @Override
    public void getAttribute(int index, AttributeInfo info) 
    {
    }
    @Override
    public void getAttributeInfo(int i, AttributeInfo attributeInfo) 
    {
        if (i == 0) 
        {
            attributeInfo.name = "Transparent";
            attributeInfo.namespace = "";
            if(Transparent != null)
            	attributeInfo.setValue(Transparent);
        } 
    }
    @Override
    public void setAttribute(AttributeInfo attributeInfo) 
    {
    }
}
