/*
 * Reads and writes a nested imaging settings extension with a named ImageStabilization element, a
 * further Extension element, and any other children kept as raw PropertyInfo. The constructor
 * sorts the children by name into the two fields and appends every other child to any in arrival
 * order. On writing, indexes 0 and 1 are the named fields and indexes from 2 upward map onto any.
 * That is why getPropertyCount returns any.size() + 2, and the offset of 2 must be the same in
 * getProperty and getPropertyInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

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
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifImagingSettingsExtension202 Extension;
	public OnvifImagingSettingsExtension20() {
		
	}
	@SuppressWarnings("rawtypes")
	public OnvifImagingSettingsExtension20(Object obj,OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object value = info.getValue();
				// A repeated ImageStabilization or Extension element overwrites the earlier one,
				// while unrecognised children all accumulate.
				if (info.name.equals("ImageStabilization")) {
					this.ImageStabilization=(OnvifImageStabilization) envelope.get(value, OnvifImageStabilization.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension=(OnvifImagingSettingsExtension202) envelope.get(value, OnvifImagingSettingsExtension202.class);
				}else {
					// elements without a named field are kept as they are
					any.add(info);
				}
			} 
		}
	}
	@Override
	public Object getProperty(int index) {
		
		 // Null named fields return NullSkip so they are omitted; with three extra children, for
		 // example, indexes 2, 3 and 4 return the values of any entries 0, 1 and 2.
		 if (index==0)
			return 	this.ImageStabilization==null? SoapPrimitive.NullSkip:this.ImageStabilization;
		 else if (index==1)
				return 	this.Extension==null? SoapPrimitive.NullSkip:this.Extension;
		else if (index >= 2 && index < any.size() + 2) {

			PropertyInfo propertyInfo = any.get(index - 2);
			return propertyInfo.getValue();

		} 
		return null;
		
		 
	}
	@Override
	public int getPropertyCount() {
		return any.size() + 2;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index==0) {
			info.type = OnvifImageStabilization.class;
	        info.name = "ImageStabilization";
	        info.namespace="http://www.onvif.org/ver10/schema";
		} 
		if (index==1) {
			info.type = OnvifImagingSettingsExtension202.class;
	        info.name = "Extension";
	        info.namespace="http://www.onvif.org/ver10/schema";
		} 
		// Extra children are written after the two named elements, whatever their original
		// position; an index past any.size() + 1 leaves info untouched.
		if (index >= 2 && index < any.size() + 2) {
			PropertyInfo source = any.get(index - 2);
			info.type = source.type;
			info.name = source.name;
			info.namespace = source.namespace;
		}
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int index, Object value) {
	}
}
