/*
 * Models a request that carries a configuration token and zero or more analytics module
 * configurations. Parsing matches children by name: ConfigurationToken is taken from a
 * SoapPrimitive's text or a String, and each AnalyticsModule child is converted by the envelope
 * into an OnvifConfig and appended in document order. For writing, slot 0 is the token and slots 1
 * onward are the modules, all in the analytics WSDL namespace. With 2 modules the count is 3, and
 * index 2 maps to AnalyticsModule.get(1).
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

public class OnvifCreateAnalyticsModules extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifCreateAnalyticsModules(){
		
	}
	
	public OnvifCreateAnalyticsModules(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		
		// The source must be an AttributeContainer; input that is not a SoapObject sets nothing.
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   if (pri.name.equals("ConfigurationToken")) {
            		   
            		   // Only SoapPrimitive itself matches here; a String is stored directly, and
            		   // a null or other-typed value leaves the token null.
            		   if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {
                   			SoapPrimitive j =(SoapPrimitive)obj;
                   			if(j.toString() !=null) {
                   			ConfigurationToken = j.toString();
                   			}
                   		}else if (obj!=null && obj instanceof String){
                   			ConfigurationToken = (String)obj;
                   		}

            	   } else if (pri.name.equals("AnalyticsModule")) {
            			   
            		   // The field initializer has already created the list, so modules are
            		   // appended to it.
            		   if (AnalyticsModule==null) {
            			   AnalyticsModule = new  ArrayList<OnvifConfig>(); 
            		   }
            		   // The envelope performs the conversion, so the nested Parameters, Name and
            		   // Type are filled by the OnvifConfig parsing constructor.
            		   OnvifConfig pOnvifConfig = (OnvifConfig)soapEnvelope.get(obj,OnvifConfig.class);
            		   AnalyticsModule.add(pOnvifConfig);
            					   
            	   } 

            	}        
		} 
	}	

	@Override
	public Object getProperty(int index) {
		// Index 0 is the token; index i from 1 to the list size maps to AnalyticsModule.get(i-1);
		// anything else yields null.
		Object res=null;
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {res=ConfigurationToken;}
		
		/**
	    * public List<OnvifConfig> AnalyticsModule 
	    */
		else if (index>=1 && index<AnalyticsModule.size()+1) {res=AnalyticsModule.get(index-1);}
		return res;
	}
	@Override
	public int getPropertyCount() {
		// The token slot is counted even when the token is null.
		return 1+AnalyticsModule.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		
		/**
	    * public string ConfigurationToken 
	    */
		if (index==0) {info.type=PropertyInfo.STRING_CLASS; info.name="ConfigurationToken"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
		
		/**
	    * public List<OnvifConfig> AnalyticsModule 
	    */
	    if (index>=1 && index<=AnalyticsModule.size()+1) {info.type=OnvifConfig.class; info.name="AnalyticsModule"; info.namespace = "http://www.onvif.org/ver20/analytics/wsdl";}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * public string ConfigurationToken 
     */  
		
	public String ConfigurationToken;
	
	/**
     * public List<OnvifConfig> AnalyticsModule 
     */  
		
	public ArrayList<OnvifConfig> AnalyticsModule = new ArrayList<OnvifConfig>();
		
}
