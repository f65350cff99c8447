/*
 * Maps an on-screen-display colour element: a nested Color element that the envelope converts into
 * OnvifColor, and an optional Transparent attribute held as an Integer. The constructor reads both
 * from the incoming container. When writing, Color is the single property at index 0 and
 * Transparent is the single attribute at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDColor extends AttributeContainer implements Serializable, KvmSerializable {

	// Element:
	public OnvifColor Color;
	// Attributes:
	public Integer Transparent;

	public OnvifOSDColor() {

	}

	public OnvifOSDColor(Object paramsObj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (paramsObj == null) { return; }
		AttributeContainer innerObj1 = (AttributeContainer) paramsObj;
		if (innerObj1 instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) innerObj1;
			int ct = soapObject.getPropertyCount();
			for (int i1 = 0; i1 < ct; i1++) {

				PropertyInfo pip = soapObject.getPropertyInfo(i1);
				Object obj = pip.getValue();
				// Children other than Color are ignored and are not kept.
				if (pip.name.equals("Color")) {
					this.Color = (OnvifColor) envelope.get(obj, OnvifColor.class);
				}
			}
		}
		// The attribute is read even when the container is not a SoapObject, so Transparent can be
		// set while Color stays null.
		if (innerObj1.hasAttribute("Transparent")) {
			final Object v = innerObj1.getAttribute("Transparent");
			if (v != null) {
				// Integer.parseInt needs plain decimal text such as "50", and anything else throws
				// NumberFormatException.
				this.Transparent = Integer.parseInt(v.toString());
			}
		}

	}

	// Attribute:

	@Override
	public void getAttribute(int arg0, AttributeInfo arg1) {

	}

	@Override
	public int getAttributeCount() {

		return 1;
	}

	@Override
	public void getAttributeInfo(int arg0, AttributeInfo arg1) {

		if (arg0 == 0) {
			arg1.name = "Transparent";
			arg1.namespace = "";
			// When Transparent is null, the name and namespace are still set, but the value stays
			// as the caller's AttributeInfo already had it.
			if (this.Transparent != null) {
				arg1.setValue(this.Transparent);
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {

		int count = 0;
		// Color is returned even when null, with no NullSkip substitute as in the extension
		// classes.
		if (arg0 == count) { return this.Color; }

		return null;
	}

	@Override
	public int getPropertyCount() {

		int count = 0;
		count += 1;// field Color

		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {

		int count = 0;

		if (arg0 == count) {
			pi.type = OnvifColor.class;
			pi.name = "Color";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}

	}

	@Override
	public void setAttribute(AttributeInfo arg0) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

}
