/*
 * Keeps the child elements of a pan/tilt direction extension as a list of raw PropertyInfo
 * entries. The parsing constructor fills the list in document order, and the serializer methods
 * replay it by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTControlDirectionExtension extends AttributeContainer implements Serializable, KvmSerializable {
	/**
	 * Holds entries in arrival order, duplicates included. It starts empty, so the default
	 * constructor gives zero properties.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifPTControlDirectionExtension() {}
	/**
	 * A null input, or a container that is not a SoapObject, adds nothing. A
	 * non-AttributeContainer input throws ClassCastException.
	 */
	public OnvifPTControlDirectionExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
		// A negative index, or one at or past the list size, returns null.
		return 0 <= index && index < 0 + any.size() ? any.get(0 + index).getValue() : null;
	}
	@Override
	public int getPropertyCount() {
		return 0 + any.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Only type, name and namespace are copied. An out-of-range index leaves info as it was
		// passed in.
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
