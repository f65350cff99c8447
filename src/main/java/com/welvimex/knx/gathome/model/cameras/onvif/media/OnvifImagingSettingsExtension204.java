/*
 * Keeps an ONVIF extension element whose content is entirely open. Every child of the incoming
 * SoapObject is stored unchanged as a PropertyInfo in any. The ksoap2 serialization methods replay
 * those entries by index with their original name, namespace, type and value.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension204 extends AttributeContainer implements Serializable, KvmSerializable {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingSettingsExtension204() {

	}

	public OnvifImagingSettingsExtension204(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {

		if (obj == null) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);

				info.getValue();

				// No name filtering happens, so duplicates and unknown elements are all kept in
				// document order.
				any.add(info);

			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Indices outside 0 to any.size()-1 return null rather than throwing.
		if (propertyIndex >= 0 && propertyIndex < this.any.size() + 0) {
			return (this.any.get(propertyIndex + 0).getValue());
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0 + (this.any.size());
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		// Out-of-range indices leave info untouched.
		if (propertyIndex >= 0 && propertyIndex < this.any.size() + 0) {
			PropertyInfo current = this.any.get(propertyIndex + 0);
			info.type = current.type;
			info.name = current.name;
			info.namespace = current.namespace;
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {

	}
}
