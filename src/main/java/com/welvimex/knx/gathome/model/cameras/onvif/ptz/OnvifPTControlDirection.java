/*
 * Maps the ONVIF PTControlDirection element to and from ksoap2 objects. It holds three optional
 * child objects: EFlip, Reverse and Extension. During parsing, each is built from its raw child
 * node by the envelope's get. During writing, each is returned by index, and getProperty and
 * getPropertyInfo use the same 0 to 2 order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTControlDirection extends AttributeContainer implements Serializable, KvmSerializable {
	public OnvifEFlip EFlip;
	public OnvifReverse Reverse;
	public OnvifPTControlDirectionExtension Extension;
	
	public OnvifPTControlDirection() {}
	/**
	 * A null input returns with all fields null. A non-AttributeContainer input throws
	 * ClassCastException. A container that is not a SoapObject sets no fields.
	 */
	public OnvifPTControlDirection(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) return;
		AttributeContainer inObj = (AttributeContainer)obj;
		
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			// Children are matched by name and unknown ones are skipped. A repeated name
			// overwrites the earlier object.
			for (int i=0;i<size;i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object property = info.getValue();
				if (info.name.equals("EFlip")) {
					this.EFlip = (OnvifEFlip) envelope.get(property,OnvifEFlip.class);
				}
				else if (info.name.equals("Reverse")) {
					this.Reverse = (OnvifReverse) envelope.get(property,OnvifReverse.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifPTControlDirectionExtension) envelope.get(property,OnvifPTControlDirectionExtension.class);
				}
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// All three elements are optional, so a null field becomes NullSkip and is left out. Any
		// index beyond 2 returns null.
		switch(index) {
		case 0: return (this.EFlip != null) ? this.EFlip : SoapPrimitive.NullSkip;
		case 1: return (this.Reverse != null) ? this.Reverse : SoapPrimitive.NullSkip;
		case 2: return (this.Extension != null) ? this.Extension : SoapPrimitive.NullSkip;
		}
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 3;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// An index outside 0 to 2 leaves info untouched.
		if (index == 0) {
			info.type = OnvifEFlip.class;
			info.name = "EFlip";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = OnvifReverse.class;
			info.name = "Reverse";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = OnvifPTControlDirectionExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		// Do nothing
	}

}
