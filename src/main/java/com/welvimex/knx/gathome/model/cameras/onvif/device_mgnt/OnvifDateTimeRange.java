/*
 * Represents a time range with optional From and Until timestamps, plus any further child
 * elements, which are kept unchanged in the any list. Parsing turns each timestamp's text into a
 * Date through OnvifHelper.ConvertFromWebService, and writing formats it back to text with
 * OnvifHelper.getDateTimeFormat. Indexes 0 and 1 are From and Until, and every extra element
 * follows from index 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDateTimeRange extends AttributeContainer implements Serializable,
		KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public Date From;

	public Date Until;

public OnvifDateTimeRange() {
	super();

}

public OnvifDateTimeRange(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
// Elements other than From and Until fall to the final branch and are stored whole, keeping their
// name, type and namespace for writing back.
if (info.name.equals("From")){
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	this.From = OnvifHelper.ConvertFromWebService(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Date){
			this.From =(Date) value;
		}	
}
 else if (info.name.equals("Until")){
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	this.Until = OnvifHelper.ConvertFromWebService(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Date){
			this.Until =(Date) value;
		}	
}
 else{
any.add(info);
}
}
}
}
public java.lang.Object getProperty(int propertyIndex) {
	if (propertyIndex==0){
		// A null timestamp yields NullSkip so the element is left out. Otherwise the Date becomes
		// a string, which is why getPropertyInfo declares it as STRING_CLASS.
		return this.From!=null?OnvifHelper.getDateTimeFormat().format(this.From):SoapPrimitive.NullSkip;
	}
	if (propertyIndex==1){
		return this.Until!=null?OnvifHelper.getDateTimeFormat().format(this.Until):SoapPrimitive.NullSkip;
	}
	if (propertyIndex>=2 && propertyIndex<2+this.any.size()){
		// With two extra elements, indexes 2 and 3 return the values of any.get(0) and any.get(1),
		// and getPropertyCount reports 4.
		return this.any.get(propertyIndex-2).getValue();
	}
	return null;
}

public int getPropertyCount() {
	return 2+this.any.size();
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {

// PRIMITIVE..
	if (propertyIndex==0){
		info.type=PropertyInfo.STRING_CLASS;
		info.name="From";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}

// PRIMITIVE..
	if (propertyIndex==1){
		info.type=PropertyInfo.STRING_CLASS;
		info.name="Until";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
	if (propertyIndex>=2 && propertyIndex<2+this.any.size()){
		info.type=this.any.get(propertyIndex-2).type;
		info.name=this.any.get(propertyIndex-2).name;
		info.namespace=this.any.get(propertyIndex-2).namespace;
	}
}

public void setProperty(int arg0, Object arg1) {
}
}
