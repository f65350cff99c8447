/*
 * Holds a wired network configuration element as a list of its raw child properties, with no named
 * fields. The constructor copies each child PropertyInfo of a SoapObject into any in order, and
 * the accessors map ksoap2 index i to any.get(i).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDot3Configuration extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifDot3Configuration() { }

	public OnvifDot3Configuration(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
	{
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
		int index_any = any.size();
		// With three children the count is 3, index 2 returns the third child's value and index 3
		// returns null. getPropertyInfo likewise leaves info untouched outside that range.
		if (index >= 0 && index < 0 + index_any)
			return any.get(index - 0).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0 + any.size();
	}
	
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		int index_any = any.size();
		if (index >= 0 && index < 0 + index_any)
		{
			PropertyInfo any_info = any.get(index - 0);
			info.type = any_info.type;
			info.name = any_info.name;
			info.namespace = any_info.namespace;
		}

	}

	public void setProperty(int index, Object value) {	}

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
}
