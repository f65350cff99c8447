/*
 * Adds a ParentTopic string to the message description read by OnvifMessageDescription. The
 * superclass constructor parses the source first, and this constructor then scans the same
 * children for ParentTopic. Slots 0 to n-1 belong to the superclass and ParentTopic sits at n,
 * where n is super.getPropertyCount(). If the superclass reports 3, the count is 4, and index 3
 * returns ParentTopic.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifConfigDescription_Messages extends OnvifMessageDescription implements Serializable,KvmSerializable {
						
	public OnvifConfigDescription_Messages(){
		
	}
	
	public OnvifConfigDescription_Messages(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		// Java requires the super call to come first, so the superclass receives the source, even
		// when it is null, before this null check runs.
		super(source,soapEnvelope);
		if (source==null) return;
		
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   
            	   if (pri.name.equals("ParentTopic")) {
            		   
            		   // The exact class match accepts only SoapPrimitive itself; a String is
            		   // taken as is, and any other value type leaves ParentTopic null.
            		   if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
                   			SoapPrimitive j =(SoapPrimitive)obj;
                   			if(j.toString() !=null) {
                   			ParentTopic = j.toString();
                   			}
                   		}else if (obj!=null && obj instanceof String){
                   			ParentTopic = (String)obj;
                   		}

            	   } 

            	}        
		} 
	}	

	@Override
	public Object getProperty(int index) {
		Object res=null;
		
		/**
	    * public string ParentTopic 
	    */
		if (index==0+super.getPropertyCount()) {res=ParentTopic;
		} else {
		
		// Every index except n is passed through to the superclass unchanged.
		res=super.getProperty(index);}
		return res;
	}
	@Override
	public int getPropertyCount() {
		return 1+super.getPropertyCount();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		
		/**
	    * public string ParentTopic 
	    */
		if (index==0+super.getPropertyCount()) {info.type=PropertyInfo.STRING_CLASS; info.name="ParentTopic"; info.namespace = "http://www.onvif.org/ver10/schema";
		}
		// The superclass is called for every index, including n, after the ParentTopic fields have
		// been filled in.
		super.getPropertyInfo(index,table, info);
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * public string ParentTopic
     */  
		
	public String ParentTopic;
	
}
