/*
 * Holds the extension element of a PTZ node. The constructor turns the SupportedPresetTour and
 * Extension children into typed objects through the envelope, and keeps every other child as its
 * raw PropertyInfo in any. For serialization it exposes two fixed slots followed by the any
 * entries, and reuses each stored entry's name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZNodeExtension extends AttributeContainer  implements Serializable , KvmSerializable{
	public OnvifPTZPresetTourSupported SupportedPresetTour;
	public OnvifPTZNodeExtension2 Extension;
	/**
	 * Unrecognized children in document order, each kept with its name, namespace, type and value.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifPTZNodeExtension()
	{
	}
	
	/**
	 * There is no superclass parsing here, and the element's XML attributes are not read.
	 */
	public OnvifPTZNodeExtension(Object result,OnvifExtendedSoapSerializationEnvelope env)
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
				if(property_info.getName().equals("SupportedPresetTour"))
				{
					
					this.SupportedPresetTour =(OnvifPTZPresetTourSupported)env.get(obj,OnvifPTZPresetTourSupported.class);
				}
				else if(property_info.getName().equals("Extension"))
				{
					this.Extension =(OnvifPTZNodeExtension2)env.get(obj,OnvifPTZNodeExtension2.class);
				}
				else {
					// The whole PropertyInfo is stored so getPropertyInfo can report its metadata
					// later.
					this.any.add(property_info);
				}
				
	        }		
		}
	}
	
	public int getPropertyCount() {
		// The two fixed slots are always counted, even when their fields are null; three unknown
		// children give a count of 5.
		return  2 + any.size();
	}
	
	public Object getProperty(int arg0) {
		int baseCount = 0;
		// Absent children are returned as the NullSkip marker rather than null.
		if (arg0 == (0 + baseCount))		return (this.SupportedPresetTour == null)? SoapPrimitive.NullSkip:this.SupportedPresetTour;
		if (arg0 == (1 + baseCount))		return (this.Extension == null)? SoapPrimitive.NullSkip:this.Extension;
		if(arg0 >= (2 + baseCount) && arg0< (2 + baseCount + this.any.size()))
		{
			// Index 3 returns the value of any.get(1); that entry's name and type come from
			// getPropertyInfo.
			return this.any.get(arg0 -  (2 + baseCount ) ).getValue();
		}
		
		// Any index outside 0 to count - 1 yields null.
		return null;
	}

	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		int baseCount = 0;
		if (arg0 == (0 + baseCount))
		{
			arg2.type = OnvifPTZPresetTourSupported.class;
			arg2.name = "SupportedPresetTour";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 == (1 + baseCount))
		{
			arg2.type = OnvifPTZNodeExtension2.class;
			arg2.name = "Extension";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		
		// An index outside every slot leaves arg2 as it was passed in.
		if(arg0 >= (2 + baseCount) && arg0< (2 + baseCount + this.any.size()))
		{
			PropertyInfo info = this.any.get(arg0 -  (2 + baseCount ) );
			arg2.type = info.type ;
			arg2.name =  info.name ;
			arg2.namespace =  info.namespace;
		}
	}

	/**
	 * Does nothing; contents come only from the parsing constructor or direct changes to the
	 * public fields.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
