/*
 * Describes the allowed bounds of an ONVIF integer rectangle as four OnvifIntRange elements:
 * XRange, YRange, WidthRange and HeightRange. The constructor passes each named child to the
 * envelope, which builds the typed OnvifIntRange, and ignores children with other names. On the
 * writing side the four ranges sit at fixed indices 0 to 3 in that order, and getProperty and
 * getPropertyInfo use the same numbering.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIntRectangleRange extends AttributeContainer implements Serializable, KvmSerializable {

	// Elements
	public OnvifIntRange XRange;
	public OnvifIntRange YRange;
	public OnvifIntRange WidthRange;
	public OnvifIntRange HeightRange;

	/**
	 * Leaves all four ranges null, unlike OnvifIntRange, whose bounds default to 0.
	 */
	public OnvifIntRectangleRange() {
	}

	public OnvifIntRectangleRange(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {

		// A null source leaves all four ranges null.
		if (obj == null) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int i = 0; i < size; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);

				Object property = info.getValue();

				// A range missing from the input stays null; if a name repeats, the last
				// occurrence wins.
				if (info.name.equals("XRange")) {
					this.XRange = (OnvifIntRange) __envelope.get(property, OnvifIntRange.class);
				} else if (info.name.equals("YRange")) {
					this.YRange = (OnvifIntRange) __envelope.get(property, OnvifIntRange.class);
				} else if (info.name.equals("WidthRange")) {
					this.WidthRange = (OnvifIntRange) __envelope.get(property, OnvifIntRange.class);
				} else if (info.name.equals("HeightRange")) {
					this.HeightRange = (OnvifIntRange) __envelope.get(property, OnvifIntRange.class);
				}
			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {

		// Unset ranges are returned as plain null, not NullSkip, so how they are written depends
		// on the envelope's null handling.
		if (propertyIndex == 0) {
			return this.XRange;
		} else if (propertyIndex == 1) {
			return this.YRange;
		} else if (propertyIndex == 2) {
			return this.WidthRange;
		} else if (propertyIndex == 3) {
			return this.HeightRange;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Fixed at four, regardless of which ranges were set.
		return 4 + 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = OnvifIntRange.class;
			info.name = "XRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 1) {
			info.type = OnvifIntRange.class;
			info.name = "YRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 2) {
			info.type = OnvifIntRange.class;
			info.name = "WidthRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 3) {
			info.type = OnvifIntRange.class;
			info.name = "HeightRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {

	}
}
