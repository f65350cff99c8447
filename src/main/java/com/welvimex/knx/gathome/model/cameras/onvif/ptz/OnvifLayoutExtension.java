/*
 * Keeps the open content of a layout extension. The constructor copies each child PropertyInfo of
 * an incoming SoapObject into any as it is. getProperty and getPropertyInfo hand the children back
 * at indexes 0 to any.size() - 1, reusing each child's own name, namespace and type. Nothing is
 * converted, so the children are written under the names they were read with.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifLayoutExtension extends AttributeContainer implements
Serializable, KvmSerializable {

	public OnvifLayoutExtension() {

	}

	public OnvifLayoutExtension(Object input,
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

				// The whole PropertyInfo is kept, so both the value and its naming metadata stay
				// available for writing.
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
		// Indexes outside the stored children return null.
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {

		// Indexes out of range leave info as the caller passed it.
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
