/*
 * Wraps a single XOP Include child. The constructor looks for a child named Include among a
 * SoapObject's properties and has the envelope convert it to the include type. The serializer sees
 * one property under the XOP include namespace. Other children are ignored, and if several Include
 * children appear the last one is kept.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAttachmentData extends AttributeContainer implements Serializable, KvmSerializable{
	//org.w3.xop.include
	public OnvifInclude Include;
	
	public OnvifAttachmentData(){

	}
	
	/**
	 * Null input or a container that is not a SoapObject leaves Include null.
	 */
	public OnvifAttachmentData(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
		return;
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject)
		{
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
		for (int i = 0;i < size;i++)
		{
			PropertyInfo info = soapObject.getPropertyInfo(i);
			Object j = info.getValue();
			if (info.name.equals("Include")) {
				
				Include=(OnvifInclude)envelope.get(j,OnvifInclude.class);
				
			}
		}
		}

	}
	
	/**
	 * Index 0 returns Include even when null, with no NullSkip, and every other index gives null.
	 */
	public Object getProperty(int arg0) {
		
		if(arg0==0)
			return Include;
		else
			return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	/**
	 * Uses the XOP include namespace rather than the ONVIF schema namespace used by the other
	 * models.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
		info.type = OnvifInclude.class;
		info.name = "Include";
		info.namespace= "http://www.w3.org/2004/08/xop/include";
		}
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
