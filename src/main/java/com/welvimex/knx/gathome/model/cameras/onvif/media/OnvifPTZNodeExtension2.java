/*
 * Keeps every child element of a second-level PTZ node extension as a raw PropertyInfo, with no
 * named fields, and replays those children by index during serialization. Index i maps straight to
 * any.get(i) for both the value and its name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZNodeExtension2 extends AttributeContainer   implements Serializable , KvmSerializable{
	/**
	 * Children in document order; the list stays empty for the no-argument constructor, a null
	 * result, or a container that is not a SoapObject.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifPTZNodeExtension2()
	{
	}
	
	public OnvifPTZNodeExtension2(Object result,OnvifExtendedSoapSerializationEnvelope env)
	{

		if(result == null)
			return;

		AttributeContainer inObj;
		inObj = (AttributeContainer)result;
		if (inObj instanceof SoapObject)
		{
			SoapObject credentials_info_response= (SoapObject)inObj;
			int len = credentials_info_response.getPropertyCount();
			for(int i=0; i < len; i++)
	        {
				PropertyInfo property_info = credentials_info_response.getPropertyInfo(i);
				Object obj = property_info.getValue(); 
				
				{
					// Each child is kept regardless of its name, so repeated or unknown elements
					// all survive.
					this.any.add(property_info);
				}
				
	        }		
		}
	}
	

	public int getPropertyCount() {
		// The count equals the list size, so an empty extension reports zero properties.
		return  0 + any.size();
	}
	
	public Object getProperty(int arg0) {
		int baseCount = 0;

		
		// A negative or too-large index returns null instead of throwing.
		if(arg0 >= (0 + baseCount) && arg0< (0 + baseCount + this.any.size()))
		{
			return this.any.get(arg0 -  (0 + baseCount ) ).getValue();
		}
		
		return null;
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		int baseCount = 0;

		
		// An out-of-range index leaves arg2 unchanged.
		if(arg0 >= (0 + baseCount) && arg0< (0 + baseCount + this.any.size()))
		{
			PropertyInfo info = this.any.get(arg0 -  (0 + baseCount ) );
			arg2.type = info.type ;
			arg2.name =  info.name ;
			arg2.namespace =  info.namespace;
		}
	}

	/**
	 * Does nothing, so values set by the serializer are not stored.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
	
}
