/*
 * Keeps every child element of an OSD configuration extension as a raw PropertyInfo, unchanged and
 * in message order, and replays them by position as KvmSerializable properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Index i of the serializable view is entry i of this list; the list starts empty, so a null
	 * or non-SoapObject input yields zero properties.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifOSDConfigurationExtension() {

	}

	public OnvifOSDConfigurationExtension(Object paramsObj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (paramsObj == null) { return; }
		AttributeContainer innerObj1 = (AttributeContainer) paramsObj;
		if (innerObj1 instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) innerObj1;
			int ct = soapObject.getPropertyCount();
			for (int i1 = 0; i1 < ct; i1++) {
				PropertyInfo prop = soapObject.getPropertyInfo(i1);
				prop.getValue();

				// Each PropertyInfo object is stored as a whole, name and namespace included, with
				// no name filtering, so duplicates are kept.
				this.any.add(prop);
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {

		int count = 0;
		// Out-of-range indices, negative ones included, return null.
		if (arg0 >= count && arg0 < (count + this.any.size())) { return this.any.get(arg0 - count).getValue(); }
		count += this.any.size();

		return null;
	}

	@Override
	public int getPropertyCount() {

		int count = 0;
		count += this.any.size();

		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {

		int count = 0;
		// Copies type, name and namespace from the stored entry; an index outside the list leaves
		// pi untouched.
		if (arg0 >= count && arg0 < (count + this.any.size())) {
			PropertyInfo prop = this.any.get(arg0 - count);
			pi.type = prop.type;
			pi.name = prop.name;
			pi.namespace = prop.namespace;
		}
		count += this.any.size();

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
