/*
 * Holds a documentation element as an open list of children: the parsing constructor copies every
 * PropertyInfo of the SoapObject into any without inspecting names, and the KvmSerializable
 * methods replay that list index for index when the object is written.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDocumentation extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Each entry keeps the child's name, namespace, type and value, which getPropertyInfo and
	 * getProperty hand back separately.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifDocumentation() { }

	public OnvifDocumentation(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)o;
		if (soapObject instanceof SoapObject) {
			SoapObject soapSubObject = (SoapObject)soapObject;
			int soapSubObjectCount = soapSubObject.getPropertyCount();
			for (int i = 0; i < soapSubObjectCount; i++) {
				PropertyInfo p = soapSubObject.getPropertyInfo(i);
				p.getValue();
				{
					this.any.add(p);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			return this.any.get(propertyIndex - 0).getValue();
		}
		return null;
	}

	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	public void setProperty(int arg0, Object arg1) {}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// An index outside 0 to any.size()-1 leaves info untouched, so the caller keeps whatever
		// it held before.
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			PropertyInfo pi = this.any.get(propertyIndex - 0);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
}
