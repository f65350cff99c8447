/*
 * Holds an imaging settings extension element as a raw list of child properties, with no named
 * fields. The constructor stores every child PropertyInfo of a SoapObject in any, in arrival
 * order. getPropertyCount, getPropertyInfo and getProperty then replay that list by the same
 * index, so on writing the children come back out with their received names, namespaces and types.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifImagingSettingsExtension() {
	}
	@SuppressWarnings("rawtypes")
	public OnvifImagingSettingsExtension(Object obj,OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				// The result of getValue is discarded; the whole PropertyInfo is what gets kept.
				info.getValue();
				any.add(info);
			}
		} 
	}
	@Override
	public Object getProperty(int index) {
		
		// Indexes map straight onto any because no named elements come before it; an index outside
		// the list returns null.
		if (index >= 0 && index < any.size() + 0) {

			PropertyInfo propertyInfo = any.get(index + 0);
			return propertyInfo.getValue();

		} 
		return null;
		
		 
	}
	@Override
	public int getPropertyCount() {
		return any.size() + 0;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 
		// Copies the stored child's type, name and namespace so it is written as received; an
		// out-of-range index leaves info untouched.
		if (index >= 0 && index < any.size() + 0) {
			PropertyInfo source = any.get(index + 0);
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
