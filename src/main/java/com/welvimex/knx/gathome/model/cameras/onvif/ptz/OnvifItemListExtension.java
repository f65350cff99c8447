/*
 * Keeps the open content of an item list extension. The constructor stores every child
 * PropertyInfo of an incoming SoapObject in any, with no type checks. The serializer methods
 * replay those children at indexes 0 to any.size() - 1, each with its own name, namespace and
 * type. Content is therefore written back under the same names it was read with.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemListExtension extends AttributeContainer implements
		Serializable, KvmSerializable {

	public OnvifItemListExtension() {

	}

	public OnvifItemListExtension(Object input,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		if (input == null) {
			return;
		}

		AttributeContainer soapObject = (AttributeContainer) input;

		if (soapObject instanceof SoapObject) {
			SoapObject newPFilterSoapObject = (SoapObject) soapObject;

			int propertyCount = newPFilterSoapObject.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				PropertyInfo info = newPFilterSoapObject.getPropertyInfo(i);
				
				info.getValue();

				// The PropertyInfo itself is stored, so later reads use both its value and its
				// metadata.
				any.add(info);
			}
		}

	}

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {

			return any.get(propertyIndex-0).getValue();

		}
		// Indexes outside 0 to any.size() - 1 return null.
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {

		// Indexes out of range leave info untouched.
		if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
			PropertyInfo elem = any.get(propertyIndex-0);

			info.type = elem.type;
			info.name = elem.name;
			info.namespace = elem.namespace;

		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
