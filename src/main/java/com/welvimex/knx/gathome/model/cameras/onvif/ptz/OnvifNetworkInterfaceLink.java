/*
 * Maps the ONVIF schema's network-interface link element, which holds administrative and
 * operational connection settings plus an interface type. The parsing constructor walks the
 * children of an incoming SoapObject. It passes AdminSettings and OperSettings to the envelope for
 * typed conversion and parses InterfaceType into an Integer; it keeps no children with other
 * names. For serialization, getProperty and getPropertyInfo use a fixed order of three slots: 0
 * AdminSettings, 1 OperSettings, 2 InterfaceType.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceLink extends AttributeContainer implements Serializable ,KvmSerializable
{
    /**
     * Set to 0 by both constructors, and keeps that value when the InterfaceType child is missing
     * or its value is neither a SoapPrimitive nor an Integer.
     */
    public Integer InterfaceType;
    /**
     * Stays null unless the response carries an AdminSettings child; the same holds for
     * OperSettings.
     */
    public OnvifNetworkInterfaceConnectionSetting    AdminSettings;
    public OnvifNetworkInterfaceConnectionSetting    OperSettings;


    /**
     * Default Constructor
     */
    public OnvifNetworkInterfaceLink()
    {
    	InterfaceType = 0;
    }

    /**
     * This Method is used to process the Response SOAPMessage received
     *
     * @param  object
     * @param  envelope
     */

    public OnvifNetworkInterfaceLink(Object object, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        InterfaceType = 0;

        // A null response leaves both settings null and InterfaceType at 0.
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

                // Children are matched by exact, case-sensitive name, and a repeated child
                // overwrites the earlier value.
                if (info.name.equals("AdminSettings"))
                {

                    AdminSettings = (OnvifNetworkInterfaceConnectionSetting)envelope.get(obj, OnvifNetworkInterfaceConnectionSetting.class);
                }

                else if (info.name.equals("OperSettings"))
                {
                    
                    OperSettings = (OnvifNetworkInterfaceConnectionSetting)envelope.get(obj, OnvifNetworkInterfaceConnectionSetting.class);
                }


                
                else if (info.name.equals("InterfaceType"))
                {
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;

                        if(j.toString() != null) {
                            // Text such as "3" sets 3; text that is not a number makes parseInt
                            // throw NumberFormatException out of the constructor.
                            InterfaceType = Integer.parseInt(j.toString());
                        }
                    }
                    else if (obj!= null && obj instanceof Integer)
                    {
                    	InterfaceType = (Integer) obj;
                    }
                }

                
                
                }

        }
    }

    @Override
    public Object getProperty(int arg0)
    {

        if (arg0 == 0)
        {
            // The field is returned as it is, so a missing setting reaches the serializer as null.
            return AdminSettings;
        }
        else if (arg0 == 1)
        {
        	return OperSettings;
        }
        else if (arg0 == 2)
        {
            return InterfaceType;
        }


        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // The count is three whichever fields are null, matching the three slots of getProperty
        // and getPropertyInfo.
        return 3 ;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {

        if (index == 0)
        {
            info.type = OnvifNetworkInterfaceConnectionSetting.class;
            info.name = "AdminSettings";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 1)
        {
            info.type = OnvifNetworkInterfaceConnectionSetting.class;
            info.name = "OperSettings";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InterfaceType";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }
}
