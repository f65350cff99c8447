/*
 * Keeps every child of an extension element as a raw PropertyInfo, so content with no typed
 * mapping survives parsing and can be written back. Property slot i maps directly to any.get(i),
 * for reading values and for writing each element under its stored name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifConfigDescriptionExtension extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifConfigDescriptionExtension(){
		
	}
	
	public OnvifConfigDescriptionExtension(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   pri.getValue();
            	   
            	   
            		// Every child is appended in document order, with no filtering by name and no
            		// type conversion.
            		any.add(pri);
            		

            	}        
		} 
	}	

	@Override
	public Object getProperty(int index) {
		Object res=null;
		
		// Returns the stored value of the PropertyInfo, not the PropertyInfo itself; out-of-range
		// indexes yield null.
		if (index>=0 && index<0+any.size()) {res=any.get(index+0).getValue();}
		return res;
	}
	@Override
	public int getPropertyCount() {
		return 0+any.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		// Copying name and namespace from the stored entry makes the element come out under the
		// same qualified name it was read with.
		if (index>=0 && index<0+any.size()) {info.type=any.get(index+0).type; info.name=any.get(index+0).name; info.namespace = any.get(index+0).namespace;}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * List<PropertyInfo> any 
     */  
		
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
		
}
