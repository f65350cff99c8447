/*
 * Models an ONVIF audio output configuration. After the base configuration entity receives the
 * source element, the constructor walks its children once, parsing OutputToken, SendPrimacy and
 * OutputLevel into typed fields and keeping unrecognised children in any. For serialisation the
 * properties are numbered base first, then the three named fields at offsets 0 to 2, then any.
 * getPropertyCount, getProperty and getPropertyInfo all compute that offset from
 * super.getPropertyCount(). A value arrives either as SoapPrimitive text, which is converted, or
 * as an already typed object; setProperty discards writes.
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

public class OnvifAudioOutputConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {

	 public String 		OutputToken;
	 public String 		SendPrimacy; 
	 /**
	  * Stays 0 when the response has no OutputLevel child, or when its value is neither a
	  * SoapPrimitive nor an Integer.
	  */
	 public Integer 			OutputLevel = 0; 
	 /**
	  * Holds, in document order, the children left after the named fields and the base's Name and
	  * UseCount are filtered out.
	  */
	 public ArrayList<PropertyInfo> any;
	 /* INIT */
	    public OnvifAudioOutputConfiguration() {
	        super();
	        any = new ArrayList<PropertyInfo>();
	        
	       
	    }
	    
	    
	    /* INIT */
	    public OnvifAudioOutputConfiguration(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super(soapObject, oesse);
	        any = new ArrayList<PropertyInfo>();
	        
	       
	        
	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        AttributeContainer ac = (AttributeContainer) soapObject;

	        if (ac instanceof SoapObject) {
	        	SoapObject so = (SoapObject) ac;
		        int anyCount = so.getPropertyCount();
			    for (int anyIndex=0; anyIndex < anyCount; anyIndex++) {

				    PropertyInfo any_info = so.getPropertyInfo(anyIndex);
				    // A child whose name matches one of the three fields but whose value is null,
				    // or of another type, is neither assigned nor added to any, so it is dropped.
				    Object any_info_loop = any_info.getValue();
				    // Retrieve Values for each other property in their classes
			        if (any_info.name.equals("OutputToken")) { 
				        	// The exact class test means only plain SoapPrimitive instances take
				        	// the text path.
				        	if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    	SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    	if(null_value.toString()!= null){
						    		OutputToken=any_info_loop.toString();
						        	
						    	}
						    }else if(any_info_loop != null && any_info_loop instanceof String){
					    		OutputToken=(String)any_info_loop;
						    }
			        }
			           
			        else if (any_info.name.equals("SendPrimacy")) {
				        if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    	SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    	if(null_value.toString()!= null){
						    		SendPrimacy=any_info_loop.toString();
						        	
						    	}
						     }else if (any_info_loop != null){
							    	SendPrimacy=any_info_loop.toString();
						     } 
				           
			          }
			        else if (any_info.name.equals("OutputLevel")) {
				        if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    	SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    	if(null_value.toString()!= null){
						    		// Text such as "5" gives 5; non-numeric text throws
						    		// NumberFormatException, which escapes the constructor.
						    		OutputLevel=Integer.parseInt(any_info_loop.toString());
						        	
						    	}
						     }else if(any_info_loop != null && any_info_loop instanceof Integer){
						    	 OutputLevel=(Integer)any_info_loop;
					    	  }    
				        
				        }
			        else if (!any_info.name.equals("Name") && !any_info.name.equals("UseCount")) {
			            // Only children whose names do not match the three fields or the base ones are kept, so
			            // named fields are never serialised twice.
			            any.add(any_info);
			        }
		        }
			}
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) return OutputToken;
	        // An unset SendPrimacy is reported as SoapPrimitive.NullSkip rather than null, while a
	        // null OutputToken is returned as null.
	        if (propertyIndex == 1 + i) return (SendPrimacy==null)? SoapPrimitive.NullSkip : SendPrimacy;
	        if (propertyIndex == 2 + i) return OutputLevel; 
	        // With 4 inherited properties, OutputToken, SendPrimacy and OutputLevel sit at 4, 5
	        // and 6, and any starts at 7, so any[0] is index 7.
	        i+=3;
	        if (propertyIndex >= i && propertyIndex < i + any.size()) return any.get(propertyIndex - i).getValue();
	       
	       return super.getProperty(propertyIndex);
	    }
	     
	 // Have to override because "any" is an array of PropertyInfo
	    @Override
	    public int getPropertyCount() {
	        // The fixed 3 counts the named fields, and the stored children are added on top;
	        // because any comes last, its size never shifts the earlier indices.
	        int count = super.getPropertyCount() + 3;
	        count = count + any.size();
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) {
	        	// These type and namespace values describe the outgoing element; the base call at
	        	// the end still runs for every index.
	        	info.type = PropertyInfo.STRING_CLASS;
	            info.name = "OutputToken";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }
	        if (propertyIndex == 1 + i) {
	        	info.type = PropertyInfo.STRING_CLASS;
	            info.name = "SendPrimacy";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }
	        if (propertyIndex == 2 + i) {
	        	info.type = PropertyInfo.INTEGER_CLASS;
	            info.name = "OutputLevel";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }
	        
	        i+=3;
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
