/*
 * Models a video output as an OnvifDeviceEntity subclass with a layout, a resolution, optional
 * refresh rate and aspect ratio, and an extension. The input constructor first lets the parent
 * read its part. It then scans the SoapObject children, building nested objects through the
 * envelope and reading the two Float values from text or taking them directly. The property
 * methods place this class's five fields after the parent's properties. Every index is offset by
 * super.getPropertyCount(), and anything that matches none of these slots is delegated to the
 * parent.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoOutput extends OnvifDeviceEntity
	implements Serializable, KvmSerializable {
	public OnvifLayout Layout;
	public OnvifVideoResolution Resolution;
	public Float RefreshRate;
	public Float AspectRatio;
	public OnvifVideoOutputExtension Extension;

	public OnvifVideoOutput() {
		super();
	}

	/**
	 * @param input
	 * @param envelope
	 */
	public OnvifVideoOutput(Object input, OnvifExtendedSoapSerializationEnvelope envelope) {
		// The parent constructor runs before the null check, so it receives a null input too.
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
				if (info.name.equals("Layout")) {
					this.Layout = (OnvifLayout) envelope.get(obj, OnvifLayout.class);
				} else if (info.name.equals("Resolution")) {
					this.Resolution = (OnvifVideoResolution) envelope.get(obj, OnvifVideoResolution.class);
				} else if (info.name.equals("RefreshRate")) {
					// A null value leaves the field null. A SoapPrimitive is parsed from its text,
					// and non-numeric text throws NumberFormatException. A Float is taken as is,
					// and any other type is ignored.
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.RefreshRate = new Float(primitive.toString());
						}
					} else if (obj instanceof Float) {
						this.RefreshRate = (Float) obj;
					}
				} else if (info.name.equals("AspectRatio")) {
					if (obj == null) {
					} else if (obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.AspectRatio = new Float(primitive.toString());
						}
					} else if (obj instanceof Float) {
						this.AspectRatio = (Float) obj;
					}
				} else if (info.name.equals("Extension")) {
					this.Extension = (OnvifVideoOutputExtension) envelope.get(obj, OnvifVideoOutputExtension.class);
				}
			}

		}

		return;
	}

	@Override
	public Object getProperty(int index) {
		// sidx counts this class's own fields. With a parent count of 2, Layout is index 2,
		// Resolution 3, RefreshRate 4, AspectRatio 5 and Extension 6.
		int sidx = 0;
		if (index == sidx + super.getPropertyCount()) {
			// Layout is returned even when null. The later fields become NullSkip when unset.
			return this.Layout;
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			return this.Resolution != null ? this.Resolution : SoapPrimitive.NullSkip;
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			return this.RefreshRate != null ? this.RefreshRate : SoapPrimitive.NullSkip;
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			return this.AspectRatio != null ? this.AspectRatio : SoapPrimitive.NullSkip;
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}

		// Indexes that match none of the five slots above fall through to the parent.
		return super.getProperty(index);

	}

	@Override
	public int getPropertyCount() {
		// Five own fields plus the parent's properties, matching the offsets used in getProperty
		// and getPropertyInfo.
		return 5 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		int sidx = 0;

		if (index == sidx + super.getPropertyCount()) {
			info.type = OnvifLayout.class;
			info.name = "Layout";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			info.type = OnvifVideoResolution.class;
			info.name = "Resolution";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			info.type = Float.class;
			info.name = "RefreshRate";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			info.type = Float.class;
			info.name = "AspectRatio";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		sidx += 1;
		if (index == sidx + super.getPropertyCount()) {
			info.type = OnvifVideoOutputExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

		// The parent is asked for every index after this class has filled in its own slot, so any
		// change the parent makes to info comes last.
		super.getPropertyInfo(index, hashtable, info);
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
