/*
 * Wraps a digital-input element read from a SOAP response as a ksoap2 KvmSerializable object that
 * adds to the properties of its OnvifDeviceEntity base. The constructor first lets the base read
 * the element, then appends every child property of a SoapObject to the any list.
 * getPropertyCount, getProperty and getPropertyInfo expose those extras at the indices after the
 * base's own.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDigitalInput extends OnvifDeviceEntity implements Serializable, KvmSerializable {

	public OnvifDigitalInput() { }
	
	public OnvifDigitalInput(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super(result, envelope);
		if (result == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)result;
		if (soapObject instanceof SoapObject)
		{
			SoapObject soapRoot = (SoapObject)soapObject;
			int anyCount = soapRoot.getPropertyCount();
			for(int i = 0; i < anyCount; ++i)
			{
				PropertyInfo any = soapRoot.getPropertyInfo(i);
				Object value = any.getValue();
				this.any.add(any);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Extras start right after the base properties. With a base count of 2 and one extra,
		// index 2 maps to any.get(0), and indices 0 and 1 fall through to the base.
		int index_base = super.getPropertyCount();
		int index_any = any.size();
		if (index >= index_base && index < index_base + index_any)
			return any.get(index - index_base).getValue();
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + any.size();
	}
	
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		int index_base = super.getPropertyCount();
		int index_any = any.size();
		if (index >= index_base && index < index_base + index_any)
		{
			PropertyInfo any_info = any.get(index - index_base);
			info.type = any_info.type;
			info.name = any_info.name;
			info.namespace = any_info.namespace;
		}
		super.getPropertyInfo(index, hashtable, info);
	}

	public void setProperty(int index, Object value) {	}


	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
}
