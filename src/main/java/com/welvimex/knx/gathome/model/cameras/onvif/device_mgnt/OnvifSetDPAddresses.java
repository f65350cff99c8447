/*
 * Holds a list of network host entries parsed from a SOAP structure and presents them to ksoap2 as
 * repeated DPAddress elements. The constructor converts each container child through the envelope,
 * in source order. The KvmSerializable accessors then read the same list back by index when the
 * object is serialized.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSetDPAddresses extends Vector<OnvifNetworkHost> implements KvmSerializable
{
	public OnvifSetDPAddresses()
	{
		super();
	}
	
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSetDPAddresses(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
	
		if (sourceObject == null)
			return;
		
		// A non-SoapObject source makes this cast throw, while a null source has already returned
		// with an empty list.
		SoapObject soapObject = (SoapObject) sourceObject;
		int nb=soapObject.getPropertyCount();
		
		for(int ii=0;ii<nb;ii++)
		{
			Object obj=soapObject.getProperty(ii);
			if (obj == null) {
				continue;
			}
			
			// Null and non-container children are dropped, so list positions need not match source
			// positions.
			if (obj instanceof AttributeContainer)
			{
				add( (OnvifNetworkHost) envelope.get((AttributeContainer) soapObject.getProperty(ii), OnvifNetworkHost.class));
			}
		}
	}
	
	@Override
	public Object getProperty(int index) 
	{
		// Null entries map to the nil element; an out-of-range index throws from Vector.get.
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
		// The descriptor ignores the index because all entries share one element name and type.
		info.name = "DPAddress";
		info.type = OnvifNetworkHost.class;
		info.namespace="http://www.onvif.org/ver10/device/wsdl";
	}
}
