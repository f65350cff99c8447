/*
 * Holds an ONVIF extension element that has no named children. The constructor copies every child
 * PropertyInfo of a SoapObject into any, and the KvmSerializable accessors expose that list index
 * for index, so a parsed element is written back out with the same children in the same order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZConfigurationExtension2 extends AttributeContainer implements Serializable, KvmSerializable {

	// child elements not mapped to a named field
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifPTZConfigurationExtension2() {
	}

	public OnvifPTZConfigurationExtension2(Object obj,
			OnvifExtendedSoapSerializationEnvelope env) {
		if (obj == null)
			return;
		// Input that is not an AttributeContainer throws here; input that is not a SoapObject
		// leaves any empty.
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				info.getValue();
				any.add(info);

			}
		}
	}

	public Object getProperty(int arg0) {
		
		
		
		// Index n maps directly to any[n]: with two children, 0 and 1 return their values and any
		// other index returns null.
		if (arg0 >= 0 && arg0 < any.size() + 0) {
			PropertyInfo pi = any.get(arg0 + 0);
			return pi.getValue();
		}
		return null;
	}

	public int getPropertyCount() {
		return 0 + any.size();
	}

	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		
		
		
		// An index outside the list leaves info unchanged.
		if (index >= 0 && index < any.size() + 0) {
			PropertyInfo pi = any.get(index + 0);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	public void setProperty(int index, Object arg1) {
	}

}
