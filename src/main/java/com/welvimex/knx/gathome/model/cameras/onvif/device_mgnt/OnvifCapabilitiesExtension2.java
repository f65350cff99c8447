/*
 * Keeps every child of the incoming SoapObject, unparsed, in the any list and gives them back by
 * position. This lets the element pass through and be written out again without typed fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilitiesExtension2 extends AttributeContainer implements Serializable, KvmSerializable
{
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCapabilitiesExtension2()
	{}

	public OnvifCapabilitiesExtension2(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			// Children are appended in arrival order: with three children, getPropertyCount is 3
			// and index 2 maps to the third.
			any.add(info);
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if (arg0 >= 0 && arg0 < any.size() + 0)
		{
			PropertyInfo nfo = any.get(arg0 - 0);
			return nfo.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		// An out-of-range index leaves info untouched, and getProperty returns null for it.
		if (index >= 0 && index < any.size() + 0)
		{
			PropertyInfo nfo = any.get(index - 0);
			info.type = nfo.type;
			info.name = nfo.name;
			info.namespace= nfo.namespace;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
