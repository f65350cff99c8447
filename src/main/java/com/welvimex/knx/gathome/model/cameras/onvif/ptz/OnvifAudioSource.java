/*
 * Models an ONVIF audio source. After the base device entity takes the source element, the
 * constructor scans its children once, parsing Channels into an Integer and keeping every other
 * child in any. Serialised properties are numbered base first, then Channels at the first index
 * past the base, then any. The three KvmSerializable readers derive that layout from
 * super.getPropertyCount(). Writes through setProperty are ignored.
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

public class OnvifAudioSource extends OnvifDeviceEntity implements Serializable, KvmSerializable {

	 /**
	  * Remains 0 if no Channels child exists, or if its value is neither a SoapPrimitive nor an
	  * Integer.
	  */
	 public Integer Channels = 0;
	 /**
	  * Unlike the configuration classes, no name other than Channels is filtered out, so
	  * base-level children also land here.
	  */
	 public ArrayList<PropertyInfo> any;

		    
	 
	 
			/* INIT */
	    public OnvifAudioSource() {
	        super();
	        any = new ArrayList<PropertyInfo>();
	        
	       
	    }
	    
	    
	    /* INIT */
	    public OnvifAudioSource(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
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
				    Object any_info_loop = any_info.getValue();
				    // Retrieve Values for Integer property Channels
			        if (any_info.name.equals("Channels")) { 
				        	if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    	SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    	if(null_value.toString()!= null){
						    		// Text "2" yields 2; text that is not a decimal integer throws
						    		// NumberFormatException out of the constructor.
						    		Channels=Integer.parseInt(any_info_loop.toString());
						        	
						    	}
						    }else if(any_info_loop != null && any_info_loop instanceof Integer){
					    		Channels=(Integer)any_info_loop;
						    }
			        }
			        else {
			            // Only children not named Channels reach this branch; a Channels child
			            // with a null or unexpected value is neither assigned nor stored.
			            any.add(any_info);
			        }
		        }
			}
	 
	      
	       
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {
	    	// INHERITED PROPERTIES
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) return Channels;
	        
	        // Example: with 3 inherited properties, Channels is index 3 and any[0] is index 4;
	        // indices from 4 + any.size() upward go to the base.
	        i += 1;
	        if (propertyIndex >= i && propertyIndex < i + any.size()) return any.get(propertyIndex - i).getValue();
	       
	       return super.getProperty(propertyIndex);
	    }
	     
	 // Have to override because "any" is an array of PropertyInfo
	    @Override
	    public int getPropertyCount() {
	        int count = super.getPropertyCount() + 1;		
	        count = count + any.size();
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	        int i = super.getPropertyCount();
	        if (propertyIndex == 0 + i) {
	        	// Channels is declared as an Integer in the ONVIF schema namespace; the base call
	        	// below still runs for every index.
	        	info.type = PropertyInfo.INTEGER_CLASS;
	            info.name = "Channels";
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
