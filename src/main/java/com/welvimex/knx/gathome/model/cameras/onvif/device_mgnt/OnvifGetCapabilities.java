/*
 * Reads a list of capability categories from a SOAP request body and writes them back as repeated
 * string Category elements. The constructor converts the text of each container child into a
 * CapabilityCategory. getProperty turns each value back into a string, so values round-trip
 * through their text form.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetCapabilities extends Vector<OnvifEnums.CapabilityCategory> implements KvmSerializable
{
	public OnvifGetCapabilities() {}

	public OnvifGetCapabilities(Object input, OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (input == null)
		{
			return;
		}

		// Input that is not a SoapObject fails with a ClassCastException.
		SoapObject inObj = (SoapObject) input;

		int size = inObj.getPropertyCount();

		for (int i = 0; i < size; i++)
		{
			Object obj = inObj.getProperty(i);

			if (obj != null)
			{
				if (obj instanceof AttributeContainer)
				{
					// The child's toString text is parsed by CapabilityCategory.fromString, so
					// what is added for text that matches no category depends on that method.
					add(OnvifEnums.CapabilityCategory.fromString(((AttributeContainer) inObj.getProperty(i)).toString()));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Categories are sent as strings to match the STRING_CLASS type declared below; a null
		// entry becomes a nil element.
		return this.get(propertyIndex) != null ? this.get(propertyIndex).toString() : SoapPrimitive.NullNilElement;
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
		// All indices share this description, so the index parameter is not consulted.
		info.name = "Category";
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
}
