/*
 * Models a request that carries a configuration token and zero or more rule configurations, each
 * held as an OnvifConfig. The constructor sets ConfigurationToken from a SoapPrimitive's text or a
 * String, and has the envelope convert each Rule child, appending it in document order. For
 * writing, slot 0 is the token and slots 1 onward are the rules, in the analytics WSDL namespace.
 * Two rules give a count of 3, and index 1 maps to Rule.get(0).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreateRules extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifCreateRules(){
		
	}
	
	public OnvifCreateRules(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		
		// The source must be an AttributeContainer; input that is not a SoapObject leaves the
		// token null and the list empty.
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   if (pri.name.equals("ConfigurationToken")) {
            		   
            		   // A value whose class is exactly SoapPrimitive gives its text; a String is
            		   // taken as is; null or other types are ignored.
            		   if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
                   			SoapPrimitive j =(SoapPrimitive)obj;
                   			if(j.toString() !=null) {
                   			ConfigurationToken = j.toString();
                   			}
                   		}else if (obj!=null && obj instanceof String){
                   			ConfigurationToken = (String)obj;
                   		}

            	   } else if (pri.name.equals("Rule")) {
            			   
            		   // The field initializer has already created the list, so rules are appended
            		   // to it.
            		   if (Rule==null) {
            			   Rule = new  ArrayList<OnvifConfig>(); 
            		   }
            		   // Each Rule element is turned into an OnvifConfig by the envelope, which
            		   // reads its Parameters child and its Name and Type attributes.
            		   OnvifConfig pOnvifConfig = (OnvifConfig)soapEnvelope.get(obj,OnvifConfig.class);
            		   Rule.add(pOnvifConfig);
            					   
            	   } 

            	}        
		} 
	}	

	@Override
	public Object getProperty(int index) {
		// Index 0 is the token; index i from 1 to the list size maps to Rule.get(i-1); anything
		// else yields null.
		Object res=null;
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {res=ConfigurationToken;}
		
		/**
	    * public List<OnvifConfig> Rule 
	    */
		else if (index>=1 && index<Rule.size()+1) {res=Rule.get(index-1);}
		return res;
	}
	@Override
	public int getPropertyCount() {
		// One token slot plus one slot per rule.
		return 1+Rule.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {info.type=PropertyInfo.STRING_CLASS; info.name="ConfigurationToken"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
		
		/**
	    * public List<OnvifConfig> Rule 
	    */
	    if (index>=1 && index<=Rule.size()+1) {info.type=OnvifConfig.class; info.name="Rule"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * public string ConfigurationToken 
     */  
		
	public String ConfigurationToken;
	
	/**
     * public List<OnvifConfig> Rule 
     */  
		
	public ArrayList<OnvifConfig> Rule = new ArrayList<OnvifConfig>();
		
}
