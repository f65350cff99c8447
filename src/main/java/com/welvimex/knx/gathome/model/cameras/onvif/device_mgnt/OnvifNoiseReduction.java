/*
 * Models a noise-reduction element that has a numeric Level and possibly further children it does
 * not model. The constructor reads Level from SoapPrimitive text or a Float and keeps every other
 * child raw in any. The getters place Level at index 0 and the raw children after it, so the count
 * is one more than the size of any.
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

public class OnvifNoiseReduction extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Starts at 0.0, so an element without a Level child still gives a number rather than null.
	 */
	public Float Level = 0.0F;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifNoiseReduction() {

	}

	public OnvifNoiseReduction(Object paramsObj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (paramsObj == null) { return; }
		AttributeContainer innerObj1 = (AttributeContainer) paramsObj;
		if (innerObj1 instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) innerObj1;
			int ct = soapObject.getPropertyCount();
			for (int i1 = 0; i1 < ct; i1++) {

				PropertyInfo pip = soapObject.getPropertyInfo(i1);
				Object obj = pip.getValue();

				if (pip.name.equals("Level")) {
					if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if (j.toString() != null) {
							// new Float parses decimal text such as "0.5", and text that is not a
							// number throws NumberFormatException out of the constructor.
							this.Level = new Float(j.toString());
						}
					} else if (obj != null && obj instanceof Float) {
						this.Level = (Float) obj;
					}
				} else {
					// Every child not named Level is stored whole, so it can be written back with
					// its own name and type.
					this.any.add(pip);
				}
			}
		}

	}

	@Override
	public Object getProperty(int arg0) {

		int count = 0;
		if (arg0 == count) { return this.Level; }
		count += 1;

		// With two raw children, indices 1 and 2 return their values and getPropertyCount returns
		// 3.
		if (arg0 >= count && arg0 < count + this.any.size()) { return this.any.get(arg0 - count).getValue(); }
		count += this.any.size();

		return null;
	}

	@Override
	public int getPropertyCount() {

		int count = 0;

		count += 1;// field Level

		count += this.any.size();// special fields

		return count;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {

		int count = 0;

		if (arg0 == count) {
			pi.type = Float.class;
			pi.name = "Level";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		count += 1;

		// Raw children copy the type, name and namespace they arrived with.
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
