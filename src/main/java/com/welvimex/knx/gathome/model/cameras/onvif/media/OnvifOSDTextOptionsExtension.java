/*
 * Holds the open-ended extension content of the text options element as raw ksoap2 PropertyInfo
 * entries, in the order they were received. The constructor copies every child entry into the
 * list. The KvmSerializable methods replay those entries by index, so the content is written back
 * with its original names, namespaces and types.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDTextOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifOSDTextOptionsExtension() {}
	public OnvifOSDTextOptionsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		// A null input, or one that is not a SoapObject, leaves the list empty. Otherwise every
		// child is appended, including duplicates.
		if (obj == null) return;
		AttributeContainer inObj = (AttributeContainer)obj;
		
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i=0;i<size;i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				info.getValue();
				any.add(info);
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Any index outside 0 to size minus 1 returns null.
		return 0 <= index && index < 0 + any.size() ? any.get(0 + index).getValue() : null;
	}
	@Override
	public int getPropertyCount() {
		return 0 + any.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An out-of-range index leaves info untouched.
		if (0 <= index && index < 0 + any.size()) {
			PropertyInfo pi = any.get(0 + index);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		// Do nothing
	}

}
