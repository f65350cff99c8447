/*
 * Holds the extension block of the video encoder options: second-level JPEG, MPEG4 and H264 option
 * groups, a further nested extension, and any other child elements kept as PropertyInfo entries.
 * The input constructor sorts each SoapObject child either into a typed field, built by the
 * envelope, or into any. Serialization exposes the four fixed fields at indexes 0 to 3, followed
 * by the any entries, so the property count grows with the size of any.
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

public class OnvifVideoEncoderOptionsExtension extends AttributeContainer
	implements Serializable, KvmSerializable {
	/**
	 * Unrecognised children are kept in arrival order so they can be written back at indexes 4 and
	 * upward.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifJpegOptions2 JPEG;
	public OnvifMpeg4Options2 MPEG4;
	public OnvifH264Options2 H264;
	public OnvifVideoEncoderOptionsExtension2 Extension;

	public OnvifVideoEncoderOptionsExtension() {
		super();
	}

	/**
	 * @param input
	 * @param envelope
	 */
	public OnvifVideoEncoderOptionsExtension(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (input == null)
			return;
		// A non-AttributeContainer input throws ClassCastException here. A container that is not a
		// SoapObject leaves all fields null and any empty.
		AttributeContainer inObj = (AttributeContainer) input;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("JPEG")) {
					this.JPEG = (OnvifJpegOptions2) envelope.get(obj, OnvifJpegOptions2.class);
				} else if (info.name.equals("MPEG4")) {
					this.MPEG4 = (OnvifMpeg4Options2) envelope.get(obj, OnvifMpeg4Options2.class);
				} else if (info.name.equals("H264")) {
					this.H264 = (OnvifH264Options2) envelope.get(obj, OnvifH264Options2.class);
				} else if (info.name.equals("Extension")) {
					this.Extension = (OnvifVideoEncoderOptionsExtension2) envelope.get(obj,
							OnvifVideoEncoderOptionsExtension2.class);
				} else {
					// Every child whose name matches none of the four above is kept whole, so it
					// can be echoed back later.
					this.any.add(info);
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return this.JPEG != null ? this.JPEG : SoapPrimitive.NullSkip;
		}
		if (index == 1) {
			return this.MPEG4 != null ? this.MPEG4 : SoapPrimitive.NullSkip;
		}
		if (index == 2) {
			return this.H264 != null ? this.H264 : SoapPrimitive.NullSkip;
		}
		if (index == 3) {
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		// Indexes from 4 upward map into any. With two kept elements the count is 6, and index 5
		// returns the value of any.get(1). Indexes past that return null.
		if (index >= 4 && index < this.any.size() + 4) {
			PropertyInfo info = this.any.get(index - 4);
			return info.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifJpegOptions2.class;
			info.name = "JPEG";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = OnvifMpeg4Options2.class;
			info.name = "MPEG4";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = OnvifH264Options2.class;
			info.name = "H264";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = OnvifVideoEncoderOptionsExtension2.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		// Copying type, name and namespace from the stored entry writes the unknown element under
		// the name and namespace it was read with. Other indexes leave info as it was.
		if (index >= 4 && index < this.any.size() + 4) {
			PropertyInfo _info = this.any.get(index - 4);
			info.type = _info.type;
			info.name = _info.name;
			info.namespace = _info.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
