/*
 * Reads an ONVIF backlight compensation element into a mode and an optional level, and writes them
 * back as two properties: Mode at index 0 and Level at index 1. There are no inherited properties
 * and no store for unknown children. It matches OnvifBacklightCompensation except that Level has
 * no default: it stays null unless the source element supplies one, and getProperty then reports
 * it as SoapPrimitive.NullSkip. setProperty discards writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation20 extends AttributeContainer implements Serializable, KvmSerializable {

	 public OnvifEnums.BacklightCompensationMode		Mode = OnvifEnums.BacklightCompensationMode.OFF; 
	 /**
	  * Null until a Level child with a SoapPrimitive or Float value is read.
	  */
	 public Float   						Level; 
	

	  /* INIT */
	    public OnvifBacklightCompensation20() {
	        super();
	    }
	    
	    
	    /* INIT */
	    public OnvifBacklightCompensation20(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super();

	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        // Input that is not an AttributeContainer throws ClassCastException; a container that
	        // is not a SoapObject leaves Mode at OFF and Level null.
	        AttributeContainer ac = (AttributeContainer) soapObject;

	        if (ac instanceof SoapObject) {
	        	SoapObject so = (SoapObject) ac;
		        int anyCount = so.getPropertyCount();
		        for (int anyIndex=0; anyIndex < anyCount; anyIndex++) {

				    PropertyInfo any_info = so.getPropertyInfo(anyIndex);
				    Object any_info_loop = any_info.getValue();

				    // Retrieve Values for each other property in their classes
			        if (any_info.name.equals("Mode")) { 
				        
				        // Only a plain SoapPrimitive is parsed as text and an enum instance is
				        // taken directly; anything else leaves Mode at its current value.
				        if(any_info_loop != null && any_info_loop.getClass().equals(SoapPrimitive.class)){
							    SoapPrimitive null_value= (SoapPrimitive)any_info_loop;
							    if(null_value.toString()!= null){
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
							        	// Text "1.0" gives 1.0F; non-numeric text throws
							        	// NumberFormatException, which escapes the constructor.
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
	       
	        if (propertyIndex == 0) return (Mode==null)? SoapPrimitive.NullSkip : Mode.toString();
	        // An absent Level becomes the NullSkip marker rather than null, while the count still
	        // reports 2 properties.
	        if (propertyIndex == 1) return (Level==null)? SoapPrimitive.NullSkip : Level; 

	       return null;
	    }
	     
	    @Override
	    public int getPropertyCount() {
	        // Fixed at 2 whether or not Level is set; the NullSkip value returned for index 1 is
	        // what marks an unset level.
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
		        	// Level is declared as Float in the ONVIF schema namespace; other indices
		        	// leave info unchanged.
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
