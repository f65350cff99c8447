/*
 * Reads analytics device capabilities from SOAP into an address, a rule-support flag and a typed
 * extension. It exposes exactly three properties in that order for writing. RuleSupport has no
 * default here, so it stays null when absent. Children with any other name are discarded rather
 * than kept.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAnalyticsDeviceCapabilities extends AttributeContainer implements Serializable, KvmSerializable{
	
	public String XAddr;
	
	public Boolean RuleSupport;
	
	public OnvifAnalyticsDeviceExtension Extension;
	
	public OnvifAnalyticsDeviceCapabilities(){

	}
	
	public OnvifAnalyticsDeviceCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
			if (info.name.equals("XAddr")) {
				// A SoapPrimitive gives its text, and any other non-null value gives its toString.
				// Null leaves XAddr unset.
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j2=(SoapPrimitive) j;
				if(j2.toString()!=null)
				XAddr = j2.toString();
				}else if (j!=null)
					{
				    XAddr = j.toString();
					}
			}else if (info.name.equals("RuleSupport")){
				// Text becomes true only when it equals "true" ignoring case; any other text, such
				// as "1", gives false. A Boolean value is used directly.
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j2=(SoapPrimitive) j;
					if(j2.toString()!=null)
					RuleSupport = new Boolean(j2.toString());
					}else if (j!=null&&j instanceof Boolean){
					RuleSupport = (Boolean) j;
					}
			}else if (info.name.equals("Extension")) {

				// The envelope converts the raw Extension child into the extension type. The last
				// Extension child wins if several appear.
				Extension=(OnvifAnalyticsDeviceExtension)envelope.get(j,OnvifAnalyticsDeviceExtension.class);
			}
		}
		}

	}
	
	
	/**
	 * The address is returned even when null. A null flag or extension returns NullSkip instead,
	 * so ksoap2 leaves that element out. Indices other than 0 to 2 give null.
	 */
	public Object getProperty(int arg0) {
		
		if(arg0==0)
			return XAddr;
		if(arg0==1)
			return (RuleSupport!=null)?RuleSupport:SoapPrimitive.NullSkip;
		else if(arg0==2)
			return (Extension!=null)?Extension:SoapPrimitive.NullSkip;
		return null;
	}

	/**
	 * The count is fixed at three; the extension slot is counted even when it is null.
	 */
	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "XAddr";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "RuleSupport";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if(propertyIndex==2)
		{
		info.type = OnvifAnalyticsDeviceExtension.class;
		info.name = "Extension";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
