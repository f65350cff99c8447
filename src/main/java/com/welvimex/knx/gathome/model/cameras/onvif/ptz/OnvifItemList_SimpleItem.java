/*
 * Maps an item list simple item, which carries its data only in the Name and Value attributes. The
 * constructor walks the child properties but keeps none of them, then copies both attributes as
 * strings. For writing, the element reports no child properties and exposes Name at attribute
 * index 0 and Value at index 1. The setters are empty, so values come from the constructor or the
 * public fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_SimpleItem extends AttributeContainer implements
Serializable, KvmSerializable {

	public OnvifItemList_SimpleItem() {

	}

	public OnvifItemList_SimpleItem(Object input,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		if (input == null) {
			return;
		}

		AttributeContainer soapObject = (AttributeContainer) input;

		if (soapObject instanceof SoapObject) {
			SoapObject newPFilterSoapObject = (SoapObject) soapObject;

			int propertyCount = newPFilterSoapObject.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				PropertyInfo info = newPFilterSoapObject.getPropertyInfo(i);
				
				info.getValue();
			}
		}

		// Each attribute is read on its own and converted with toString; a missing or null
		// attribute leaves its field null.
		if(soapObject.hasAttribute("Name")){
			Object att = soapObject.getAttribute("Name");
			if(att != null){
				this.Name = att.toString();
			}
		}	

		if(soapObject.hasAttribute("Value")){
			Object att = soapObject.getAttribute("Value");
			if(att != null){
				this.Value = att.toString();
			}
		}		
	}


	public String Name;
	public String Value;

	@Override
	public Object getProperty(int propertyIndex) {	

		return null;
	}

	@Override
	public int getPropertyCount() {

		// No child content is reported, so getProperty and getPropertyInfo have no valid index to
		// serve.
		return 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {


	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void getAttribute(int position, AttributeInfo attributeInfo) {

	}

	@Override
	public int getAttributeCount() {

		// Two attributes, matching indexes 0 and 1 in getAttributeInfo.
		return 2;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
		if(index == 0) {
			attributeInfo.name = "Name";
			attributeInfo.namespace = "";
			if(this.Name != null){
				attributeInfo.setValue(this.Name);
			}

		}

		if(index == 1){
			attributeInfo.name = "Value";
			attributeInfo.namespace = "";
			// A null Value still names the attribute but sets no value. Indexes other than 0 and 1
			// leave attributeInfo untouched.
			if(this.Value != null){
				attributeInfo.setValue(this.Value);
			}
		}
		
	}

	@Override
	public void setAttribute(AttributeInfo attributeInfo) {


	}
}
