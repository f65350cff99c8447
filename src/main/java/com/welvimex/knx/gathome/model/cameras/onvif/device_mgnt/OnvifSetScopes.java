/*
 * Holds scope strings read from a SOAP structure and exposes them to ksoap2 as repeated Scopes
 * string elements. The constructor keeps one string per container child, in source order. The
 * KvmSerializable accessors then return those strings by position.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSetScopes extends Vector<String> implements KvmSerializable
{
	public OnvifSetScopes()
	{
		super();
	}
	
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSetScopes(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
	
		if (sourceObject == null)
			return;
		
		// A null source leaves the list empty; any non-SoapObject source throws ClassCastException
		// on this cast.
		SoapObject soapObject = (SoapObject) sourceObject;
		int nb=soapObject.getPropertyCount();
		
		for(int ii=0;ii<nb;ii++)
		{
			Object obj=soapObject.getProperty(ii);
			if (obj == null) {
				continue;
			}
			
			if (obj instanceof AttributeContainer)
			{
				// Unlike the other list types, this stores the child's toString() result directly
				// and does not go through the envelope.
				add( ( (AttributeContainer) soapObject.getProperty(ii) ).toString() );
			}
		}
	}
	
	@Override
	public Object getProperty(int index) 
	{
		// Null entries become the nil element, and indexes outside the list throw from Vector.get.
		return  this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}
	
	@Override
	public void setProperty(int index, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		info.name = "Scopes";
		// Every entry is described as a plain string element named Scopes.
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace="http://www.onvif.org/ver10/device/wsdl";
	}
}
