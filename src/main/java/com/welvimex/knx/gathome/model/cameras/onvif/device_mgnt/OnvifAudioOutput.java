/*
 * Extends the device-entity base model with a raw list of child elements. These extras are placed
 * after the base properties in the flattened index range used for writing. The base constructor
 * parses first; this constructor then walks the same children again. It stores every child in the
 * list without filtering by name, so the list can also hold children the base class handles.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAudioOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable{
	
	public ArrayList<PropertyInfo> any;{
		any=new ArrayList<PropertyInfo>();
	}	
	
	public OnvifAudioOutput(){

	}
	
	public OnvifAudioOutput(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		// The base constructor runs before the null check here, so it receives null input
		// unchanged.
		super(obj,envelope);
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
			info.getValue();
			any.add(info);
		}
		}

	}
	
	/**
	 * Example with a base count of 2 and three extras: indices 2 to 4 return the values of
	 * any.get(0) to any.get(2), and lower indices go to the base class.
	 */
	public Object getProperty(int arg0) {
		int i=super.getPropertyCount();
		if(arg0>=0+i&&arg0<any.size()+i)
		return any.get(arg0-i).getValue();
		return super.getProperty(arg0);
	}

	public int getPropertyCount() {
		return super.getPropertyCount()+0+any.size();
	}

	/**
	 * After an extra's metadata is copied, the base method is still called for every index, so it
	 * always runs last on the info object.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int i=super.getPropertyCount();
		if(propertyIndex>=0+i&&propertyIndex<any.size()+i)
		{
			PropertyInfo curInfo=any.get(propertyIndex-i);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
		super.getPropertyInfo(propertyIndex, arg1, info);
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
