/*
 * Maps an ONVIF PTZ filter element that carries two boolean flags, Status and Position. The
 * constructor reads the children with those names from a SoapObject and parses their text into
 * Boolean values. getProperty and getPropertyInfo expose a fixed layout: index 0 is Status and
 * index 1 is Position, both typed Boolean in the ONVIF schema namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZFilter extends AttributeContainer implements Serializable, KvmSerializable {

    	/**
    	 * Both flags default to false, so a child that is absent or has an unusable value leaves
    	 * false in place.
    	 */
    	public Boolean Status=false;    	
    	public Boolean Position=false; 
    	    
    
	public OnvifPTZFilter(){}
    
	public OnvifPTZFilter(Object obj, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (obj == null)		
			return;		
		AttributeContainer inObj=(AttributeContainer)obj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				Object obj2 = info.getValue();
				
				if (info.name.equals("Status"))
				{
				// SoapPrimitive text goes through new Boolean(String), which gives true only for
				// "true" in any letter case, so "TRUE" gives true and "1" gives false. A Boolean
				// value is taken as it is, and any other value keeps the current flag.
				this.Status = 
				 (obj2!=null && obj2.getClass().equals(SoapPrimitive.class)&& ((SoapPrimitive)obj2).toString()!=null)
		           ?new Boolean (((SoapPrimitive)obj2).toString())
		           :(obj2 !=null && obj2 instanceof Boolean)
		           ?(Boolean)obj2
		           :this.Status;
				continue;
				}
				if (info.name.equals("Position"))
				{
				this.Position = 
				 (obj2!=null && obj2.getClass().equals(SoapPrimitive.class)&& ((SoapPrimitive)obj2).toString()!=null)
		           ?new Boolean (((SoapPrimitive)obj2).toString())
		           :(obj2 !=null && obj2 instanceof Boolean)
		           ?(Boolean)obj2
		           :this.Position;
				// Children with any other name fall through and are dropped, because this class
				// keeps no list for unmatched children.
				continue;
				}
				
			}
		}
	}

	public Object getProperty(int arg0) 
	{
		// The flags are returned as they are, with no NullSkip marker, so a null that a caller has
		// assigned is passed on to the serializer.
		if (arg0 == 0)
		    return this.Status;	
	if (arg0 == 1)
		    return this.Position;	
		return null;
	}

	public int getPropertyCount() 
	{
		// The count is fixed at 2 and matches the two indexes handled in getProperty and
		// getPropertyInfo.
		return 2;
	}

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) 
	{
		if (index == 0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Status";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Position";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	
	}

	public void setProperty(int index, Object arg1)
	{
	}

}
