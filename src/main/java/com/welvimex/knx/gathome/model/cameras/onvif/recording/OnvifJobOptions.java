/*
 * Holds the two XML attributes of a job options element, Spare and CompatibleSources, and exposes
 * them to ksoap2 as attributes with no child properties. The constructor reads both attributes
 * from the incoming container when they are present. Serialization reports a fixed count of two
 * and fills each AttributeInfo by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifJobOptions extends AttributeContainer implements  Serializable, KvmSerializable
{
	public OnvifJobOptions() {
		// Spare starts at 0 so it has a value even when the attribute is absent.
		Spare = 0;
	}
	
	public OnvifJobOptions(Object r, OnvifExtendedSoapSerializationEnvelope forwarding) 
	{
		Spare = 0;
		if (r == null)
			return;
		// A non-AttributeContainer argument throws ClassCastException.
		AttributeContainer inst = (AttributeContainer)r;
		
		if (inst instanceof SoapObject) {
      SoapObject soap = (SoapObject)inst;
      int size = soap.getPropertyCount();
      for (int i0=0;i0<size;i0++)
      {
        // Child element values are read but not stored, and only the two attributes fill fields.
        soap.getPropertyInfo(i0).getValue();
      }
		}
		if(inst.hasAttribute("Spare")) {
			Object obj = inst.getAttribute("Spare");
			if(obj!=null) {
				// A non-numeric Spare attribute makes Integer.parseInt throw NumberFormatException
				// out of the constructor.
				Spare = Integer.parseInt(obj.toString());
			}
		}
		if(inst.hasAttribute("CompatibleSources")) {
			Object obj = inst.getAttribute("CompatibleSources");
			if(obj!=null) {
				CompatibleSources = obj.toString();
			}
		}
	}
	
	public Object getProperty(int propertyIndex) 
	{
	   return null;  
	}
	
	public void getAttribute(int index, AttributeInfo info) 
	{
	}
	
	public int getPropertyCount() 
	{
	   return 0;
	}
	
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) 
	{
	}
	
	public int getAttributeCount()
	{
		// The count stays at two, matching indices 0 and 1 in getAttributeInfo, even when
		// CompatibleSources is null; in that case the value is simply left unset.
		return 2;
	}
	
	
	public void getAttributeInfo(int attributeIndex, AttributeInfo info) 
	{
		if(attributeIndex==0)
		{
			info.name="Spare";
			info.namespace="";
      if (Spare != null)
        info.setValue(Spare);
		}
		if(attributeIndex==1)
		{
			info.name="CompatibleSources";
			info.namespace="";
      if(CompatibleSources != null)
  			info.setValue(CompatibleSources);
		}
	}
	
	public Integer Spare;
	public String CompatibleSources;
	
	
	public void setProperty(int index, Object value) 
	{
	}
	
	public void setAttribute(AttributeInfo info) 
	{
	}
}
