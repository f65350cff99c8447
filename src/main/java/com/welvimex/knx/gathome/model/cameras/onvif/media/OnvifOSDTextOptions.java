/*
 * Maps the ONVIF on-screen-display text options element between a ksoap2 SoapObject and typed
 * fields. The parsing constructor walks the incoming child elements by name. It appends repeated
 * string elements to the three lists and converts the complex children through the envelope. For
 * writing, the KvmSerializable methods expose a flat index space: four fixed slots for the
 * single-valued children, then every Type entry, then every DateFormat entry, then every
 * TimeFormat entry. setProperty ignores its input, so the fields are filled only by that
 * constructor or by direct assignment.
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

public class OnvifOSDTextOptions extends AttributeContainer implements Serializable, KvmSerializable {
	/**
	 * Repeated elements keep one entry per occurrence, in document order.
	 */
	public ArrayList<String> Type = new ArrayList<String>();
	public OnvifIntRange FontSizeRange;
	public ArrayList<String> DateFormat = new ArrayList<String>();
	public ArrayList<String> TimeFormat = new ArrayList<String>();
	public OnvifOSDColorOptions FontColor;
	public OnvifOSDColorOptions BackgroundColor;
	public OnvifOSDTextOptionsExtension Extension;
	
	public OnvifOSDTextOptions() {}
	/**
	 * A null input, or one that is not a SoapObject, leaves every field at its default. Children
	 * with unknown names are skipped. When a single-valued child repeats, the last occurrence
	 * wins.
	 */
	public OnvifOSDTextOptions(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		AttributeContainer inObj = (AttributeContainer)obj;
		
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i=0;i<size;i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object property = info.getValue();
				if (info.name.equals("Type")) {
					// Recreates the list if it was set to null after construction, so the append
					// cannot fail.
					if (this.Type == null) {
						this.Type = new ArrayList<String>();
					}
					this.Type.add(property.toString());
				}
				else if (info.name.equals("FontSizeRange")) {
					// The envelope converts the raw child into the requested type.
					this.FontSizeRange = (OnvifIntRange) envelope.get(property,OnvifIntRange.class);
				}
				else if (info.name.equals("DateFormat")) {
					if (this.DateFormat == null) {
						this.DateFormat = new ArrayList<String>();
					}
					this.DateFormat.add(property.toString());
				}
				else if (info.name.equals("TimeFormat")) {
					if (this.TimeFormat == null) {
						this.TimeFormat = new ArrayList<String>();
					}
					this.TimeFormat.add(property.toString());
				}
				else if (info.name.equals("FontColor")) {
					this.FontColor = (OnvifOSDColorOptions) envelope.get(property,OnvifOSDColorOptions.class);
				}
				else if (info.name.equals("BackgroundColor")) {
					this.BackgroundColor = (OnvifOSDColorOptions) envelope.get(property,OnvifOSDColorOptions.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifOSDTextOptionsExtension) envelope.get(property,OnvifOSDTextOptionsExtension.class);
				}
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		// An absent child returns the NullSkip marker rather than null, so slots 0 to 3 always
		// yield a value.
		case 0: return (this.FontSizeRange != null) ? this.FontSizeRange : SoapPrimitive.NullSkip;
		case 1: return (this.FontColor != null) ? this.FontColor : SoapPrimitive.NullSkip;
		case 2: return (this.BackgroundColor != null) ? this.BackgroundColor : SoapPrimitive.NullSkip;
		case 3: return (this.Extension != null) ? this.Extension : SoapPrimitive.NullSkip;
		default: {
			// Example: with two Type entries, one DateFormat entry and one TimeFormat entry,
			// indices 4 and 5 map to Type, 6 maps to DateFormat and 7 maps to TimeFormat.
			if (index >= 4 && index < (4 + this.Type.size())) {
				return this.Type.get(index - 4);
			}
			else if (index >= (4 + this.Type.size()) && index < (4 + this.Type.size() + this.DateFormat.size())) {
				return this.DateFormat.get((index - 4 - this.Type.size()));
			}
			else if (index >= (4 + this.Type.size() + this.DateFormat.size()) && index < (4 + this.Type.size() + this.DateFormat.size() + this.TimeFormat.size())) {
				return this.TimeFormat.get((index - 4 - this.Type.size() - this.DateFormat.size()));
			}
		}
		}
		
		// Reached for a negative index or for one past the last list entry.
		return null;
	}
	@Override
	public int getPropertyCount() {
		// With the lists above this gives 4 + 2 + 1 + 1 = 8 properties.
		return (4 + this.Type.size() + this.DateFormat.size() + this.TimeFormat.size());
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifIntRange.class;
			info.name = "FontSizeRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = OnvifOSDColorOptions.class;
			info.name = "FontColor";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = OnvifOSDColorOptions.class;
			info.name = "BackgroundColor";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = OnvifOSDTextOptionsExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		// These checks are not exclusive. When more than one matches, the values from the later
		// block are the ones left in info. The offsets mirror getProperty, so the two methods must
		// be edited together.
		if (index >= 4 && index <= (this.Type.size() + 4)) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= (4 + this.Type.size()) && index <= (4 + this.Type.size() + this.DateFormat.size())) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DateFormat";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= (4 + this.Type.size() + this.DateFormat.size()) && index <= (4 + this.Type.size() + this.DateFormat.size() + this.TimeFormat.size())) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TimeFormat";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	/**
	 * Incoming values are read through the constructor, so values passed here are dropped.
	 */
	@Override
	public void setProperty(int index, Object value) {
		// Do nothing
	}

}
