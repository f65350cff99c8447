/*
 * Keeps every child element of an ONVIF IPv6 configuration extension as raw ksoap2 PropertyInfo
 * entries. The constructor copies the children into any in the order received. The serialization
 * methods read them back by that same position, so the count, names, types and values written out
 * mirror what was read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIPv6ConfigurationExtension extends AttributeContainer implements
		Serializable, KvmSerializable {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifIPv6ConfigurationExtension() {
	}

	public OnvifIPv6ConfigurationExtension(Object paramObject,
			OnvifExtendedSoapSerializationEnvelope osse) {
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int j = soapObject.getPropertyCount();
			for (int i = 0; i < j; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				@SuppressWarnings("unused")
				Object obj = info.getValue();
				// Stored whatever its name, so duplicates and unknown elements are all kept.
				this.any.add(info);
			}
		}
	}

	@Override
	public Object getProperty(int paramInt) {
		Object result = null;
		int cnt = 0;
		// Valid indices run from 0 to any.size() - 1; with three entries, index 2 returns the
		// third child's value, while 3 or -1 returns null.
		if (0 - 1 + any.size() >= paramInt && 0 <= paramInt) {
			result = this.any.get(cnt + paramInt).getValue();
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int paramInt,
			@SuppressWarnings("rawtypes") Hashtable paramHashtable,
			PropertyInfo paramPropertyInfo) {
		int cnt = 0;
		// Same bounds as getProperty; an index outside them leaves paramPropertyInfo unchanged.
		if (0 - 1 + any.size() >= paramInt && 0 <= paramInt) {
			PropertyInfo info = this.any.get(cnt + paramInt);
			paramPropertyInfo.type = info.type;
			paramPropertyInfo.name = info.name;
			paramPropertyInfo.namespace = info.namespace;				
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
}
