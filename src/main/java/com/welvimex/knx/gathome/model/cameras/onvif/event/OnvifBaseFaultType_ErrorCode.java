/*
 * Reads a fault ErrorCode element and keeps only its dialect attribute, then exposes that
 * attribute for output. No child properties are stored, so getPropertyCount reports zero.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifBaseFaultType_ErrorCode  extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable {
	
    public String dialect;
	public OnvifBaseFaultType_ErrorCode()
	{
		 
	}
	public OnvifBaseFaultType_ErrorCode(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		if(source == null) return;
		
		// The cast throws ClassCastException for any source that is not an AttributeContainer.
		AttributeContainer soap = (AttributeContainer)source; 
		if (soap instanceof SoapObject)
		{
			SoapObject j = (SoapObject)soap;
			int length = j.getPropertyCount();
			for (int i=0;i <length;i++)
			{
				PropertyInfo nfo = j.getPropertyInfo(i);
				nfo.getValue();
			}
		}
		
		// Checking hasAttribute first means an absent attribute leaves dialect null; a present
		// attribute with a null value also leaves it null.
		if (soap.hasAttribute("dialect"))
		{
			Object objdialect = soap .getAttribute("dialect");
			if (objdialect != null)
				this.dialect = objdialect.toString();
			
		}		
	}
	
	@Override
	public void getAttributeInfo(int index, AttributeInfo att) {
		
		// Slot 0 is always named dialect with an empty namespace; when dialect is null, no value
		// is set on att.
		if (index==0)
		{
			att.name = "dialect";
			att.namespace = "";
			if (this.dialect != null)
				att.setValue(this.dialect );
		}
	}
	
	@Override
	public int getAttributeCount() {
	  // One attribute is reported even when dialect is null, so slot 0 is always requested.
	  return 1;
	}

	@Override
	public void setAttribute(AttributeInfo info) {
		 
		
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
		 
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}
}
