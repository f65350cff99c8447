/*
 * Maps an item list element item: an element with a Name attribute and arbitrary child content.
 * The constructor first stores every child PropertyInfo in any and then reads the Name attribute.
 * The serializer methods expose the children at indexes 0 to any.size() - 1 and expose Name as the
 * only attribute, at index 0. The setters do nothing, so state comes only from the constructor or
 * the public fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_ElementItem extends AttributeContainer implements
Serializable, KvmSerializable {

	public OnvifItemList_ElementItem() {

	}

	public OnvifItemList_ElementItem(Object input,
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

				any.add(info);
			}
		}

		// The attribute is read outside the SoapObject branch, so any AttributeContainer input can
		// still supply Name. An absent or null attribute leaves Name null.
		if(soapObject.hasAttribute("Name")){
			Object att = soapObject.getAttribute("Name");
			if(att != null){
				this.Name = att.toString();
			}
		}	

	}

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public String Name;

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {

			// Returns the stored child's value, not its PropertyInfo wrapper.
			return any.get(propertyIndex-0).getValue();

		}
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {

		if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
			PropertyInfo elem = any.get(propertyIndex-0);

			info.type = elem.type;
			info.name = elem.name;
			info.namespace = elem.namespace;

		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void getAttribute(int position, AttributeInfo attributeInfo) {
		
	}

	@Override
	public int getAttributeCount() {
		
		// One attribute, matching the single index that getAttributeInfo handles.
		return 1;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
		if(index == 0) {
			attributeInfo.name = "Name";
			attributeInfo.namespace = "";
			// When Name is null, the attribute info still gets its name and empty namespace, but
			// no value is set.
			if(this.Name != null){
				attributeInfo.setValue(this.Name);
			}
			
		}
	}

	@Override
	public void setAttribute(AttributeInfo attributeInfo) {
		
		
	}
}
