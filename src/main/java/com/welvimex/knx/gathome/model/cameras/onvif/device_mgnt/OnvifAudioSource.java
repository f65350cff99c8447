/*
 * Adds a channel count and raw extra children to the device-entity base model. With a base count
 * b, the channel count sits at index b, each kept child follows from b+1, and the total is
 * b+1+extras. The base constructor parses first; this constructor then picks Channels out by name
 * and stores every other child raw.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAudioSource extends OnvifDeviceEntity implements Serializable, KvmSerializable{
	
	/**
	 * Defaults to 0, so a missing Channels element reads as zero channels.
	 */
	public Integer Channels=0;
	
	public ArrayList<PropertyInfo> any;{
		any=new ArrayList<PropertyInfo>();
	}	
	
	public OnvifAudioSource(){

	}
	
	public OnvifAudioSource(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
			Object j = info.getValue();
			if (info.name.equals("Channels")) {
				// SoapPrimitive text is parsed with Integer.parseInt, so text like "two" throws
				// NumberFormatException out of the constructor. An Integer value is taken
				// directly, and any other type keeps the default.
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j2=(SoapPrimitive) j;
				if(j2.toString()!=null)
				Channels = Integer.parseInt(j2.toString());
				}else if (j!=null&&j instanceof Integer)
				{
				Channels = (Integer) j;
				}
			}else{
				// Every child not named Channels lands here, including ones the base class may
				// also read.
				any.add(info);
			}
		}
		}

	}
	
	
	/**
	 * Example with a base count of 2 and two extras: index 2 returns Channels, 3 returns the value
	 * of any.get(0), 4 returns the value of any.get(1), and indices below 2 go to the base class.
	 */
	public Object getProperty(int arg0) {
		
		int i=super.getPropertyCount();
		if(arg0==0+i)
			return Channels;
		else
		if(arg0>=1+i&&arg0<any.size()+1+i)
			return any.get(arg0-1-i).getValue();
		
		return super.getProperty(arg0);
	}

	public int getPropertyCount() {
		return super.getPropertyCount()+1+any.size();
	}

	/**
	 * The base method is called after these blocks for every index, so it runs last on the info
	 * object.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int i=super.getPropertyCount();
		if(propertyIndex==0+i)
		{
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "Channels";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if(propertyIndex>=1+i&&propertyIndex<any.size()+1+i)
		{
			PropertyInfo curInfo=any.get(propertyIndex-1-i);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
		
		super.getPropertyInfo(propertyIndex, arg1, info);
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
