/*
 * Models an ONVIF audio source configuration. The base configuration entity receives the source
 * element, then one pass over its children reads SourceToken into a String and keeps in any each
 * child not handled by name. For serialisation the properties are numbered base first, then
 * SourceToken at the first index past the base, then any. getPropertyCount, getProperty and
 * getPropertyInfo agree on this by starting from super.getPropertyCount(). setProperty discards
 * writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAudioSourceConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {

	/**
	 * Stays null when the response has no usable SourceToken, and getProperty then returns null
	 * for its index.
	 */
	public String 		SourceToken;
	 public ArrayList<PropertyInfo> any;
		    
	 /* INIT */
	    public OnvifAudioSourceConfiguration() {
	        super();
	        any = new ArrayList<PropertyInfo>();
	        
	       
	    }
	    
	    
	    /* INIT */
	    public OnvifAudioSourceConfiguration(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super(soapObject, oesse);
	        any = new ArrayList<PropertyInfo>();
	        
	       
	        
	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        // A non-null argument that is not an AttributeContainer throws ClassCastException; a
	        // container that is not a SoapObject yields only the base's data and an empty any.
	        AttributeContainer ac = (AttributeContainer) soapObject;

	        if (ac instanceof SoapObject) {
	        	SoapObject so = (SoapObject) ac;
		        int anyCount = so.getPropertyCount();
			    for (int anyIndex=0; anyIndex < anyCount; anyIndex++) {

				    PropertyInfo any_info = so.getPropertyInfo(anyIndex);
				    Object any_info_loop = any_info.getValue();
				    // Retrieve Values for String property SourceToken
			        if (any_info.name.equals("SourceToken")) { 
				        // A SoapPrimitive is read as its text and a String value is taken as is;
				        // any other value type, or null, leaves the field unchanged and the child
				        // discarded.
				        if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    if(null_value.toString()!= null){
						    		SourceToken=any_info_loop.toString();
						    }
						}else if(any_info_loop != null && any_info_loop instanceof String){
					    		SourceToken=(String)any_info_loop;
						 }
			        }
			        else if (!any_info.name.equals("Name") && !any_info.name.equals("UseCount")) {
			            // Only children not named "SourceToken", "Name" or "UseCount" are kept.
			            any.add(any_info);
			        }
		        }
			}
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) return SourceToken;
	        // With 2 inherited properties, SourceToken is index 2 and any[0] is index 3.
	        i += 1;
	        if (propertyIndex >= i && propertyIndex < i + any.size()) return any.get(propertyIndex - i).getValue();
	       
	       return super.getProperty(propertyIndex);
	    }
	     
	 // Have to override because "any" is an array of PropertyInfo
	    @Override
	    public int getPropertyCount() {
	        // One slot for SourceToken plus one for each stored child, all appended after the base
	        // count.
	        int count = super.getPropertyCount() + 1;		
	        count = count + any.size();
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) {
	        	info.type = PropertyInfo.STRING_CLASS;
	            info.name = "SourceToken";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }
	        i += 1;
	     
	        if (propertyIndex >= i && propertyIndex < i + any.size()) {
	            PropertyInfo aux = any.get(propertyIndex - i);
	            info.type = aux.type;
	            info.name = aux.name;
	            info.namespace = aux.namespace;
	        }
	        super.getPropertyInfo(propertyIndex, arg1, info);
	    }
	    
	     
	     
	    @Override
	    public void setProperty(int arg0, Object arg1) {
	        // void
	    	//	Ignore
	    }
}
