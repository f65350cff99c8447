/*
 * Holds a generic ONVIF configuration item made of a Parameters child, which the envelope parses
 * into an OnvifItemList, plus Name and Type attributes. The same values are exposed back to the
 * ksoap2 serializer as one property and two attributes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifConfig extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifConfig(){
		
	}
	
	public OnvifConfig(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		// Reused as a scratch holder for each attribute read below.
		Object rSchema="";
		
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   // Parameters is the only child recognized; any other child is ignored.
            	   if (pri.name.equals("Parameters")) {
            		   
            		   Parameters = (OnvifItemList)soapEnvelope.get(obj,OnvifItemList.class);

            	   }
        
            	}        
		} 
		if (inObj.hasAttribute("Name")) {
			rSchema = inObj.getAttribute("Name");
        	if (rSchema!=null) { 
        		Name = rSchema.toString();				
        	}
		}
		if (inObj.hasAttribute("Type")) {
			rSchema = inObj.getAttribute("Type");
			if (rSchema!=null) { 
        		// The single-argument QName constructor takes the whole text as the local part, so
        		// a prefixed value like tt:Foo keeps the prefix inside the local part and gets no
        		// namespace URI.
        		Type = new QName(rSchema.toString());				
			}
		}
        
	}	

	@Override
	public Object getProperty(int index) {
		Object res=null;
		
		// Parameters is returned as is, so an unset value comes back as null rather than a skip
		// marker; any other index also yields null.
		if (index==0) {res=Parameters;}
		return res;
	}
	@Override
	public int getPropertyCount() {
		return 1;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		if (index==0) {info.type=OnvifItemList.class; info.name="Parameters"; info.namespace = "http://www.onvif.org/ver10/schema";}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	} 
	
		
	public OnvifItemList Parameters;
			
	@Override
	public int getAttributeCount() {
		// The count is fixed at two, with Name at index 0 and Type at index 1, and no inherited
		// attributes are counted.
		return 2;
	}
	
	@Override
	public void getAttribute(int index, AttributeInfo info) {
		
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		if (index==0) {
			info.name="Name";
			info.namespace="";
			if (Name!=null) {
        		info.setValue(Name);
			}
		}
		if (index==1) {
			info.name="Type";
			info.namespace = "";
        	if (Type!=null) {
        		info.setValue(Type);        			
        	}
		}
	}

	@Override
	public void setAttribute(AttributeInfo info) {
		
	}
	public String Name;
	public QName Type;
}
