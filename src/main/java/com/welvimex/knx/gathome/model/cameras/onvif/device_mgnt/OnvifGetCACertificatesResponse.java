/*
 * Turns a SOAP response into a list of OnvifCertificate objects and can write that list back as
 * repeated CACertificate elements. The constructor walks the children of the input SoapObject and
 * hands each container child to the envelope for conversion. The KvmSerializable methods then
 * index straight into the list, and every index reports the same element name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetCACertificatesResponse extends Vector<OnvifCertificate> implements KvmSerializable
{
	public OnvifGetCACertificatesResponse() {}

	public OnvifGetCACertificatesResponse(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// Input that is not a SoapObject fails with a ClassCastException; null input yields an
		// empty list.
		SoapObject inObj = (SoapObject) input;

		int size = inObj.getPropertyCount();

		for (int i = 0; i < size; i++)
		{
			Object obj = inObj.getProperty(i);

			// Null children and children that are not containers, such as plain text values, are
			// skipped, so the list can be shorter than the child count.
			if (obj != null)
			{
				if (obj instanceof AttributeContainer)
				{
					add((OnvifCertificate) __envelope.get((AttributeContainer) inObj.getProperty(i), OnvifCertificate.class));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// An index outside the list makes Vector.get throw ArrayIndexOutOfBoundsException; a null
		// entry is written as a nil element.
		return this.get(propertyIndex) != null ? this.get(propertyIndex) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		// The index is ignored because all entries share one element description.
		info.name = "CACertificate";
		info.type = OnvifCertificate.class;
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
}
