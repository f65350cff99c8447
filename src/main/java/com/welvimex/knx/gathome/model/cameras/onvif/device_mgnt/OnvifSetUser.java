/*
 * Holds user entries parsed from a SOAP structure and serves them to ksoap2 as repeated User
 * elements. The constructor has the envelope build one OnvifUser for each container child, keeping
 * source order. getPropertyCount, getProperty and getPropertyInfo then read the list by index for
 * serialization.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSetUser extends Vector<OnvifUser> implements KvmSerializable
{
	public OnvifSetUser()
	{
		super();
	}
	
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSetUser(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
	
		if (sourceObject == null)
			return;
		
		// A null source has already returned, leaving an empty list; a source that is not a
		// SoapObject throws here.
		SoapObject soapObject = (SoapObject) sourceObject;
		int nb=soapObject.getPropertyCount();
		
		for(int ii=0;ii<nb;ii++)
		{
			Object obj=soapObject.getProperty(ii);
			if (obj == null) {
				continue;
			}
			
			// Children that are not containers are skipped, so the user count can be lower than
			// nb.
			if (obj instanceof AttributeContainer)
			{
				add( (OnvifUser) envelope.get((AttributeContainer) soapObject.getProperty(ii), OnvifUser.class));
			}
		}
	}
	
	@Override
	public Object getProperty(int index) 
	{
		// A null entry is written as the nil element; an out-of-range index throws from
		// Vector.get.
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
		// The same User descriptor is returned for every index.
		info.name = "User";
		info.type = OnvifUser.class;
		info.namespace="http://www.onvif.org/ver10/device/wsdl";
	}
}
