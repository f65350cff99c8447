/*
 * Maps the ONVIF focus move options, which has three optional parts: absolute, relative and
 * continuous. The constructor matches each child of the incoming SoapObject by name and lets the
 * envelope convert its value into the matching options class. getProperty and getPropertyInfo give
 * the three fields fixed indexes 0, 1 and 2 for serialization.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMoveOptions20 extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifAbsoluteFocusOptions Absolute;
	public OnvifRelativeFocusOptions20 Relative;
	public OnvifContinuousFocusOptions Continuous;

	public OnvifMoveOptions20() {
	}

	/**
	 * Fields whose elements are absent stay null; unknown child names are skipped, and a repeated
	 * name overwrites the earlier value.
	 */
	public OnvifMoveOptions20(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}

		AttributeContainer ac = (AttributeContainer) soapObject;
		if (ac instanceof SoapObject) {
			SoapObject soapObj = (SoapObject) ac;

			int size = soapObj.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObj.getPropertyInfo(i0);

				Object objProp = info.getValue();

				if (info.name.equals("Absolute")) {
					this.Absolute = (OnvifAbsoluteFocusOptions) envelope.get(objProp, OnvifAbsoluteFocusOptions.class);
				} else if (info.name.equals("Relative")) {
					this.Relative = (OnvifRelativeFocusOptions20) envelope.get(objProp,
							OnvifRelativeFocusOptions20.class);
				} else if (info.name.equals("Continuous")) {
					this.Continuous = (OnvifContinuousFocusOptions) envelope.get(objProp,
							OnvifContinuousFocusOptions.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			// NullSkip stands in for a missing part, so the serializer omits that element while
			// the three indexes stay stable.
			return this.Absolute == null ? SoapPrimitive.NullSkip : this.Absolute;
		}

		if (index == 1) {
			return this.Relative == null ? SoapPrimitive.NullSkip : this.Relative;
		}

		if (index == 2) {
			return this.Continuous == null ? SoapPrimitive.NullSkip : this.Continuous;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// The count is fixed at three even when fields are null, because null fields are reported
		// as NullSkip instead of being removed.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Index order must agree with getProperty: 0 is Absolute, 1 is Relative and 2 is
		// Continuous, all in the ONVIF schema namespace.
		if (index == 0) {
			info.type = OnvifAbsoluteFocusOptions.class;
			info.name = "Absolute";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = OnvifRelativeFocusOptions20.class;
			info.name = "Relative";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = OnvifContinuousFocusOptions.class;
			info.name = "Continuous";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
