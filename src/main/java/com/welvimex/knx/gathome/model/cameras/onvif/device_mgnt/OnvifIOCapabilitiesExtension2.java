/*
 * Keeps every child of an I/O capabilities extension element as a raw PropertyInfo in arrival
 * order, so unknown content survives a read and can be serialized again. The count, value and
 * metadata methods all read that same list by index, since the class has no fixed fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIOCapabilitiesExtension2 extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<>();

	public OnvifIOCapabilitiesExtension2() {
	}

	public OnvifIOCapabilitiesExtension2(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		AttributeContainer _aContainer = (AttributeContainer) obj;
		if (_aContainer instanceof SoapObject) {
			SoapObject _soapObject = (SoapObject) _aContainer;
			int _cnt = _soapObject.getPropertyCount();

			for(int _cont = 0; _cont < _cnt; ++_cont) {
				PropertyInfo _propertyInfo = _soapObject.getPropertyInfo(_cont);
				Object _property = _propertyInfo.getValue();
				// Only the PropertyInfo itself is stored, and getProperty later reads its value
				// back through getValue.
				this.any.add(_propertyInfo);
			}
		}

	}

	public Object getProperty(int propertyIndex) {
		return propertyIndex >= 0 && propertyIndex < 0 + this.any.size() ? this.any.get(propertyIndex - 0).getValue() : null;
	}

	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo) {
		// Only type, name and namespace are copied. An out-of-range index leaves propertyInfo as
		// the caller passed it.
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			propertyInfo.type = this.any.get(propertyIndex - 0).type;
			propertyInfo.name = this.any.get(propertyIndex - 0).name;
			propertyInfo.namespace = this.any.get(propertyIndex - 0).namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
