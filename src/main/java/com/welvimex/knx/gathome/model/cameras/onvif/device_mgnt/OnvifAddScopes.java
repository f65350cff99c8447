/*
 * Holds scope strings in a Vector and exposes them to ksoap2, so each entry is written as a
 * ScopeItem string element in the device service namespace. The parsing constructor fills the
 * vector from a received SoapObject's children.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAddScopes extends Vector<String> implements KvmSerializable{
	public OnvifAddScopes(){
		super();
	}
	
	/**
	 * The input is cast straight to SoapObject, so any other type throws ClassCastException. Only
	 * non-null children that are AttributeContainer instances are added, as their toString text.
	 */
	public OnvifAddScopes(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
		return;
		SoapObject inObj = (SoapObject)obj;
		SoapObject soapobject=inObj;
		int size = soapobject.getPropertyCount();
		for(int i=0;i<size;i++)
		{
			Object scopeItem=inObj.getProperty(i);
			if(scopeItem!=null&&scopeItem instanceof AttributeContainer)
				add(((AttributeContainer)inObj.getProperty(i)).toString());
		}
	}
	
	@Override
	public Object getProperty(int arg0) {
		// The index must be below size(), otherwise Vector.get throws. A null entry yields
		// NullNilElement, so the element is still written but marked nil.
		return get(arg0)!=null?get(arg0):SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {
	// Every index gets the same metadata, because all entries are plain strings.
	info.name="ScopeItem";
	info.type=PropertyInfo.STRING_CLASS;
	info.namespace="http://www.onvif.org/ver10/device/wsdl";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
