/*
 * Maps an ONVIF PTZ configuration extension element between a ksoap2 SoapObject tree and Java
 * fields. The constructor walks the incoming children. It converts PTControlDirection and
 * Extension through the envelope's get, and it keeps every other child in any. getPropertyCount,
 * getProperty and getPropertyInfo give that same layout back to ksoap2 by index: 0 and 1 are the
 * named fields, and the entries of any follow from index 2.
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

public class OnvifPTZConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    	public OnvifPTControlDirection PTControlDirection;    	
    	public OnvifPTZConfigurationExtension2 Extension; 
    	
	// child elements not mapped to a named field
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifPTZConfigurationExtension(){}
    
	public OnvifPTZConfigurationExtension(Object obj, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (obj == null)		
			return;		
		// Input that is not an AttributeContainer throws here; input that is not a SoapObject
		// leaves every field null.
		AttributeContainer inObj=(AttributeContainer)obj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				Object obj2 = info.getValue();
				
				// Children are matched by name only; their namespace is not compared.
				if (info.name.equals("PTControlDirection"))
				{
				this.PTControlDirection = (OnvifPTControlDirection)env.get(obj2, OnvifPTControlDirection.class);
				}
				else if (info.name.equals("Extension"))
				{
				this.Extension = (OnvifPTZConfigurationExtension2)env.get(obj2, OnvifPTZConfigurationExtension2.class);
				}
				else
				{
				// Unknown children keep their incoming order, so they are written after the two
				// named fields.
				any.add(info);
				}
				
			}
		}
	}

	public Object getProperty(int arg0) 
	{
		// A missing field is reported as SoapPrimitive.NullSkip rather than null, the marker
		// ksoap2 uses to leave that element out.
		if (arg0 == 0)
		    return this.PTControlDirection ==null? SoapPrimitive.NullSkip : this.PTControlDirection;	
	if (arg0 == 1)
		    return this.Extension ==null? SoapPrimitive.NullSkip : this.Extension;
	// With three extra children the count is 5, and indexes 2 to 4 map to any[0] to any[2]; an
	// index outside that range returns null.
	if (arg0 >= 2 && arg0 < any.size()+2)
		{
		PropertyInfo pi=any.get(arg0-2);
		return pi.getValue();
		}
		return null;
	}

	public int getPropertyCount() 
	{
		return 2+any.size();
	}

	/**
	 * Fills the caller's info in place, using the same index layout as getProperty; an unknown
	 * index leaves info untouched.
	 */
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) 
	{
		if (index == 0)
		{
			info.type = OnvifPTControlDirection.class;
			info.name = "PTControlDirection";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = OnvifPTZConfigurationExtension2.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index >= 2 && index < any.size()+2)
		{
			PropertyInfo pi=any.get(index-2);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace= pi.namespace;
		}
	}

	public void setProperty(int index, Object arg1)
	{
	}

}
