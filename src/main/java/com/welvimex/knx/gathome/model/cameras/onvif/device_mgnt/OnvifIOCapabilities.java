/*
 * Converts an I/O capabilities SOAP element between ksoap2 objects and Java fields: counts of
 * input connectors and relay outputs plus an optional extension. The parsing constructor scans a
 * SoapObject's children by name and ignores any name it does not know. It hands the Extension
 * child to the envelope's get with OnvifIOCapabilitiesExtension as the target class. For output,
 * getPropertyCount, getPropertyInfo and getProperty describe the same three fields at indexes 0, 1
 * and 2 in the ONVIF schema namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIOCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
	/**
	 * Both counts stay null when the element lacks them, and getProperty then returns NullSkip for
	 * them.
	 */
	public Integer InputConnectors;
	public Integer RelayOutputs;
	public OnvifIOCapabilitiesExtension Extension;
	
	public OnvifIOCapabilities() {
	}

	public OnvifIOCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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

				if (_propertyInfo.name.equals("InputConnectors")) {
					if (_property != null && (_property.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive)_property;
						if (j.toString() != null) {
							// Text such as "4" becomes 4. Empty or non-numeric text, or a number
							// beyond int range, throws NumberFormatException and aborts the whole
							// constructor.
							this.InputConnectors = Integer.parseInt(j.toString());
						}
					} else if (_property != null && _property instanceof Integer) {
						this.InputConnectors = (Integer)_property;
					}
				} else if (_propertyInfo.name.equals("RelayOutputs")) {
					if (_property != null && (_property.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive)_property;
						if (j.toString() != null) {
							this.RelayOutputs = Integer.parseInt(j.toString());
						}
					} else if (_property != null && _property instanceof Integer) {
						this.RelayOutputs = (Integer)_property;
					}
				} else if (_propertyInfo.name.equals("Extension")) {
					this.Extension = (OnvifIOCapabilitiesExtension) envelope.get(_property, OnvifIOCapabilitiesExtension.class);
				}

			}
		}

	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.InputConnectors!=null?this.InputConnectors:SoapPrimitive.NullSkip;
		} else if (propertyIndex == 1) {
			return this.RelayOutputs!=null?this.RelayOutputs:SoapPrimitive.NullSkip;
		} else if (propertyIndex == 2) {
			return this.Extension!=null?this.Extension:SoapPrimitive.NullSkip;
		} else {
			return null;
		}
	}

	public int getPropertyCount() {
		return 3;
	}

	/**
	 * Indexes other than 0, 1 or 2 leave propertyInfo untouched, just as getProperty returns null
	 * for them.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo) {
		if (propertyIndex == 0) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "InputConnectors";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 1) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "RelayOutputs";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 2) {
			propertyInfo.type = OnvifIOCapabilitiesExtension.class;
			propertyInfo.name = "Extension";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

	}

	public void setProperty(int arg0, Object arg1) {
	}
}
