/*
 * Maps a zero-configuration network element between a ksoap2 SoapObject and typed fields: an
 * interface token, an enabled flag, an optional nested extension and a list of addresses. The
 * parsing constructor matches children by name, turns SoapPrimitive text into String or Boolean,
 * and passes the Extension child to the envelope's get for conversion. For writing, the getters
 * share a fixed index layout: 0 is InterfaceToken, 1 is Enabled, 2 is Extension, and each address
 * follows from index 3.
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

public class OnvifNetworkZeroConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

	// Element:
	public String InterfaceToken;
	public OnvifNetworkZeroConfigurationExtension Extension;
	/**
	 * Starts as false, so a response without an Enabled child reads as disabled rather than null.
	 */
	public Boolean Enabled = false;
	public ArrayList<String> Addresses = new ArrayList<String>();

	public OnvifNetworkZeroConfiguration() {

	}

	public OnvifNetworkZeroConfiguration(Object paramsObj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (paramsObj == null) { return; }
		AttributeContainer innerObj1 = (AttributeContainer) paramsObj;
		if (innerObj1 instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) innerObj1;
			int ct = soapObject.getPropertyCount();
			for (int i1 = 0; i1 < ct; i1++) {
				PropertyInfo prop = soapObject.getPropertyInfo(i1);
				Object obj = prop.getValue();

				if (prop.name.equals("InterfaceToken")) {
					// Parsed text arrives as SoapPrimitive, and a value already typed as String is
					// also accepted. Any other value leaves the field unchanged.
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null) {
							this.InterfaceToken = j.toString();
						}
					} else if (obj != null && obj instanceof String) {
						this.InterfaceToken = (String) obj;
					}
				} else if (prop.name.equals("Enabled")) {
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null) {
							// new Boolean(String) is true only for the text "true", in any case,
							// so "1" or "yes" gives false.
							this.Enabled = new Boolean(j.toString());
						}
					} else if (obj != null && obj instanceof Boolean) {
						this.Enabled = (Boolean) obj;
					}
				}

				else if (prop.name.equals("Addresses")) {
					if (this.Addresses == null) {
						this.Addresses = new ArrayList<String>();
					}
					String diz = obj.toString();
					// Each Addresses child appends one entry, so repeated elements build the list
					// in document order.
					this.Addresses.add(diz);
				} else if (prop.name.equals("Extension")) {
					// The envelope converts the child into an
					// OnvifNetworkZeroConfigurationExtension, and the cast relies on get returning
					// that class.
					this.Extension = (OnvifNetworkZeroConfigurationExtension) envelope.get(obj, OnvifNetworkZeroConfigurationExtension.class);
				}
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {

		int count = 0;
		if (arg0 == count) { return this.InterfaceToken; }

		count += 1;
		if (arg0 == count) { return this.Enabled; }

		count += 1;
		if (arg0 == count) {
			if (this.Extension != null) {
				return OnvifNetworkZeroConfiguration.this.Extension;
			} else {
				// A missing extension is returned as SoapPrimitive.NullSkip, which tells ksoap2 to
				// leave the element out when writing.
				return SoapPrimitive.NullSkip;
			}
		}

		count += 1;
		// With two addresses, indices 3 and 4 return them, and index 5 or higher returns null.
		if (arg0 >= count && arg0 < count + this.Addresses.size()) {
			return this.Addresses.get(arg0 - count);
		}

		return null;
	}

	@Override
	public int getPropertyCount() {

		int count = 0;

		count += 1;// field InterfaceToken

		count += 1;// field Enabled

		count += 1;// Extension

		// Three fixed slots plus one per address, so two addresses give a count of 5.
		count += this.Addresses.size();

		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {

		int count = 0;
		// The type, name and schema namespace set for each slot tell ksoap2 how to write the value
		// that getProperty returns at the same index.
		if (arg0 == count) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "InterfaceToken";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}

		count += 1;
		if (arg0 == count) {
			pi.type = PropertyInfo.BOOLEAN_CLASS;
			pi.name = "Enabled";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}

		count += 1;
		if (arg0 == count) {
			pi.type = OnvifNetworkZeroConfigurationExtension.class;
			pi.name = "Extension";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}

		count += 1;
		if (arg0 >= count && arg0 <= count + this.Addresses.size()) {
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "Addresses";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
