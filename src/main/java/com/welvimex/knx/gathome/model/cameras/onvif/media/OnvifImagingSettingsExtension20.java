/*
 * Holds one ONVIF ImagingSettingsExtension20 element, decoded from a ksoap2 SoapObject, and hands
 * it back to ksoap2 for writing. The envelope constructor walks the child properties once. It
 * passes ImageStabilization and Extension to the envelope for typed decoding and keeps every other
 * child as a raw PropertyInfo in any. getProperty and getPropertyInfo share one index layout: 0
 * and 1 for the two named elements, then the any entries from 2 onward. getPropertyCount reports
 * that total.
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

public class OnvifImagingSettingsExtension20 extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifImageStabilization ImageStabilization;
	public OnvifImagingSettingsExtension202 Extension;

	/**
	 * Unrecognised child elements in arrival order; they are written back after the two named
	 * elements.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingSettingsExtension20() {
	}

	public OnvifImagingSettingsExtension20(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {

		// A null source leaves both named fields null and any empty.
		if (obj == null) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;

		// Any other AttributeContainer is skipped, so nothing is decoded from it.
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;

			int size = soapObject.getPropertyCount();

			for (int i = 0; i < size; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);

				Object property = info.getValue();

				// Names are matched exactly; a repeated ImageStabilization child overwrites the
				// earlier one.
				if (info.name.equals("ImageStabilization")) {
					this.ImageStabilization = (OnvifImageStabilization) __envelope.get(property, OnvifImageStabilization.class);

				} else if (info.name.equals("Extension")) {
					this.Extension = (OnvifImagingSettingsExtension202) __envelope.get(property, OnvifImagingSettingsExtension202.class);

				} else {
					// Any child other than the two named ones is kept whole, so it can be written
					// back with its own name, namespace and type.
					any.add(info);
				}
			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			// NullSkip lets ksoap2 leave out an unset element instead of writing it as nil.
			return this.ImageStabilization == null ? SoapPrimitive.NullSkip : this.ImageStabilization;
		}
		if (propertyIndex == 1) {
			return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
		}
		// Example: with three extra children the count is 5, and index 4 maps to any.get(2).
		if (propertyIndex >= 2 && propertyIndex < this.any.size() + 2) {
			return (this.any.get(propertyIndex - 2).getValue());
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = OnvifImageStabilization.class;
			info.name = "ImageStabilization";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 1) {
			info.type = OnvifImagingSettingsExtension202.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex >= 2 && propertyIndex < this.any.size() + 2) {
			PropertyInfo current = this.any.get(propertyIndex - 2);
			info.type = current.type;
			info.name = current.name;
			info.namespace = current.namespace;
		}
	}

	/**
	 * The body is empty, so values set here are discarded; the envelope constructor is the only
	 * path in this class that fills the fields.
	 */
	@Override
	public void setProperty(int propertyIndex, Object value) {

	}

}
