/*
 * Holds an open-ended extension element whose children are all kept, in order, as raw PropertyInfo
 * entries in any. These are replayed through the ksoap2 property methods, with index i mapping to
 * any.get(i).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoEncoderOptionsExtension2 extends AttributeContainer
	implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifVideoEncoderOptionsExtension2() {
		super();
	}

	/**
	 * @param input
	 * @param envelope
	 */
	public OnvifVideoEncoderOptionsExtension2(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		// A container that is not a SoapObject leaves any empty, so the property count becomes
		// zero.
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				info.getValue();
				{
					this.any.add(info);
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes, including negative ones, return null instead of throwing.
		if (index >= 0 && index < this.any.size() + 0) {
			PropertyInfo info = this.any.get(index - 0);
			return info.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// Copying name, namespace and type from the stored entry writes the element back as it was
		// read. Other indexes leave info untouched.
		if (index >= 0 && index < this.any.size() + 0) {
			PropertyInfo _info = this.any.get(index - 0);
			info.type = _info.type;
			info.name = _info.name;
			info.namespace = _info.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
