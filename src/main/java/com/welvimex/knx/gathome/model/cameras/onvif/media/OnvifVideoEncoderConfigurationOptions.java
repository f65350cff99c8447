/*
 * Holds the video encoder options a camera reports over SOAP through ksoap2: a quality range,
 * optional JPEG, MPEG4 and H264 option groups, and an extension. The input constructor walks the
 * children of a SoapObject and hands each known element to the envelope, which builds its typed
 * value. Unknown names are dropped. getPropertyCount, getProperty and getPropertyInfo share one
 * fixed index order, 0 to 4, which the serializer uses to write the fields back out.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoEncoderConfigurationOptions extends AttributeContainer
	implements Serializable, KvmSerializable {
	public OnvifIntRange QualityRange;
	public OnvifJpegOptions JPEG;
	public OnvifMpeg4Options MPEG4;
	public OnvifH264Options H264;
	public OnvifVideoEncoderOptionsExtension Extension;

	public OnvifVideoEncoderConfigurationOptions() {
		super();
	}

	public OnvifVideoEncoderConfigurationOptions(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		// The cast runs before the SoapObject check. An input that is not an AttributeContainer
		// therefore throws ClassCastException, and one that is a container but not a SoapObject
		// leaves every field null.
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				// Names are matched exactly and case-sensitively. If an element repeats, the last
				// one wins, because each match overwrites the field.
				if (info.name.equals("QualityRange")) {
					this.QualityRange = (OnvifIntRange) envelope.get(obj, OnvifIntRange.class);
				} else if (info.name.equals("JPEG")) {
					this.JPEG = (OnvifJpegOptions) envelope.get(obj, OnvifJpegOptions.class);
				} else if (info.name.equals("MPEG4")) {
					this.MPEG4 = (OnvifMpeg4Options) envelope.get(obj, OnvifMpeg4Options.class);
				} else if (info.name.equals("H264")) {
					this.H264 = (OnvifH264Options) envelope.get(obj, OnvifH264Options.class);
				} else if (info.name.equals("Extension")) {
					this.Extension = (OnvifVideoEncoderOptionsExtension) envelope.get(obj,
							OnvifVideoEncoderOptionsExtension.class);
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		// QualityRange at index 0 is returned as is even when null. The unset optional groups
		// below return NullSkip instead, so their elements are left out of the output.
		if (index == 0) {
			return this.QualityRange;
		}
		if (index == 1) {
			return this.JPEG != null ? this.JPEG : SoapPrimitive.NullSkip;
		}
		if (index == 2) {
			return this.MPEG4 != null ? this.MPEG4 : SoapPrimitive.NullSkip;
		}
		if (index == 3) {
			return this.H264 != null ? this.H264 : SoapPrimitive.NullSkip;
		}
		if (index == 4) {
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// Each index must name the same field that getProperty returns for it, or values would be
		// written under the wrong element names. Indexes outside 0 to 4 leave info unchanged.
		if (index == 0) {
			info.type = OnvifIntRange.class;
			info.name = "QualityRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = OnvifJpegOptions.class;
			info.name = "JPEG";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (index == 2) {
			info.type = OnvifMpeg4Options.class;
			info.name = "MPEG4";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (index == 3) {
			info.type = OnvifH264Options.class;
			info.name = "H264";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		if (index == 4) {
			info.type = OnvifVideoEncoderOptionsExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
