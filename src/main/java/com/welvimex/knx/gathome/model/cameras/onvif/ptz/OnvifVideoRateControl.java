/*
 * Maps an ONVIF video rate control element, made of three integer limits, onto fields for ksoap2.
 * The reading constructor matches children by name and either parses each one from text or takes
 * it as an Integer. The write side exposes the same three at fixed indices 0 to 2 and has no base
 * class properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoRateControl extends AttributeContainer
	implements Serializable, KvmSerializable {
	/**
	 * Each limit starts at 0, so an element missing from the input, or present with a null value,
	 * reads as 0 rather than null.
	 */
	public Integer FrameRateLimit = 0;
	public Integer EncodingInterval = 0;
	public Integer BitrateLimit = 0;

	public OnvifVideoRateControl() {
		super();
	}

	/**
	 * @param input
	 * @param envelope
	 */
	public OnvifVideoRateControl(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		// Input that is not an AttributeContainer throws ClassCastException here; a container that
		// is not a SoapObject leaves all three limits at 0.
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("FrameRateLimit")) {
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							// parseInt accepts only whole numbers, e.g. "30" gives 30 while "30.0"
							// throws NumberFormatException out of the constructor.
							this.FrameRateLimit = Integer.parseInt(primitive.toString());
						}
					} else if (obj instanceof Integer) {
						this.FrameRateLimit = (Integer) obj;
					}
				} else if (info.name.equals("EncodingInterval")) {
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.EncodingInterval = Integer.parseInt(primitive.toString());
						}
					} else if (obj instanceof Integer) {
						this.EncodingInterval = (Integer) obj;
					}
				} else if (info.name.equals("BitrateLimit")) {
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.BitrateLimit = Integer.parseInt(primitive.toString());
						}
					} else if (obj instanceof Integer) {
						this.BitrateLimit = (Integer) obj;
					}
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return this.FrameRateLimit;
		}
		if (index == 1) {
			return this.EncodingInterval;
		}
		if (index == 2) {
			return this.BitrateLimit;
		}
		// Indices outside 0 to 2 give null, and getPropertyInfo leaves info untouched for them.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The count is fixed and must stay equal to the indices handled by getProperty and
		// getPropertyInfo.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FrameRateLimit";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "EncodingInterval";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "BitrateLimit";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
