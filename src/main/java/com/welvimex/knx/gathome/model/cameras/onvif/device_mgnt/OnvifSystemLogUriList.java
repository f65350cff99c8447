/*
 * Holds a sequence of log URI entries as a Vector that ksoap2 can serialize directly, each element
 * written as a SystemLog element of type OnvifSystemLogUri.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class OnvifSystemLogUriList extends Vector<OnvifSystemLogUri> implements KvmSerializable {
	
	public OnvifSystemLogUriList()
	{
	}
	
	public OnvifSystemLogUriList(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (src == null)
		{
			return;
		}
		
		// src must be a SoapObject here; no instanceof check comes before this cast.
		SoapObject soapObject = (SoapObject) src;
		
		int size = soapObject.getPropertyCount();

		for (int i0 = 0; i0 < size; i0++)
		{
			Object obj = soapObject.getProperty(i0);
			// Only children that are AttributeContainers are converted through the envelope and
			// appended in order; primitive or null children are skipped.
			if (obj != null && obj instanceof AttributeContainer)
			{
				this.add((OnvifSystemLogUri) envelope.get((AttributeContainer)soapObject.getProperty(i0), OnvifSystemLogUri.class));
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside the list; a null
		// element is written as the nil-element marker instead of being skipped.
		return this.get(propertyIndex) != null ? this.get(propertyIndex) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// The index is not consulted, so every element gets the same name, type and namespace.
		info.name = "SystemLog";
		info.type = OnvifSystemLogUri.class;
		info.namespace = "http://www.onvif.org/ver10/schema";
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
