/*
 * Maps the ONVIF noise reduction setting: a float Level plus any other child elements, which are
 * kept unchanged in the any list. The constructor parses Level from a primitive or takes a ready
 * Float, and it sends every other child into the list. The indexed accessors put Level at index 0
 * and the extra children from index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNoiseReduction extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Defaults to 0.0, so index 0 always yields a number even when the input had no Level element;
	 * unlike the other models, Level is never replaced by NullSkip.
	 */
	public Float Level = 0.0f;

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifNoiseReduction() {
	}

	public OnvifNoiseReduction(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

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

				if (info.name.equals("Level")) {
					if (objProp != null && objProp.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) objProp;

						if (primitive.toString() != null) {
							// Text that is not a valid float makes the Float constructor throw
							// NumberFormatException.
							this.Level = new Float(primitive.toString());
						}
					} else if (objProp != null && objProp instanceof Float) {
						this.Level = (Float) objProp;
					}
				} else {
					// Every child other than Level goes into any, so in the indexed view its
					// position is one more than its place in the list.
					any.add(info);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return this.Level;
		}

		// Example: with two extra children the count is 3; index 1 returns the first extra child's
		// value and index 2 the second.
		if (index >= 1 && index < 1 + any.size()) {
			return any.get(index - 1).getValue();
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1 + any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = Float.class;
			info.name = "Level";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (index >= 1 && index < 1 + any.size()) {
			PropertyInfo curInfo = any.get(index - 1);

			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
