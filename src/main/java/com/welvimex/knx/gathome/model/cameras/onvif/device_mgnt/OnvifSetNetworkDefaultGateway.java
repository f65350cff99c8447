/*
 * Collects IPv4 and IPv6 default gateway address strings from a SOAP structure and presents them
 * to ksoap2 as one flat property list. The constructor sorts each child into one of two lists by
 * its element name. The accessors number the IPv4 entries first and the IPv6 entries after them.
 * So the index arithmetic in getProperty and getPropertyInfo depends on the current IPv4 list
 * size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSetNetworkDefaultGateway extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifSetNetworkDefaultGateway()
	{
		super();
	};
	
	/**
	 * Both lists start empty, so the size-based accessors work even when no source was parsed.
	 */
	public ArrayList<String> IPv4Address = new ArrayList<String>();
	public ArrayList<String> IPv6Address = new ArrayList<String>();
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSetNetworkDefaultGateway(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
	
		if (sourceObject == null)
		{
			return;
		}
		
		//Getting data:
		AttributeContainer inObj = (AttributeContainer) sourceObject;
		
		if ( inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inObj;
			//Elaborating the values of the received structure
			int nb=soapObject.getPropertyCount();
			for(int ii=0; ii<nb;ii++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(ii);
				Object obj=info.getValue();
				
	    		// Children with any other name are ignored, and matching values are stored as
	    		// strings in arrival order.
	    		if(info.name.equals("IPv4Address"))
	    		{
	    			if (IPv4Address == null) IPv4Address = new ArrayList<String>();
	    			IPv4Address.add( obj.toString() );
	    		}
	    		else if(info.name.equals("IPv6Address"))
	    		{
	    			if (IPv6Address == null) IPv6Address = new ArrayList<String>();
	    			IPv6Address.add(obj.toString());
	    		}
			}
		}
	}
	
	//--Getters and Setters - Bean pattern--//
	@Override
	public void setProperty(int index, Object arg1)
	{
		// No case assigns anything, so writes by index have no effect.
		switch(index)
		{
			case 0:
		}
	}
	
	@Override
	public Object getProperty(int index)
	{	
		// Example with two IPv4 and one IPv6 address: indexes 0 and 1 return IPv4 entries, index 2
		// returns IPv6Address.get(0), and index 3 returns null.
		if( index >= 0 && index < 0+IPv4Address.size() )
        {
            return IPv4Address.get(index-0);
        }
        else if( index >= (0+IPv4Address.size()) && index < (0+IPv4Address.size())+IPv6Address.size() )
        {
            return IPv6Address.get(index-(0+IPv4Address.size()));
        }
        
        else return null;
	}

	@Override
	public int getPropertyCount()
	{
		// This count bounds the indexes ksoap2 passes to getProperty and getPropertyInfo.
		return 0 +IPv4Address.size()+IPv6Address.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		// With two IPv4 addresses, index 2 passes both tests; the second block runs last, so that
		// index is described as IPv6Address, which matches what getProperty returns.
		if(index >= 0 && index <= (0+IPv4Address.size()) )
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv4Address";
            info.namespace= "http://www.onvif.org/ver10/device/wsdl";
        }
        if(index >=(0+IPv4Address.size()) && index <= (0+IPv4Address.size())+IPv6Address.size() )
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPv6Address";
            info.namespace="http://www.onvif.org/ver10/device/wsdl";
        }
	}
}
