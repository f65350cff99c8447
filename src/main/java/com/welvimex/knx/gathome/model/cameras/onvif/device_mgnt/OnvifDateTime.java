/*
 * Combines an OnvifTime and an OnvifDate into one value, read from and written as Time and Date
 * child elements of the ONVIF schema namespace. The parsing constructor hands each matching child
 * to the envelope, which builds the nested object by class. Writing exposes Time at index 0 and
 * Date at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDateTime extends AttributeContainer implements Serializable,
		KvmSerializable {
	public OnvifTime Time;

	public OnvifDate Date;

public OnvifDateTime() {
	super();

}

/**
 * Nothing is defaulted, so Time or Date stays null when the source is null or lacks that element,
 * and getProperty then returns null for it.
 */
public OnvifDateTime(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
if (obj == null){
return;
}
AttributeContainer inObj=(AttributeContainer)obj;
if (inObj instanceof SoapObject){
SoapObject soapObject= (SoapObject)inObj;
int size= soapObject.getPropertyCount();
for (int i0=0;i0< size;i0++){
PropertyInfo info=soapObject.getPropertyInfo(i0);
Object value=info.getValue();
// Children with any other name are ignored.
if (info.name.equals("Time")){
Time=(com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifTime)__envelope.get(value, OnvifTime.class);
}else if (info.name.equals("Date")){
Date=(com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifDate)__envelope.get(value, OnvifDate.class);
}
}
}
}
public java.lang.Object getProperty(int propertyIndex) {
	if (propertyIndex==0){
		return this.Time;
	}
	if (propertyIndex==1){
		return this.Date;
	}
	return null;
}

public int getPropertyCount() {
	return 2;
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {

// NON PRIMITIVE..
	if (propertyIndex==0){
		info.type=OnvifTime.class;
		info.name="Time";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}

// NON PRIMITIVE..
	if (propertyIndex==1){
		info.type=OnvifDate.class;
		info.name="Date";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
}

public void setProperty(int arg0, Object arg1) {
}
}
