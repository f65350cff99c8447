/*
 * Wraps an ONVIF audio output element received over ksoap2 so it can be read and serialised again.
 * The SOAP constructor passes the source object to the base entity, then copies every child
 * PropertyInfo into any. The KvmSerializable methods expose those children after the inherited
 * properties: base indices come first, then the entries of any in arrival order. For that reason
 * getPropertyCount, getProperty and getPropertyInfo all start from the same offset,
 * super.getPropertyCount(). Writes through setProperty are discarded.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAudioOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable {

	  /**
	   * Holds every child of the source element in document order, without filtering, including
	   * children the base constructor may also have read.
	   */
	  public ArrayList<PropertyInfo> any;
	 

			/* INIT */
	    public OnvifAudioOutput() {
	        super();
	        any = new ArrayList<PropertyInfo>();
	      
	        
	       
	    }
	    
	    
	    /* INIT */
	    public OnvifAudioOutput(Object soapObject, OnvifExtendedSoapSerializationEnvelope oesse) {
	        super(soapObject, oesse);
	        any = new ArrayList<PropertyInfo>();
	        
	       
	        
	        /* EMPTY object if soapObject == null */
	        if (soapObject == null) return;
	        
	        // A non-null soapObject that is not an AttributeContainer throws ClassCastException
	        // here; a container that is not a SoapObject leaves any empty.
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
	 
	      
	       
	    }
	    
	  /* GETTER / SETTER */
	    
	    public Object getProperty(int propertyIndex) {

        	// ANY
        	int i = super.getPropertyCount();
	        // With, say, 2 inherited properties and 3 children, indices 2, 3 and 4 return the
	        // values of any[0], any[1] and any[2]; every other index falls through to the base.
	        if (propertyIndex >= i && propertyIndex < i + any.size()) return any.get(propertyIndex - i).getValue();
	        
        	// INHERITED PROPERTIES
        	return super.getProperty(propertyIndex);
	    }
	     
	 // Have to override because "any" is an array of PropertyInfo
	    @Override
	    public int getPropertyCount() {
	        int count = super.getPropertyCount() + 0;
	        count = count + any.size();
	        return count;
	    }
	     
	     
	    @Override
	    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        	// ANY
        	int i = super.getPropertyCount();
	    
	        // Only type, name and namespace are copied from the stored child; the base call below
	        // still runs for every index.
	        if (propertyIndex >= i && propertyIndex < i + any.size()) {
	            PropertyInfo aux = any.get(propertyIndex - i);
	            info.type = aux.type;
	            info.name = aux.name;
	            info.namespace = aux.namespace;
	        }
	        
	        // INHERITED PROPERTIES
	        super.getPropertyInfo(propertyIndex, arg1, info);
	        
	    }
	    
	     
	     
	    @Override
	    public void setProperty(int arg0, Object arg1) {
	        // void
	    	//	Ignore
	    }

}
