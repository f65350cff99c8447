/*
 * Models an ONVIF integer range with Min and Max elements. Both bounds default to 0, so a missing
 * element yields 0 rather than null. The constructor accepts each bound either as a SoapPrimitive
 * whose text is parsed or as an already boxed Integer. getProperty and getPropertyInfo then expose
 * Min at index 0 and Max at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIntRange extends AttributeContainer implements Serializable, KvmSerializable {

	// Elements
	public Integer Min;
	public Integer Max;

	public OnvifIntRange() {
		Min = 0;
		Max = 0;
	}

	public OnvifIntRange(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		// Defaults are set before the null check, so even a null source yields a range of 0 to 0.
		this.Min = 0;
		this.Max = 0;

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

				if (info.name.equals("Min")) {

					// Exact class match, so a subclass of SoapPrimitive is not parsed here.
					// Example: text "-5" becomes -5, while "5.0" makes parseInt throw
					// NumberFormatException.
					if (property != null && property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) property;
						if (primitive.toString() != null) {
							this.Min = Integer.parseInt(primitive.toString());
						}
					} else if (property != null && property instanceof Integer) {
						this.Min = (Integer) property;
					}

				} else if (info.name.equals("Max")) {

					// Max is parsed the same way as Min and independently of it, so the pair is
					// stored as given even if Min exceeds Max.
					if (property != null && property.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) property;
						if (primitive.toString() != null) {
							this.Max = Integer.parseInt(primitive.toString());
						}
					} else if (property != null && property instanceof Integer) {
						this.Max = (Integer) property;
					}

				}
			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			return this.Min;
		} else if (propertyIndex == 1) {
			return this.Max;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Always exactly two elements; untouched defaults are written as 0.
		return 2 + 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Min";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Max";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {

	}

}
