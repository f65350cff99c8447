/*
 * Runs a second pass over the same SoapObject after the base constructor has filled its fields.
 * Where n is the base count after parsing, the base keeps indices 0 to n-1, BitrateRange sits at
 * n, and retained elements follow from n+1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Adds BitrateRange and keeps every child element the base does not parse in any, so the extra indices follow all of
 * the base indices.
 */
public class OnvifMpeg4Options2 extends OnvifMpeg4Options implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifIntRange BitrateRange;

	public OnvifMpeg4Options2() {}

	public OnvifMpeg4Options2(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		// Must run first, because isBaseProperty reads the base count and names, and list elements
		// only appear there once the base lists are non-empty.
		super(obj, envelope);

		if ( obj == null ) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;
		if(inObj instanceof SoapObject)  {
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0; i0< size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj2 = info.getValue();
				if (info.name.equals("BitrateRange")) {
					this.BitrateRange = (OnvifIntRange)envelope.get(obj2,  OnvifIntRange.class);
				} else if (!isBaseProperty(info.name)) {
					// Everything that is neither BitrateRange nor an element the base class
					// already parsed, such as the ranges and profiles, lands here.
					any.add(info);
				}
			}
		}
	}

	/**
	 * Builds each base name by asking the base getPropertyInfo, so the three ranges are always
	 * matched; a list element matches because the base constructor already added an item for it.
	 */
	private boolean isBaseProperty(String name) {
		for (int i = 0; i < super.getPropertyCount(); i++) {
			PropertyInfo baseInfo = new PropertyInfo();
			super.getPropertyInfo(i, new Hashtable<Object, Object>(), baseInfo);
			if (name != null && name.equals(baseInfo.name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		int count = super.getPropertyCount();
		if (propertyIndex==0+count) {
			return BitrateRange;
		}
		count++ ;
		// Example: with a base count of 5, index 5 is BitrateRange, indices 6 and 7 return the
		// values of two retained elements, and lower indices go to the base.
		if (propertyIndex>=count && propertyIndex< count + this.any.size())
			return this.any.get(propertyIndex - count).getValue();
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount()+1+this.any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		int count = super.getPropertyCount();
		if (propertyIndex==0+count) {
			info.type = OnvifIntRange.class;
			info.name = "BitrateRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		count++ ;

		if (propertyIndex>=count && propertyIndex< count + this.any.size()) {
			PropertyInfo anyProp = any.get(propertyIndex - count);
			info.type = anyProp.type;
			info.name = anyProp.name;
			info.namespace= anyProp.namespace;
		}
		// For indices at or above the base count all of the base's checks fail, so the info filled
		// above is left intact.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}
}
