/*
 * Holds the certificate status entries read from a SOAP structure and exposes them to ksoap2 as a
 * repeated element. The parsing constructor walks the source children in order and asks the
 * envelope to build one OnvifCertificateStatus per child. For serialization, getPropertyCount,
 * getProperty and getPropertyInfo then serve those entries back by position.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSetCertificatesStatus extends Vector<OnvifCertificateStatus> implements KvmSerializable
{
	public OnvifSetCertificatesStatus()
	{
		super();
	}
	
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSetCertificatesStatus(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
	
		if (sourceObject == null)
			return;
		
		// A null source leaves the list empty; any other source must be a SoapObject, or this cast
		// throws ClassCastException.
		SoapObject soapObject = (SoapObject) sourceObject;
		int nb=soapObject.getPropertyCount();
		
		for(int ii=0;ii<nb;ii++)
		{
			Object obj=soapObject.getProperty(ii);
			if (obj == null) {
				continue;
			}
			
			// Only container children are converted, and other non-null values are skipped, so the
			// list can end up shorter than nb.
			if (obj instanceof AttributeContainer)
			{
				add( (OnvifCertificateStatus) envelope.get((AttributeContainer) soapObject.getProperty(ii), OnvifCertificateStatus.class));
			}
		}
	}
	
	@Override
	public Object getProperty(int index) 
	{
		// A null entry is written as the ksoap2 nil element, and an index outside 0..size-1 makes
		// Vector.get throw.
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
		// Every index gets the same descriptor, so each entry is written as a CertificateStatus
		// element.
		info.name = "CertificateStatus";
		info.type = OnvifCertificateStatus.class;
		info.namespace="http://www.onvif.org/ver10/device/wsdl";
	}
}
