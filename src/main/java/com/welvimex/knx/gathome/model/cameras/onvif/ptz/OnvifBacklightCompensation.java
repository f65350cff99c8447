/*
 * Holds the backlight compensation mode and level of an ONVIF imaging setting, read from a SOAP
 * element and written back as exactly two properties. It extends AttributeContainer directly, so
 * there are no inherited properties: index 0 is Mode and index 1 is Level. Unknown children of the
 * source element are ignored rather than kept. Mode travels as its enum text and Level as a Float;
 * setProperty discards writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation extends AttributeContainer implements Serializable, KvmSerializable {

	 /**
	  * Starts as OFF, so a response without a Mode child still yields a defined mode.
	  */
	 public OnvifEnums.BacklightCompensationMode		Mode = OnvifEnums.BacklightCompensationMode.OFF; 
	 /**
	  * Starts at 0.0 and is never set to null by the constructor, so index 1 carries a number
	  * unless the public field is cleared.
	  */
	 public Float   						Level = 0.0F; 
	

	  /* INIT */
	    public OnvifBacklightCompensation() {
	        super();
	    }
	    
	    
	    /* INIT */
	    public OnvifBacklightCompensation(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super();

	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        AttributeContainer ac = (AttributeContainer) soapObject;

	        if (ac instanceof SoapObject) {
	        	SoapObject so = (SoapObject) ac;
		        int anyCount = so.getPropertyCount();
		        // Children other than Mode and Level fall through both branches and are dropped.
		        for (int anyIndex=0; anyIndex < anyCount; anyIndex++) {

				    PropertyInfo any_info = so.getPropertyInfo(anyIndex);
				    Object any_info_loop = any_info.getValue();

				    // Retrieve Values for each other property in their classes
			        if (any_info.name.equals("Mode")) { 
				        
				        if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
							    SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
							    if(null_value.toString()!= null){
							    	// Element text is converted to the enum with fromString; a
							    	// value already of the enum type is used directly in the next
							    	// branch.
							    	Mode=OnvifEnums.BacklightCompensationMode.fromString(any_info_loop.toString());
							    }
						}else if(any_info_loop != null && any_info_loop instanceof OnvifEnums.BacklightCompensationMode){
				    		Mode=(OnvifEnums.BacklightCompensationMode)any_info_loop;
					    }
			         }
				    else if (any_info.name.equals("Level")) {
					    if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
						    SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
						    if(null_value.toString()!= null){
							        	// Text such as "0.5" gives 0.5F; non-numeric text throws
							        	// NumberFormatException out of the constructor.
							        	Level=new Float(any_info_loop.toString());
							   }
						 }else if(any_info_loop != null && any_info_loop instanceof Float){
					    		Level=(Float)any_info_loop;
						 }
					           
				        
				    }
				}
		       
			}

	        // NO INHERITED PROPERTIES
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {
	       
	        // A null Mode is reported as SoapPrimitive.NullSkip; otherwise the enum's toString
	        // text is sent, matching the STRING_CLASS type given in getPropertyInfo.
	        if (propertyIndex == 0) return (Mode==null)? SoapPrimitive.NullSkip : Mode.toString();
	        if (propertyIndex == 1) return Level; 

	       // Indices other than 0 and 1 yield null, consistent with the fixed count of 2.
	       return null;
	    }
	     
	    @Override
	    public int getPropertyCount() {
	        int count =2;		
	        
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	        
	    	 if (propertyIndex == 0) {
		        	info.type = PropertyInfo.STRING_CLASS;
		            info.name = "Mode";
		            info.namespace = "http://www.onvif.org/ver10/schema";
		     }
	    	 if (propertyIndex == 1) {
		        	// Indices outside 0 and 1 leave info untouched.
		        	info.type = Float.class;
		            info.name = "Level";
		            info.namespace = "http://www.onvif.org/ver10/schema";
		     }
	        	   
	       
	    }
	    
	     
	     
	    @Override
	    public void setProperty(int arg0, Object arg1) {
	        // void
	    	//	Ignore
	    }
}
