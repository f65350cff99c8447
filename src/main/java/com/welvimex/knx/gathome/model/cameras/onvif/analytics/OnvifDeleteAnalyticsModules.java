/*
 * Models a request that names analytics modules to remove under a configuration token. The
 * constructor reads ConfigurationToken from a SoapPrimitive's text or a String. It stores each
 * AnalyticsModuleName child as plain text, keeping document order and any duplicates. For writing,
 * slot 0 is the token and slots 1 onward are the names, each typed as a string in the analytics
 * WSDL namespace. With names "a" and "b" the count is 3, and index 2 returns "b".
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

public class OnvifDeleteAnalyticsModules extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifDeleteAnalyticsModules(){
		
	}
	
	public OnvifDeleteAnalyticsModules(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		
		// The source must be an AttributeContainer; otherwise this cast throws ClassCastException.
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   if (pri.name.equals("ConfigurationToken")) {
            		   
            		   // Only SoapPrimitive itself matches; a String is stored directly, and other
            		   // or null values leave the token null.
            		   if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
                   			SoapPrimitive j =(SoapPrimitive)obj;
                   			if(j.toString() !=null) {
                   			ConfigurationToken = j.toString();
                   			}
                   		}else if (obj!=null && obj instanceof String){
                   			ConfigurationToken = (String)obj;
                   		}

            	   } else if (pri.name.equals("AnalyticsModuleName")) {
            			   
            		   // The field initializer has already created the list, so names are appended
            		   // to it.
            		   if (AnalyticsModuleName==null) {
            			   AnalyticsModuleName = new  ArrayList<String>(); 
            		   }
            		   // The name is taken from toString, which for a SoapPrimitive gives its
            		   // text; a child with a null value throws NullPointerException here.
            		   String pString = obj.toString();
            		   AnalyticsModuleName.add(pString);
            					   
            	   } 

            	}        
		} 
	}	

	@Override
	public Object getProperty(int index) {
		// Index 0 is the token; index i from 1 to the list size maps to
		// AnalyticsModuleName.get(i-1); anything else yields null.
		Object res=null;
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {res=ConfigurationToken;}
		
		/**
	    * public List<String> AnalyticsModuleName 
	    */
		else if (index>=1 && index<AnalyticsModuleName.size()+1) {res=AnalyticsModuleName.get(index-1);}
		return res;
	}
	@Override
	public int getPropertyCount() {
		// One token slot plus one slot per module name.
		return 1+AnalyticsModuleName.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {info.type=PropertyInfo.STRING_CLASS; info.name="ConfigurationToken"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
		
		/**
	    * public List<String> AnalyticsModuleName 
	    */
	    if (index>=1 && index<=AnalyticsModuleName.size()+1) {info.type=PropertyInfo.STRING_CLASS; info.name="AnalyticsModuleName"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * public string ConfigurationToken 
     */  
		
	public String ConfigurationToken;
	
	/**
     * public List<String> AnalyticsModuleName 
     */  
		
	public ArrayList<String> AnalyticsModuleName = new ArrayList<String>();
		
}
