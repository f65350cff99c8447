/*
 * Collects all children of a SOAP extension element as raw PropertyInfo entries, with no typed
 * fields. It lists them again in the same order as properties for writing. The constructor fills
 * the list, and the other methods index it from zero.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsDeviceExtension extends AttributeContainer implements Serializable, KvmSerializable{
	public ArrayList<PropertyInfo> any;{
		any=new ArrayList<PropertyInfo>();
	}	
	
	public OnvifAnalyticsDeviceExtension(){

	}
	
	/**
	 * Names are not checked, so every child is kept. Null input or a non-SoapObject container
	 * leaves the list empty.
	 */
	public OnvifAnalyticsDeviceExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
			// The value read here is discarded; the whole PropertyInfo is what gets stored.
			info.getValue();
			any.add(info);
		}
		}

	}
	
	/**
	 * Returns the stored value at that position, or null outside the list.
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
	 * Reuses the stored type, name and namespace, so the element is written under its original
	 * name.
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
