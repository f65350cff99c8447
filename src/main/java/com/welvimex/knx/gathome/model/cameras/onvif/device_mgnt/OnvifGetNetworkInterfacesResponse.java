/*
 * Turns a SOAP response into a list of OnvifNetworkInterface objects and writes it back as
 * repeated NetworkInterfaces elements. The constructor hands each container child of the input
 * SoapObject to the envelope for conversion. The KvmSerializable methods index the resulting list
 * and share one element description.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetNetworkInterfacesResponse extends Vector<OnvifNetworkInterface> implements KvmSerializable
{
	public OnvifGetNetworkInterfacesResponse() {}

	public OnvifGetNetworkInterfacesResponse(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// Input that is not a SoapObject causes a ClassCastException; null input gives an empty
		// list.
		SoapObject inObj = (SoapObject) input;

		int size = inObj.getPropertyCount();

		for (int i = 0; i < size; i++)
		{
			Object obj = inObj.getProperty(i);

			// Null and non-container children are skipped, so list size can be below the child
			// count.
			if (obj != null)
			{
				if (obj instanceof AttributeContainer)
				{
					add((OnvifNetworkInterface) __envelope.get((AttributeContainer) inObj.getProperty(i), OnvifNetworkInterface.class));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Vector.get throws for indices outside the list; null entries are written as nil
		// elements.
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
		// Every index gets this same name, type and namespace.
		info.name = "NetworkInterfaces";
		info.type = OnvifNetworkInterface.class;
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
}
