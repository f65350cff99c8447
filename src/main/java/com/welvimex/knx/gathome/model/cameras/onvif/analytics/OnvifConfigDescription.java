/*
 * Holds the description of a configuration: a Parameters description, a list of message
 * descriptions, an optional Extension and a Name attribute. The constructor parses a SoapObject by
 * child name. It hands each value to the envelope's get method for conversion, and appends every
 * Messages child to the list in document order. For writing, the property slots are laid out as 0
 * for Parameters, 1 for Extension and 2 onward for Messages, so three messages give a count of 5,
 * and index 4 maps to Messages.get(2).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifConfigDescription extends AttributeContainer implements Serializable,KvmSerializable  {
						
	public OnvifConfigDescription(){
		
	}
	
	public OnvifConfigDescription(Object source,OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
		
		if (source==null) return;
		Object rSchema="";
		
		// The source must be an AttributeContainer; otherwise this cast throws ClassCastException.
		AttributeContainer inObj = (AttributeContainer)source;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject)inObj;
            	int size = soapObject.getPropertyCount();
            	for (int propertycount=0;propertycount<size;propertycount++) {
            	   PropertyInfo pri = soapObject.getPropertyInfo(propertycount);
            	   Object obj = pri.getValue();
            	   
            	   
            	   if (pri.name.equals("Parameters")) {
            		   
            		   Parameters = (OnvifItemListDescription)soapEnvelope.get(obj,OnvifItemListDescription.class);

            	   } else if (pri.name.equals("Messages")) {
            			   
            		   // The field initializer has already created the list before this body runs,
            		   // so parsed messages are appended after any entries already in it.
            		   if (Messages==null) {
            			   Messages = new  ArrayList<OnvifConfigDescription_Messages>(); 
            		   }
            		   OnvifConfigDescription_Messages pOnvifConfigDescription_Messages = (OnvifConfigDescription_Messages)soapEnvelope.get(obj,OnvifConfigDescription_Messages.class);
            		   Messages.add(pOnvifConfigDescription_Messages);
            					   
            	   } else if (pri.name.equals("Extension")) {
            		   
            		   // Extension keeps whatever child elements it carries without typing them;
            		   // see OnvifConfigDescriptionExtension.
            		   Extension = (OnvifConfigDescriptionExtension)soapEnvelope.get(obj,OnvifConfigDescriptionExtension.class);

            	   } 

            	}        
		} 
		if (inObj.hasAttribute("Name")) {
			rSchema = inObj.getAttribute("Name");
        	if (rSchema!=null) { 
        		// The whole attribute text becomes the QName's local part, with no namespace
        		// split.
        		Name = new QName(rSchema.toString());				
        	}
		}
        
	}	

	@Override
	public Object getProperty(int index) {
		Object res=null;
		
		if (index==0) {res=Parameters;}
		
		/**
	    * public ConfigDescriptionExtension Extension 
	    */
		else if (index==1) {res=Extension;
		// ksoap2 leaves out a property whose value is SoapPrimitive.NullSkip, so a missing
		// Extension writes no element, while a missing Parameters at index 0 is returned as plain
		// null.
		if (res==null) {
			res= SoapPrimitive.NullSkip;
		}}
		
		/**
	    * public List<OnvifConfigDescription_Messages> Messages 
	    */
		else if (index>=2 && index<Messages.size()+2) {res=Messages.get(index-2);}
		// A negative index, or one past the last message, yields null.
		return res;
	}
	@Override
	public int getPropertyCount() {
		// Two fixed slots, Parameters and Extension, plus one per message; if Messages is set to
		// null, this throws NullPointerException.
		return 1+1+Messages.size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		if (index==0) {info.type=OnvifItemListDescription.class; info.name="Parameters"; info.namespace = "http://www.onvif.org/ver10/schema";}
		
		/**
	    * public ConfigDescriptionExtension Extension 
	    */
		if (index==1) {info.type=OnvifConfigDescriptionExtension.class; info.name="Extension"; info.namespace = "http://www.onvif.org/ver10/schema";}
		
		/**
	    * public List<OnvifConfigDescription_Messages> Messages 
	    */
	    if (index>=2 && index<=Messages.size()+2) {info.type=OnvifConfigDescription_Messages.class; info.name="Messages"; info.namespace = "http://www.onvif.org/ver10/schema";}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}
	/**
     * public ItemListDescription Parameters 
     */  
		
	public OnvifItemListDescription Parameters;

	/**
     * public ConfigDescriptionExtension Extension
     */  
	
	public OnvifConfigDescriptionExtension Extension;
	
	/**
     * public List<OnvifConfigDescription_Messages> Messages
     */  
		
	public ArrayList<OnvifConfigDescription_Messages> Messages = new ArrayList<OnvifConfigDescription_Messages>();

	
	@Override
	public int getAttributeCount() {
		// Only Name is exposed as an attribute, at index 0.
		return 1;
	}
	
	@Override
	public void getAttribute(int index, AttributeInfo info) {
		
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		if (index==0) {
			info.name="Name";
			info.namespace="";
			if (Name!=null) {
        		info.setValue(Name);
			}
		}
	}

	@Override
	public void setAttribute(AttributeInfo info) {
		
	}

	public QName Name;
}
