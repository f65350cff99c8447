/*
 * Models a video output configuration on top of OnvifConfigurationEntity, with an OutputToken
 * string plus further child elements kept raw. The constructor lets the parent read the input
 * first. It then scans the SoapObject children for OutputToken and collects the rest into any,
 * apart from Name and UseCount. Serialization puts the parent's properties first, then
 * OutputToken, then the any entries.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoOutputConfiguration extends OnvifConfigurationEntity
	implements Serializable, KvmSerializable {
	/**
	 * Extra elements are kept in read order and replayed after OutputToken.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public String OutputToken;

	public OnvifVideoOutputConfiguration() {
		super();
	}

	/**
	 * @param input
	 * @param envelope
	 */
	public OnvifVideoOutputConfiguration(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		super(input, envelope);
		if (input == null)
			return;
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("OutputToken")) {
					// Null leaves the token null. A SoapPrimitive gives its text, a String is
					// taken directly, and other types are ignored.
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.OutputToken = primitive.toString();
						}
					} else if (obj instanceof String) {
						this.OutputToken = (String) obj;
					}
				} else if (!info.name.equals("Name") && !info.name.equals("UseCount")) {
					// Names other than OutputToken and those the parent constructor already handled
					// go into any.
					this.any.add(info);
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		int sidx = 0;
		// With a parent count of 3, OutputToken is index 3 and the any entries start at index 4,
		// so index 5 returns the value of any.get(1).
		if (index == sidx + super.getPropertyCount()) {
			return this.OutputToken;
		}
		sidx += 1;
		if (index >= sidx + super.getPropertyCount() && index < this.any.size() + sidx + super.getPropertyCount()) {
			PropertyInfo info = this.any.get(index - sidx - super.getPropertyCount());
			return info.getValue();
		}

		// Lower indexes, and any index past the any entries, are delegated to the parent.
		return super.getProperty(index);

	}

	@Override
	public int getPropertyCount() {
		return 1 + super.getPropertyCount() + this.any.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		int sidx = 0;

		if (index == sidx + super.getPropertyCount()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OutputToken";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		sidx += 1;
		if (index >= sidx + super.getPropertyCount() && index < this.any.size() + sidx + super.getPropertyCount()) {
			PropertyInfo _info = this.any.get(index - sidx - super.getPropertyCount());
			info.type = _info.type;
			info.name = _info.name;
			info.namespace = _info.namespace;
		}

		// The parent is called for every index after this class's own slots are filled, so it acts
		// on info last.
		super.getPropertyInfo(index, hashtable, info);
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
