/*
 * Represents a calendar date as integer Year, Month and Day fields, read from and written as child
 * elements in the ONVIF schema namespace. The parsing constructor matches child elements by name,
 * so their order in the source does not matter and unknown elements are ignored. Writing uses
 * fixed indexes: 0 for Year, 1 for Month and 2 for Day.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDate extends AttributeContainer implements Serializable,
		KvmSerializable {
	public Integer Year;

	public Integer Month;

	public Integer Day;

/**
 * All three fields start at 0, so getProperty returns a number for indexes 0 to 2 on a
 * default-built date.
 */
public OnvifDate() {
	super();

if (Year == null) {
Year=0;
}
if (Month == null) {
Month=0;
}
if (Day == null) {
Day=0;
}
}

public OnvifDate(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
// Zero defaults are applied before the null check, so a null source or a missing element leaves
// that field at 0.
Year=0;
Month=0;
Day=0;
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
if (info.name.equals("Year")){
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	// Integer.parseInt takes the element text, so "12" gives 12 while empty or
		    	// non-numeric text throws NumberFormatException. A value already decoded as an
		    	// Integer is used as it is.
		    	this.Year = Integer.parseInt(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Integer){
			this.Year =(Integer) value;
		}	
}
 else if (info.name.equals("Month")){
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	this.Month = Integer.parseInt(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Integer){
			this.Month =(Integer) value;
		}	
}
 else if (info.name.equals("Day")){
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	this.Day = Integer.parseInt(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Integer){
			this.Day =(Integer) value;
		}	
}
}
}
}
public java.lang.Object getProperty(int propertyIndex) {
	if (propertyIndex==0){
		return this.Year;
	}
	if (propertyIndex==1){
		return this.Month;
	}
	if (propertyIndex==2){
		return this.Day;
	}
	return null;
}

public int getPropertyCount() {
	return 3;
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {

// PRIMITIVE..
	if (propertyIndex==0){
		info.type=PropertyInfo.INTEGER_CLASS;
		info.name="Year";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}

// PRIMITIVE..
	if (propertyIndex==1){
		info.type=PropertyInfo.INTEGER_CLASS;
		info.name="Month";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}

// PRIMITIVE..
	if (propertyIndex==2){
		info.type=PropertyInfo.INTEGER_CLASS;
		info.name="Day";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
}

public void setProperty(int arg0, Object arg1) {
}
}
