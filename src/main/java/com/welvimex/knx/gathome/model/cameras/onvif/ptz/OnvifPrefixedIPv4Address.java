/*
 * Holds an IPv4 address with its prefix length, read from a SOAP element and exposed as two ksoap2
 * properties: index 0 is Address as a string and index 1 is PrefixLength as an integer. The
 * prototype constructor matches the two children by name and ignores every other child.
 * PrefixLength starts at 0 in both constructors, so a missing prefix, or one of an unhandled type,
 * reads as 0 rather than null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPrefixedIPv4Address extends AttributeContainer implements Serializable, KvmSerializable
{
	public String Address;
	public Integer PrefixLength;

	public OnvifPrefixedIPv4Address()
	{
		this.PrefixLength = 0;
	}

	public OnvifPrefixedIPv4Address(Object Prototype, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
	{
		this.PrefixLength = 0;
		if (Prototype == null)
			return ;
		AttributeContainer inst = (AttributeContainer)Prototype;
		if (inst instanceof SoapObject)
		{
            SoapObject soapObject=(SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Address accepts any non-null value. A SoapPrimitive, or any other object, is
                // turned into text with toString.
                if (info.name.equals("Address"))
                {
	               	if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
	               	{
	                   	SoapPrimitive j =(SoapPrimitive) obj;
	                   	if (j.toString() != null)
	                    	this.Address = j.toString();
	            	}
	               	else if (obj != null)
	               	{
	               		String j = obj.toString();
	            		this.Address = j;
	            	}
                }
                else if (info.name.equals("PrefixLength"))
                {
	               	// Text is parsed with Integer.parseInt, so "24" gives 24, while non-numeric
	               	// text throws NumberFormatException out of the constructor. An Integer is
	               	// taken directly, and any other type keeps the 0 default.
	               	if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
	               	{
	                   	SoapPrimitive j =(SoapPrimitive) obj;
	                   	if (j.toString() != null)
	                    	this.PrefixLength = Integer.parseInt(j.toString());
	            	}
	               	else if ((obj != null) && (obj instanceof Integer))
	               	{
	               		Integer j =(Integer) obj;
	                   	this.PrefixLength = j;
	            	}
                }
			}
		}
	}
    public Object getProperty(int index)
    {
        // Values are returned as is: Address may be null, and PrefixLength holds 0 unless a value
        // was read or assigned.
        if (index == 0)
        {
        	return this.Address;
        }
        else if (index == 1)
        {
        	return this.PrefixLength;
        }
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void setProperty(int index, Object value)
    {
    }
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Only indexes 0 and 1 fill info; any other index leaves it unchanged.
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Address";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PrefixLength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

}
