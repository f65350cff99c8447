/*
 * Holds an extension element of a wireless security configuration as an ordered list of its child
 * properties, with no named fields. The constructor appends each child PropertyInfo of a
 * SoapObject to any. getProperty, getPropertyCount and getPropertyInfo all treat index i as
 * any.get(i).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDot11SecurityConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifDot11SecurityConfigurationExtension() { }

	public OnvifDot11SecurityConfigurationExtension(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (result == null)
			return;
		// A result that is an AttributeContainer but not a SoapObject adds nothing and leaves the
		// count at zero. A result of any other type fails the cast.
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
