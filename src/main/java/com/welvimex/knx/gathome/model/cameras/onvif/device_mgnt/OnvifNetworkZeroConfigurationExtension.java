/*
 * Reads and writes the extension element of a zero-configuration entry, which can hold further
 * zero-configuration entries, a second-level extension and unmodelled children. The constructor
 * sorts each child by name. Additional children become OnvifNetworkZeroConfiguration objects
 * through the envelope, Extension becomes OnvifNetworkZeroConfigurationExtension2, and every other
 * child is kept raw in any. The getters lay these out by index as Extension, then the Additional
 * entries, then the raw children, so all three must keep that order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkZeroConfigurationExtension extends AttributeContainer implements Serializable,
		KvmSerializable {

	// Element:
	public OnvifNetworkZeroConfigurationExtension2 Extension;
	/**
	 * Children with names this class does not model are kept as received, so they are written back
	 * out rather than lost.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public ArrayList<OnvifNetworkZeroConfiguration> Additional = new ArrayList<OnvifNetworkZeroConfiguration>();

	public OnvifNetworkZeroConfigurationExtension() {

	}

	public OnvifNetworkZeroConfigurationExtension(Object paramsObj, OnvifExtendedSoapSerializationEnvelope envelope) {
		// A null input gives an empty extension, and a container that is not a SoapObject adds
		// nothing.
		if (paramsObj == null) { return; }
		AttributeContainer innerObj1 = (AttributeContainer) paramsObj;
		if (innerObj1 instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) innerObj1;
			int ct = soapObject.getPropertyCount();
			for (int i1 = 0; i1 < ct; i1++) {
				PropertyInfo pip = soapObject.getPropertyInfo(i1);
				Object obj = pip.getValue();

				if (pip.name.equals("Additional")) {
					if (this.Additional == null) {
						this.Additional = new ArrayList<OnvifNetworkZeroConfiguration>();
					}
					// Each Additional child is converted by the envelope and appended, so repeated
					// elements keep their order.
					this.Additional.add((OnvifNetworkZeroConfiguration) envelope.get(obj,
							OnvifNetworkZeroConfiguration.class));
				} else if (pip.name.equals("Extension")) {
					this.Extension = (OnvifNetworkZeroConfigurationExtension2) envelope.get(obj,
							OnvifNetworkZeroConfigurationExtension2.class);
				} else {
					this.any.add(pip);
				}
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {

		int count = 0;
		if (arg0 == count) {
			if (this.Extension != null) {
				return OnvifNetworkZeroConfigurationExtension.this.Extension;
			} else {
				// A null Extension is reported as NullSkip, so the element is left out when
				// written.
				return SoapPrimitive.NullSkip;
			}
		}
		count += 1;

		if (arg0 >= count && arg0 < count + this.Additional.size()) {
			return this.Additional.get(arg0 - count);
		}
		// With two Additional entries and one raw child, index 0 is Extension, indices 1 and 2 are
		// the Additional entries, index 3 is the raw child, and getPropertyCount returns 4.
		count += this.Additional.size();

		if (arg0 >= count && arg0 < count + this.any.size()) { return this.any.get(arg0 - count).getValue(); }
		count += this.any.size();

		return null;
	}

	@Override
	public int getPropertyCount() {

		int count = 0;

		count += 1;// field Extension

		count += this.Additional.size();// simple field

		count += this.any.size();// special fields

		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {

		int count = 0;
		if (arg0 == count) {
			pi.type = OnvifNetworkZeroConfigurationExtension2.class;
			pi.name = "Extension";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		count += 1;

		if (arg0 >= count && arg0 <= count + this.Additional.size()) {
			pi.type = OnvifNetworkZeroConfiguration.class;
			pi.name = "Additional";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		count += this.Additional.size();

		// Raw children report the type, name and namespace they arrived with.
		if (arg0 >= count && arg0 < count + this.any.size()) {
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
