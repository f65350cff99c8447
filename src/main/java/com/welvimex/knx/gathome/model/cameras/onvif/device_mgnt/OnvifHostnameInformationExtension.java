/*
 * Holds the open-ended extension content of a hostname-information element as a list of raw
 * PropertyInfo entries, in the order the SoapObject supplied them. getPropertyCount, getProperty
 * and getPropertyInfo all index into that one list, so what was read can be written back with the
 * same names, namespaces, types and values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifHostnameInformationExtension extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<>();

	public OnvifHostnameInformationExtension() {
	}

	public OnvifHostnameInformationExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
				this.any.add(_propertyInfo);
			}
		}

	}

	public Object getProperty(int propertyIndex) {
		// An index outside 0 to size minus 1 returns null rather than throwing. An extension built
		// from null or non-SoapObject input has size 0, so every index returns null.
		return propertyIndex >= 0 && propertyIndex < 0 + this.any.size() ? any.get(propertyIndex - 0).getValue() : null;
	}

	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo) {
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			propertyInfo.type = this.any.get(propertyIndex - 0).type;
			propertyInfo.name = this.any.get(propertyIndex - 0).name;
			propertyInfo.namespace = this.any.get(propertyIndex - 0).namespace;
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
