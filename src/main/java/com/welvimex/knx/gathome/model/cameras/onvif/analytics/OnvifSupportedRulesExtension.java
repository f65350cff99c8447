/*
 * Keeps every child element of a SOAP extension element as a raw PropertyInfo, with no typed
 * fields. The same children are exposed again by position when the object is written. The
 * constructor fills the list, and the count, value and metadata methods read it with no offset.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSupportedRulesExtension extends AttributeContainer implements Serializable, KvmSerializable{
	public ArrayList<PropertyInfo> any;{
		any=new ArrayList<PropertyInfo>();
	}	
	
	public OnvifSupportedRulesExtension(){

	}
	
	/**
	 * Every child is kept whatever its name. Null input or a non-SoapObject container leaves the
	 * list empty.
	 */
	public OnvifSupportedRulesExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
		return;
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject)
		{
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
		for (int i = 0;i < size;i++)
		{
			PropertyInfo info = soapObject.getPropertyInfo(i);
			// The returned value is not used; the PropertyInfo itself, holding its value, is what
			// gets stored.
			info.getValue();
			any.add(info);
		}
		}

	}
	
	/**
	 * Index i returns the value of the i-th stored child; out-of-range indices return null.
	 */
	public Object getProperty(int arg0) {
		if(arg0>=0+0&&arg0<any.size()+0)
		return any.get(arg0-0).getValue();
		return null;
	}

	public int getPropertyCount() {
		return 0+any.size();
	}

	/**
	 * Copies the stored metadata so each written element keeps the name and namespace it was read
	 * with.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex>=0+0&&propertyIndex<any.size()+0)
		{
			PropertyInfo curInfo=any.get(propertyIndex-0);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
