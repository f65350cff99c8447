/*
 * Maps the ONVIF schema's noise-reduction element: a float Level plus any unrecognised children.
 * The parsing constructor reads Level from a SoapPrimitive's text or from a Float value, and keeps
 * every other child PropertyInfo in any. The serialization methods share one layout: index 0 is
 * Level, and indexes 1 to any.size() are the extra children in arrival order.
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

public class OnvifNoiseReduction extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Starts at 0.0 and keeps that value when the response has no Level child or its value is of
     * another type.
     */
    public  Float Level = 0.0F;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    /**
     * Default Constructor
     */
    public OnvifNoiseReduction()
    {
    }

    /**
     * This Method is used to process the Response SOAPMessage received
     *
     * @param  object
     * @param  envelope
     */
    public OnvifNoiseReduction(Object object, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if(object == null)
            return;
        // The cast throws ClassCastException when the object is not an AttributeContainer; an
        // AttributeContainer that is not a SoapObject leaves Level at 0.0.
        AttributeContainer inObj=(AttributeContainer)object;
        if (inObj instanceof SoapObject)

        {
            SoapObject soapObject=(SoapObject)inObj;
            
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                // Only an exact, case-sensitive "Level" name is read as the level; any other child
                // goes to any.
                if (info.name.equals("Level"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;

                        if( j.toString() != null) {
                        	// Text such as "0.5" becomes 0.5f; text that is not a float makes
                        	// valueOf throw NumberFormatException out of the constructor.
                        	Level = Float.valueOf(Float.valueOf(j.toString()));
                        }
                    }
                    else if (obj!= null && obj instanceof Float)
                    {
                    	Level = Float.valueOf((Float.valueOf((Float) obj)));
                    }

                }
                else
                {
                    any.add(info);
                }
            }

        }
    }
    @Override
    public Object getProperty(int arg0)
    {
        if (arg0 == 0)
        {
            return Level;
        }
        else if ((arg0 >= 0+1)&&(arg0-0-1 <any.size()))
        {
            return any.get(arg0-0-1).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // One slot for Level plus one per extra child, e.g. 1 + 2 = 3.
        return 0 + 1 +any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = Float.class;
            info.name = "Level";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if ((index >= 0+1)&&(index-0-1 <any.size()))
        {
            // The extra child keeps the type, name and namespace recorded at parse time, so it is
            // written back as it was read.
            PropertyInfo text = any.get(index-0-1);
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
