/*
 * Decodes the ONVIF ImagingSettingsExtension202 element into a list of IrCutFilterAutoAdjustment
 * entries and an optional nested Extension, and describes the same data to ksoap2 for writing. The
 * constructor appends each matching child through the envelope's typed decoding, keeping document
 * order, and drops children with other names. The serialization methods derive every index from
 * the current list size. The list must therefore stay unchanged between getPropertyCount and the
 * per-index calls.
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

public class OnvifImagingSettingsExtension202 extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Starts empty rather than null, so the index arithmetic below can call size() on a
	 * default-built object.
	 */
	public ArrayList<OnvifIrCutFilterAutoAdjustment> IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
	public OnvifImagingSettingsExtension203 Extension;

	public OnvifImagingSettingsExtension202() {

	}

	public OnvifImagingSettingsExtension202(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {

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

				if (info.name.equals("IrCutFilterAutoAdjustment")) {
					if (IrCutFilterAutoAdjustment == null) {
						IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
					}
					OnvifIrCutFilterAutoAdjustment adjustment = (OnvifIrCutFilterAutoAdjustment) __envelope.get(property, OnvifIrCutFilterAutoAdjustment.class);

					// Repeated IrCutFilterAutoAdjustment children accumulate in order, one entry
					// per element; the entry is added even if the envelope returns null for it.
					IrCutFilterAutoAdjustment.add(adjustment);
				} else if (info.name.equals("Extension")) {
					// Children with any other name fall through both branches and are discarded.
					this.Extension = (OnvifImagingSettingsExtension203) __envelope.get(property, OnvifImagingSettingsExtension203.class);
				}
			}
		}

	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Index layout follows the field order: list entries come first and Extension last, so
		// index 2 reads the third adjustment.
		if (propertyIndex >= 0 && propertyIndex < this.IrCutFilterAutoAdjustment.size()) {
			return (this.IrCutFilterAutoAdjustment.get(propertyIndex));
		}
		// The slot right after the last list entry is always Extension; with an empty list that is
		// index 0.
		if (propertyIndex == this.IrCutFilterAutoAdjustment.size()) {
			return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// One slot per adjustment plus one for Extension, even when Extension is null (it is then
		// written as NullSkip). Example: two adjustments give 3.
		return 0 + (this.IrCutFilterAutoAdjustment.size()) + 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		// Indices follow the same layout as getProperty.
		if (propertyIndex >= 0 && propertyIndex < this.IrCutFilterAutoAdjustment.size()) {
			info.type = OnvifIrCutFilterAutoAdjustment.class;
			info.name = "IrCutFilterAutoAdjustment";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == this.IrCutFilterAutoAdjustment.size()) {
			info.type = OnvifImagingSettingsExtension203.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {

	}
}
