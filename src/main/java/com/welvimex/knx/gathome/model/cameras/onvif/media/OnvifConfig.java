/*
 * Models a named, typed configuration whose only child element is a Parameters item list; Name and
 * Type travel as XML attributes. The parsing constructor fills Parameters from the child elements
 * and then reads both attributes. When the object is written, the property methods expose
 * Parameters at index 0, and the attribute methods expose Name at index 0 and Type at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifConfig extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String Name;
	public javax.xml.namespace.QName Type;
	public OnvifItemList Parameters;

	public OnvifConfig(){
	}

	public OnvifConfig(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		// A null source leaves all three fields null. A non-AttributeContainer source throws a
		// ClassCastException at the cast.
		if (_o == null) { return; } 
		AttributeContainer inObj=(AttributeContainer) _o;



		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int j=0,size=soapObject.getPropertyCount();
			for (j=0;j<size;j++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(j);
				Object obj = info.getValue();
				// Only Parameters is kept; child elements with any other name are skipped without
				// error.
				if (info.name.equals("Parameters")) {
					this.Parameters = (OnvifItemList)fc.get(obj,OnvifItemList.class);
				}
			}
		}
		if (inObj.hasAttribute("Name")){
			Object obj = inObj.getAttribute("Name");
			if (obj!=null) { this.Name = obj.toString();}
		}
		// Attributes are read after the child loop and apply to SoapObject and non-SoapObject
		// sources alike.
		if (inObj.hasAttribute("Type")){
			Object obj = inObj.getAttribute("Type");
			// The single-argument QName constructor makes the whole attribute text its local part,
			// with no namespace. A prefixed value such as "a:b" therefore stays "a:b" as the local
			// part.
			if (obj!=null) { this.Type = new QName(obj.toString());}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index==0){return this.Parameters;}
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = OnvifItemList.class;
			propertyInfo.name = "Parameters";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	@Override
	public int getAttributeCount() {
		// This must match the two index branches in getAttributeInfo.
		return 2;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo ai) {
		if (index==0){
			ai.name = "Name";
			ai.namespace="";
			// A null Name sets the name and namespace but no value on the AttributeInfo.
			if (this.Name!=null){
				ai.setValue(this.Name);
			}
		}
		if (index==1){
			ai.name = "Type";
			ai.namespace="";
			if (this.Type!=null){
				ai.setValue(this.Type);
			}
		}
	}

	@Override
	public void getAttribute(int index, AttributeInfo ai) {
	}

	@Override
	public void setAttribute(AttributeInfo ai) {
	}

}
