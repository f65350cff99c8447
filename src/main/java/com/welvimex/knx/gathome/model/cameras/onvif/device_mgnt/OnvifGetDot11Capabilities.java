/*
 * Captures the child elements of a SOAP node as untyped PropertyInfo entries and re-exposes them
 * by index through KvmSerializable. The constructor appends each child of a SoapObject input to
 * any in document order. The three accessor methods read only that list, so their indices line up
 * with it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifGetDot11Capabilities extends AttributeContainer implements Serializable, KvmSerializable
{
	public ArrayList<PropertyInfo> any = new ArrayList<>();

	public OnvifGetDot11Capabilities() {}

	public OnvifGetDot11Capabilities(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// Input that is neither null nor an AttributeContainer throws ClassCastException.
		AttributeContainer inObj = (AttributeContainer) input;

		// Containers other than SoapObject are accepted but produce an empty list.
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			// Every child is kept, whatever its name or value type, including nulls.
			for (int counter = 0; counter < size; counter++)
			{
				PropertyInfo xii = soapObject.getPropertyInfo(counter);
				xii.getValue();

				this.any.add(xii);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Indices outside 0 to size-1 return null instead of throwing.
		if ((propertyIndex >= 0) && (propertyIndex < this.any.size() + 0))
		{
			return this.any.get(propertyIndex + 0).getValue();
		}

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		int count = 0;
		count += this.any.size();
		return 0 + count;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		// For an out-of-range index the caller's info keeps its existing type, name and namespace.
		if ((propertyIndex >= 0) && (propertyIndex < this.any.size() + 0))
		{
			PropertyInfo source = this.any.get(propertyIndex + 0);

			info.type = source.type;
			info.name = source.name;
			info.namespace = source.namespace;
		}
	}
}
