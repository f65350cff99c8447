/*
 * Maps a hostname-information SOAP element to and from Java fields for ksoap2. The parsing
 * constructor walks the children of a SoapObject and fills FromDHCP, Name and Extension by child
 * name. It passes the Extension child to the envelope's get to build an
 * OnvifHostnameInformationExtension. For output, getPropertyCount, getPropertyInfo and getProperty
 * describe the same three fields at indexes 0 to 2 in the ONVIF schema namespace, so the index
 * order in those methods must stay aligned.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifHostnameInformation extends AttributeContainer implements Serializable, KvmSerializable {
	public Boolean FromDHCP;
	public String Name;
	public OnvifHostnameInformationExtension Extension;

	public OnvifHostnameInformation() {
		this.FromDHCP = false;
	}

	public OnvifHostnameInformation(Object obj, OnvifExtendedSoapSerializationEnvelope offsse) {
		// FromDHCP starts as false, so it keeps a value when obj is null or has no FromDHCP child.
		this.FromDHCP = false;

		if (obj == null) {
			return;
		}
		// The cast throws ClassCastException if obj is not an AttributeContainer, and a container
		// that is not a SoapObject leaves every field at its default.
		AttributeContainer _aContainer = (AttributeContainer) obj;
		if (_aContainer instanceof SoapObject) {
			SoapObject _soapObject = (SoapObject) _aContainer;
			int _cnt = _soapObject.getPropertyCount();

			for(int _cont = 0; _cont < _cnt; ++_cont) {
				PropertyInfo _propertyInfo = _soapObject.getPropertyInfo(_cont);
				Object _property = _propertyInfo.getValue();
				if (_propertyInfo.name.equals("FromDHCP")) {
					// Only an exact SoapPrimitive class takes this path. Its text goes through
					// Boolean.valueOf, so "true" in any letter case gives true and any other text,
					// such as "1", gives false.
					if (_property != null && (_property.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive)_property;
						if (j.toString() != null) {
							this.FromDHCP = Boolean.valueOf(j.toString());
						}
					} else if (_property != null && _property instanceof Boolean) {
						this.FromDHCP = (Boolean)_property;
					}
				} else if (_propertyInfo.name.equals("Name")) {
					if (_property != null && (_property.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive)_property;
						if (j.toString() != null) {
							this.Name = (j.toString());
						}
					} else if (_property != null) {
						this.Name = _property.toString();
					}
				} else if (_propertyInfo.name.equals("Extension")) {
					this.Extension = (OnvifHostnameInformationExtension) offsse.get(_property, OnvifHostnameInformationExtension.class);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.FromDHCP;
		} else if (propertyIndex == 1) {
			// A null Name or Extension yields the NullSkip marker instead of null, while FromDHCP
			// is returned as it is.
			return this.Name!=null?this.Name:SoapPrimitive.NullSkip;
		} else if (propertyIndex == 2) {
			return this.Extension!=null?this.Extension:SoapPrimitive.NullSkip;
		} else {
			return null;
		}
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo) {
		if (propertyIndex == 0) {
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "FromDHCP";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 1) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Name";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex == 2) {
			propertyInfo.type = OnvifHostnameInformationExtension.class;
			propertyInfo.name = "Extension";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}

	}

	public void setProperty(int arg0, Object arg1) {
	}
}
