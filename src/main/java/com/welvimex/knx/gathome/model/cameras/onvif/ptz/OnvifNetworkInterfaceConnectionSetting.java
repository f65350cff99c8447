/*
 * Holds the link settings of a network interface, namely auto-negotiation, speed and duplex,
 * parsing them from a SoapObject and exposing them as three fixed KvmSerializable properties. It
 * extends AttributeContainer directly, so its indices start at 0 with no parent offset. Both
 * constructors set the same defaults first, so a missing child element leaves false, 0 and Full in
 * place.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceConnectionSetting extends AttributeContainer implements Serializable, KvmSerializable  {	
	public Boolean AutoNegotiation;
	public Integer Speed;
	/**
	 * Holds the value of the Duplex element; it is written back out as text under the name Duplex.
	 */
	public OnvifEnums.Duplex Duplex_2;	
	
	public OnvifNetworkInterfaceConnectionSetting() {
		AutoNegotiation = false;
		Speed = 0;
		Duplex_2 = OnvifEnums.Duplex.Full;
	}
	/**
	 * Defaults are assigned before the null check, so a null obj still yields a fully initialised
	 * object.
	 */
	public OnvifNetworkInterfaceConnectionSetting(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		AutoNegotiation = false;
		Speed = 0;
		Duplex_2 = OnvifEnums.Duplex.Full;						
		if (obj == null) return;
        // Input that is not an AttributeContainer throws ClassCastException; a container that is
        // not a SoapObject keeps the defaults.
        AttributeContainer soapObject = (AttributeContainer)obj;
        
        if (soapObject instanceof SoapObject) {       	
        	SoapObject mSoapObject = (SoapObject)soapObject;        	       	
        	int mPropertyCount = mSoapObject.getPropertyCount();
        	// Children are matched by name in any order; unrecognised names are ignored and a
        	// repeated name keeps its last value.
        	for (int i0 = 0; i0 < mPropertyCount; i0++)
            {
                PropertyInfo mPropertyInfo = mSoapObject.getPropertyInfo(i0);
                Object obj2 = mPropertyInfo.getValue();
                
                if (mPropertyInfo.name.equals("AutoNegotiation"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() != null)
                            AutoNegotiation = new Boolean(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof Boolean){
                        AutoNegotiation = (Boolean)obj2;
                    }
                }
                else if (mPropertyInfo.name.equals("Speed"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        // Integer.parseInt accepts only plain decimal text such as "100"; text
                        // like "100.0" or an empty string throws NumberFormatException out of the
                        // constructor.
                        if(j.toString() != null)
                            Speed = Integer.parseInt(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof Integer){
                        Speed = (Integer)obj2;
                    }
                }
                else if (mPropertyInfo.name.equals("Duplex"))
                {
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() != null)
                        	Duplex_2 = OnvifEnums.Duplex.fromString(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof OnvifEnums.Duplex){
                    	Duplex_2 = (OnvifEnums.Duplex)obj2;
                    }
                }
            }
        }
						
	}
	
	@Override
    public Object getProperty(int index)
    {
        Object result = null;

        // Any index other than 0 to 2 leaves result null.
        if (index == 0){
            result = AutoNegotiation;
        }
        if (index == 1){        	
            result = Speed;
        }
        if (index == 2){        	
        	// Duplex goes out as its string form, matching the STRING_CLASS type declared for
        	// index 2, while AutoNegotiation and Speed are passed through unchanged.
        	result = (Duplex_2 !=null)? Duplex_2.toString() : SoapPrimitive.NullSkip;
        }                   
        return result;
    }
	
	@Override
    public int getPropertyCount()
    {
		int mPropertyCount = 0;
        	mPropertyCount += 3;        
		return mPropertyCount;			
    }
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
		// Indices outside 0 to 2 leave info untouched.
		if (index == 0){        	
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoNegotiation";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }        
        if (index == 1){        	
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Speed";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2){        	
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Duplex";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }                
    }
	
	/**
	 * Assignments are ignored; values come only from the constructors or direct field writes.
	 */
	@Override
    public void setProperty(int arg0, Object arg1)
    {
        //NOP
    }	
}
