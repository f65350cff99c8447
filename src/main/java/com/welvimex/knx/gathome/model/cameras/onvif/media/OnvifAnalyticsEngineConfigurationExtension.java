/*
 * Holds the extension element's children without interpreting them. The parsing constructor stores
 * each child PropertyInfo of a SoapObject source in any, in order. The property methods hand them
 * back by the same index, with their name and namespace, so the count equals the number of
 * children received.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifAnalyticsEngineConfigurationExtension() {

	}

	public OnvifAnalyticsEngineConfigurationExtension(Object src, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (src == null) {
			return;
		}

		AttributeContainer cont = (AttributeContainer) src;

		if (cont instanceof SoapObject) {
			// A source that is an AttributeContainer but not a SoapObject leaves any empty.
			SoapObject soap = (SoapObject) cont;

			int propCount = soap.getPropertyCount();

			for (int i = 0; i < propCount; i++){
				PropertyInfo propertyInfo = soap.getPropertyInfo(i);
				propertyInfo.getValue();
					any.add(propertyInfo);
				}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		int count = 0;
		if (index >= count && index < any.size()+count) {
			// The index maps straight onto any; out-of-range indexes, including negative ones,
			// return null.
			return any.get(index+count).getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0+any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int count =0;
		if (index >= count && index < any.size()+count) {
			// Reuses the stored child's type, name and namespace, so it is serialized under the
			// name it arrived with.
			PropertyInfo pi = any.get(index+count);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
			}
}
