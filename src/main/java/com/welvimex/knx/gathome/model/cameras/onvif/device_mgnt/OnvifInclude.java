/*
 * Models an element with a single href attribute plus arbitrary child content. Children of the
 * parsed SoapObject are kept verbatim as PropertyInfo entries and replayed by index on output. The
 * href attribute is read from the attribute container and written back through getAttributeInfo,
 * while the attribute count is fixed at one.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifInclude extends AttributeContainer implements Serializable, KvmSerializable {
	
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public String href;
	
	
	public OnvifInclude() {
	}
	
	public OnvifInclude (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		AttributeContainer soapObject = (AttributeContainer)objSoap;
		if (soapObject instanceof SoapObject){
	        SoapObject soapPrimitivElement = (SoapObject) soapObject;
	        int propertyCount = soapPrimitivElement.getPropertyCount();
	        for(int i=0; i<propertyCount; i++){
	            PropertyInfo propertyInfo =  soapPrimitivElement.getPropertyInfo(i);
	            propertyInfo.getValue();
	            any.add(propertyInfo);
	        }
		}

		// Read whether or not the input was a SoapObject, because attributes come from the
		// AttributeContainer itself. A present but null attribute value leaves href null, and any
		// other value is stored as its toString() text.
		if (soapObject.hasAttribute("href")) {
			Object objHref = soapObject.getAttribute("href");
			if (objHref != null) {
				href = objHref.toString();
			}
		}
	} 

	@Override
	public Object getProperty(int index) {
	    
		if (index >= 0 && index < ( 0 + any.size()) ) 
			return any.get(index + 0).getValue();
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		
		return 0 + any.size();
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	
		if (index >= 0 && index < ( 0 + any.size()) ) {

			PropertyInfo prop = any.get(index + 0);
			info.type = prop.type;
			info.name = prop.name;
			info.namespace= prop.namespace;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	};
	
    @Override
    public int getAttributeCount() {
        // Always reports exactly one attribute, href, even when href is null.
        return 1;
    }

    @Override
    public void getAttribute(int index, AttributeInfo attributeInfo) {}
    
    @Override
    public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
    	
    	if (index == 0) {
    		attributeInfo.name = "href";
    		attributeInfo.namespace = "";
    		// With a null href only the name and the empty namespace are set, and the value in
    		// attributeInfo stays as the caller left it.
    		if (href!=null) {
    			attributeInfo.setValue(href);
    		}
    	}
    }
    
	@Override
	public void setAttribute(AttributeInfo attributeInfo) {}
}
