/*
 * Keeps every child element of the second-level extension as a raw PropertyInfo in one list and
 * replays it unchanged through the KvmSerializable methods. Index i maps directly to list entry i.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSystemCapabilitiesExtension2 extends AttributeContainer implements Serializable, KvmSerializable {

	// all child elements, kept as received
	public ArrayList<PropertyInfo>			any = new ArrayList<PropertyInfo>();
	
	public OnvifSystemCapabilitiesExtension2()
	{
		
	}
	/**
	 * No names are matched; every child of a SoapObject is appended in arrival order. A null obj
	 * leaves the list empty.
	 */
	public OnvifSystemCapabilitiesExtension2(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if(obj == null)
			return;
		AttributeContainer inObj=(AttributeContainer)obj;
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount() ;
			for (int iIndex = 0; iIndex < size; iIndex++) {
				PropertyInfo info = soapObject.getPropertyInfo(iIndex);
				info.getValue();
				
				any.add(info);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Negative or too-large indices return null, e.g. index 3 on a three-entry list.
		if (index < 0 || index >= any.size()+0)
			return null;
		int i=0;
		i+=0;
		if (index >= i && index < i+any.size() ) {
			PropertyInfo pi = any.get(index-i);
			return pi.getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return any.size()+0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Out-of-range indices leave the caller's info object untouched.
		if (index < 0 || index >= any.size()+0)
			return;
		
		int i=0;
		i+=0;
		if (index >= i && index < i+any.size()) {
			PropertyInfo pi = any.get(index-i);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace= pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
