/*
 * Maps an AAC decoder options element between a ksoap2 SoapObject and fields. The parsing
 * constructor sends the Bitrate and SampleRateRange children into OnvifIntList fields and keeps
 * every other child in any. The KvmSerializable methods then hand these back by index: 0 and 1 are
 * the two lists, and indexes from 2 on walk any in arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAACDecOptions extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Both lists start empty, so an object built with the no-argument constructor, or from a
	 * source without these children, still returns non-null values at indexes 0 and 1.
	 */
	public OnvifIntList Bitrate = new OnvifIntList();
	public OnvifIntList SampleRateRange = new OnvifIntList();

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifAACDecOptions() {

	}

	/**
	 * A null src keeps the defaults, and so does an AttributeContainer that is not a SoapObject;
	 * any other type fails the cast below with ClassCastException.
	 */
	public OnvifAACDecOptions(Object src, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (src == null) {
			return;
		}

		AttributeContainer cont = (AttributeContainer) src;

		if (cont instanceof SoapObject) {
			SoapObject soap = (SoapObject) cont;

			int propCount = soap.getPropertyCount();

			for (int i = 0; i < propCount; i++){
				PropertyInfo propertyInfo = soap.getPropertyInfo(i);
				Object obj = propertyInfo.getValue();
				// If Bitrate appears twice, the later child replaces the earlier list, so only the
				// last one is kept.
				if (propertyInfo.name.equals("Bitrate")) {
					Bitrate = new OnvifIntList(obj, envelope);
				} else if (propertyInfo.name.equals("SampleRateRange")) {
					SampleRateRange = new OnvifIntList(obj, envelope);
				}else{
					any.add(propertyInfo);
				}

			}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		int count = 2;
		if (index == 0) {
			return Bitrate;
		}
		if (index == 1) {
			return SampleRateRange;
		}
		// Example: with three entries in any, indexes 2, 3 and 4 return the values of any[0],
		// any[1] and any[2], and index 5 returns null.
		if (index >= count && index < any.size()+count) {
			PropertyInfo pi = any.get(index- count);
			return pi.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2+any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Bitrate";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "SampleRateRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= 2 && index < any.size()+2) {
			PropertyInfo pi = any.get(index - 2);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
