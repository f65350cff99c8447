/*
 * Captures an ONVIF capabilities element: every child element is kept unparsed in any, and five
 * boolean flags are read from the element's XML attributes. When serialised, the children are the
 * only properties, numbered 0 to any.size()-1 with none inherited. getAttributeCount and
 * getAttributeInfo report the five flags in a fixed order as unqualified attributes. The children
 * are copied first and the attributes read afterwards, and the attribute step runs even when the
 * source is an AttributeContainer that is not a SoapObject. Writes through setProperty and
 * setAttribute are ignored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

	 /**
	  * Holds every child of the source element in document order, without filtering by name.
	  */
	 public ArrayList<PropertyInfo> any;
	 /*  Attributes */
	 public Boolean EFlip = false;
	 /**
	  * Like EFlip, each flag defaults to false and stays false when its attribute is missing or
	  * its value is null.
	  */
	 public Boolean Reverse= false;
	 public Boolean GetCompatibleConfigurations=false;
	 public Boolean MoveStatus=false;
	 public Boolean StatusPosition=false;

	
	  /* INIT */
	    public OnvifCapabilities() {
	        super();
	        any = new ArrayList<PropertyInfo>();
	        
	    }
	    
	    
	    /* INIT */
	    public OnvifCapabilities(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super();
	        any = new ArrayList<PropertyInfo>();
	      
	        
	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        // Non-null input that is not an AttributeContainer throws ClassCastException here.
	        AttributeContainer ac = (AttributeContainer) soapObject;

	        if (ac instanceof SoapObject) {
	        	SoapObject so = (SoapObject) ac;
		        int anyCount = so.getPropertyCount();
		        for (int anyIndex=0; anyIndex < anyCount; anyIndex++) {

				    PropertyInfo any_info = so.getPropertyInfo(anyIndex);
				    any_info.getValue();
				    any.add(any_info);
			        
			    }	
			}
		    // Attributes are looked up by unqualified name, and hasAttribute guards getAttribute,
		    // so a missing attribute leaves the default in place.
		    if(ac.hasAttribute("EFlip")) 
		    {
			    Object oAttr = ac.getAttribute("EFlip");
        		if(oAttr !=null)
        		{
        			// The Boolean(String) constructor yields true only for the text "true" in any
        			// letter case; "1", "yes" or any other text gives false.
        			this.EFlip = new Boolean(oAttr.toString());
        		}
   		   
		    }
		    if(ac.hasAttribute("Reverse")) 
		    {
			    Object oAttr = ac.getAttribute("Reverse");
				if(oAttr !=null)
				{
					this.Reverse = new Boolean(oAttr.toString());
        		}
   		    }
		    if(ac.hasAttribute("GetCompatibleConfigurations")) 
		    {
			    Object oAttr = ac.getAttribute("GetCompatibleConfigurations");
				if(oAttr !=null)
				{
					this.GetCompatibleConfigurations = new Boolean(oAttr.toString());
        		}
   			   
		    }
		    if(ac.hasAttribute("MoveStatus")) 
		    {
			    Object oAttr = ac.getAttribute("MoveStatus");
				if(oAttr !=null)
				{
					this.MoveStatus = new Boolean(oAttr.toString());
        		}
   			   
		     }
		    if(ac.hasAttribute("StatusPosition")) 
		    {
			    Object oAttr = ac.getAttribute("StatusPosition");
				if(oAttr !=null)
				{
					this.StatusPosition = new Boolean(oAttr.toString());
        		}
   			   
		     }
	    
	      
	       
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {
        	// PROPERTIES

	        if (propertyIndex >= 0 && propertyIndex < this.any.size() + 0) return this.any.get(propertyIndex + 0).getValue();

	         // Indices outside the stored children yield null.
	         return null;
	    }
	    
	   
	    
	     
	 // Have to override because "any" is an array of PropertyInfo
	    @Override
	    public int getPropertyCount() {
	        // The count is just the number of stored children, matching the zero-based range
	        // checked in getProperty and getPropertyInfo.
	        int count = 0 + any.size();
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	    	
	    	// For example, with 3 children index 2 copies the type, name and namespace of any[2];
	    	// index 3 or -1 leaves info untouched.
	    	if (propertyIndex >= 0 && propertyIndex < this.any.size() + 0) {
	            PropertyInfo aux = any.get(propertyIndex + 0);
	            info.type = aux.type;
	            info.name = aux.name;
	            info.namespace = aux.namespace;
	        }
	        
	    }
	    
	     
	     
	    @Override
	    public void setProperty(int arg0, Object arg1) {
	        // void
	    	//	Ignore
	    }
	    
	    /* ATTRIBUTES */
	    public int getAttributeCount()
	    {
	    	// Fixed at 5, one for each flag, matching indices 0 to 4 in getAttributeInfo.
	    	return 5;
	    }
	    
	    public void getAttributeInfo(int index, AttributeInfo attributeInfo)
	    {
	    	
	    	// The order is EFlip, Reverse, GetCompatibleConfigurations, MoveStatus,
	    	// StatusPosition; each gets an empty namespace, and a null flag is not written into
	    	// attributeInfo.
	    	if (index == 0) {
	    		attributeInfo.name = "EFlip";
	    		attributeInfo.namespace = "";
	    		if(this.EFlip != null)attributeInfo.setValue(this.EFlip);
	        };
	        if (index == 1) {
	    		attributeInfo.name = "Reverse";
	    		attributeInfo.namespace = "";
	    		if(this.Reverse != null)attributeInfo.setValue(this.Reverse);
	        };
	        if (index == 2) {
	    		attributeInfo.name = "GetCompatibleConfigurations";
	    		attributeInfo.namespace = "";
	    		if(this.GetCompatibleConfigurations != null)attributeInfo.setValue(this.GetCompatibleConfigurations);
	        };
	        if (index == 3) {
	    		attributeInfo.name = "MoveStatus";
	    		attributeInfo.namespace = "";
	    		if(this.MoveStatus != null)attributeInfo.setValue(this.MoveStatus);
	        };
	        if (index == 4) {
	    		attributeInfo.name = "StatusPosition";
	    		attributeInfo.namespace = "";
	    		if(this.StatusPosition != null)attributeInfo.setValue(this.StatusPosition);
	        };
	    	
	    }
	    public void getAttribute(int index, AttributeInfo attributeInfo)
	    {
	    	
	    }
	    
	    public void setAttribute(AttributeInfo attributeInfo)
	    {
	    	// void
	    	//	Ignore
	    };
}
