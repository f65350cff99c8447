/*
 * Maps the ONVIF schema's network-interface extension element to and from ksoap2 SOAP objects. The
 * parsing constructor walks each child of an incoming SoapObject. It turns InterfaceType into an
 * Integer, hands Extension, Dot3 and Dot11 children to the envelope for typed conversion, and
 * keeps every other child in any. For serialization, getPropertyCount, getProperty and
 * getPropertyInfo share one flat index layout: 0 is InterfaceType, 1 is Extension, then the Dot3
 * entries, then the Dot11 entries, then the any entries. The layout is computed from list sizes at
 * each call, so the lists must not change between reading the count and looking up indexes.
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

public class OnvifNetworkInterfaceExtension extends AttributeContainer implements Serializable ,KvmSerializable
{
    /**
     * Set to 0 by both constructors, and stays 0 when the response has no InterfaceType child or
     * its value is neither a SoapPrimitive nor an Integer.
     */
    public Integer InterfaceType;
    public OnvifNetworkInterfaceExtension2 Extension;
    public ArrayList<OnvifDot3Configuration>         Dot3;
    public ArrayList<OnvifDot11Configuration>        Dot11;

    /**
     * Holds the raw PropertyInfo of each child whose name matches none of the known elements, in
     * arrival order, so it can be written back after the Dot11 entries.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    /**
     * Default Constructor
     */
    public OnvifNetworkInterfaceExtension()
    {
    	InterfaceType = 0;

    	// The lists start empty rather than null, so the serialization methods can call size() on
    	// them without checks.
    	Dot3 = new ArrayList<OnvifDot3Configuration>();
    	Dot11 = new ArrayList<OnvifDot11Configuration>();

}

    /**
     * This Method is used to process the Response SOAPMessage received
     *
     * @param  object
     * @param  envelope
     */

    public OnvifNetworkInterfaceExtension(Object object, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        InterfaceType = 0;



        Dot3 = new ArrayList<OnvifDot3Configuration>();
        Dot11 = new ArrayList<OnvifDot11Configuration>();


        // A null response keeps the defaults: InterfaceType 0, empty lists and a null Extension.
        if(object == null)
            return;
        // The cast throws ClassCastException for an object that is not an AttributeContainer; an
        // AttributeContainer that is not a SoapObject skips parsing and keeps the defaults.
        AttributeContainer inObj=(AttributeContainer)object;
        if (inObj instanceof SoapObject)

        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0<size;i0++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                //check PropertyInfo name for add in appropriate ArrayList

                if (info.name.equals("InterfaceType"))
                {
                    // The element text is parsed as a decimal integer, e.g. "6" gives 6; text that
                    // is not a number makes parseInt throw NumberFormatException out of the
                    // constructor.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;

                        if(j.toString() != null) {
                            InterfaceType = Integer.parseInt(j.toString());
                        }
                    }
                    else if (obj!= null && obj instanceof Integer)
                    {
                    	InterfaceType = (Integer) obj;
                    }
                }


                else if (info.name.equals("Extension"))
                {
                	// A repeated Extension child replaces the earlier one, so only the last is
                	// kept.
                	Extension = (OnvifNetworkInterfaceExtension2) envelope.get(obj,OnvifNetworkInterfaceExtension2.class);
                }


                else if (info.name.equals("Dot3"))
                {
                        if(Dot3 == null)
                        {
                            Dot3 = new ArrayList<OnvifDot3Configuration>();
                        }
                        // Each Dot3 child is appended, so repeated elements keep their document
                        // order.
                        Dot3.add((OnvifDot3Configuration) envelope.get(obj, OnvifDot3Configuration.class));
                }


                else if (info.name.equals("Dot11"))
                {
                        if(Dot11 == null)
                        {
                            Dot11 = new ArrayList<OnvifDot11Configuration>();
                        }
                        Dot11.add((OnvifDot11Configuration) envelope.get(obj, OnvifDot11Configuration.class));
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

        // With 2 Dot3, 1 Dot11 and 1 any entry, index 2 or 3 returns Dot3, index 4 returns Dot11,
        // index 5 returns the any value, and index 6 or above falls through to null.
        if (arg0 == 0)
        {
            return InterfaceType;
        }
        else if (arg0 == 1)
        {
        	// SoapPrimitive.NullSkip marks the element to be left out of the output instead of
        	// being written empty.
        	return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }

        else if ((arg0 >= (1+1))&&(arg0 <(Dot3.size()+(1+1))))
        {
            return Dot3.get(arg0-(1+1));
        }

        else if ((arg0 >= Dot3.size()+(1+1))&&(arg0 <Dot3.size()+(1+1)+Dot11.size()))
        {
            return Dot11.get(arg0-(Dot3.size()+(1+1)));
        }

        else if ((arg0 >= Dot3.size()+(1+1)+Dot11.size())&&(arg0 <Dot3.size()+(1+1)+Dot11.size()+any.size()))
        {
            // Only the stored value is returned here; its name and namespace come from
            // getPropertyInfo.
            return any.get(arg0-(Dot3.size()+(1+1)+Dot11.size())).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Two fixed slots plus one per list entry, e.g. 2 + 2 Dot3 + 1 Dot11 + 1 any = 6.
        return (1+1) + Dot3.size() + Dot11.size() +any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {

        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InterfaceType";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 1)
        {
            info.type = OnvifNetworkInterfaceExtension2.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if ((index >= (1+1))&&(index <= Dot3.size()+(1+1)))
        {
            info.type = OnvifDot3Configuration.class;
            info.name = "Dot3";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if ((index >= Dot3.size()+(1+1))&&(index <= Dot3.size()+(1+1)+Dot11.size()))
        {
            info.type = OnvifDot11Configuration.class;
            info.name = "Dot11";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        // Unknown entries reuse the type, name and namespace recorded when they were parsed, so
        // they are written back under their original element names.
        if ((index >= Dot3.size()+(1+1)+Dot11.size())&&(index < Dot3.size()+(1+1)+Dot11.size()+any.size()))
        {
            PropertyInfo text = any.get(index-(Dot3.size()+(1+1)+Dot11.size()));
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
