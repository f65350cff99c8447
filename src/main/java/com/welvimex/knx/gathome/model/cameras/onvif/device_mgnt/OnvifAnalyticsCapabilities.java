/*
 * Parses analytics capabilities from a SOAP response into an address string, two boolean flags and
 * a list of unrecognised children. For ksoap2 writing, these are exposed in a fixed order:
 * address, rule flag, module flag, then the extras. Both flags start false, so a flag missing from
 * the response reads as false rather than null. Parsing happens only in the constructor;
 * setProperty ignores its input.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAnalyticsCapabilities extends AttributeContainer implements Serializable, KvmSerializable{
	
	public String XAddr;
	
	/**
	 * Defaults to false; it stays false unless a RuleSupport child supplies a value.
	 */
	public Boolean RuleSupport=false;
	
	public Boolean AnalyticsModuleSupport=false;
	
	public ArrayList<PropertyInfo> any;{
		any=new ArrayList<PropertyInfo>();
	}	
	
	public OnvifAnalyticsCapabilities(){

	}
	
	public OnvifAnalyticsCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
				// A SoapPrimitive contributes its text, and any other non-null value its toString.
				// A null value leaves XAddr null.
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive j2=(SoapPrimitive) j;
				if(j2.toString()!=null)
				XAddr = j2.toString();
				}else if (j!=null)
					{
				    XAddr = j.toString();
					}
			}else if (info.name.equals("RuleSupport")){
				// new Boolean(String) is true only for "true" in any case. For example, "TRUE"
				// gives true while "1" gives false. A value that is already a Boolean is taken as
				// is, and any other type keeps the default.
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j2=(SoapPrimitive) j;
					if(j2.toString()!=null)
					RuleSupport = new Boolean(j2.toString());
					}else if (j!=null&&j instanceof Boolean){
					RuleSupport = (Boolean) j;
					}
			}else if (info.name.equals("AnalyticsModuleSupport")) {
				if (j!=null&&j.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j2=(SoapPrimitive)j;
					if(j2.toString()!=null)
					AnalyticsModuleSupport = new Boolean(j2.toString());
					}else if (j!=null&&j instanceof Boolean){
					AnalyticsModuleSupport = (Boolean) j;
					}
			}else{
				// Children with unrecognised names are stored raw, so they can be written again
				// after the three fixed properties.
				any.add(info);
			}
		}
		}

	}
	
	
	/**
	 * Example with two extras (count 5): indices 0 to 2 are the fixed fields, 3 returns the value
	 * of any.get(0), 4 returns the value of any.get(1), and 5 or more gives null. A null XAddr is
	 * returned as null, not NullSkip.
	 */
	public Object getProperty(int arg0) {
		
		if(arg0==0)
			return XAddr;
		if(arg0==1)
			return RuleSupport;
		if(arg0==2)
			return AnalyticsModuleSupport;
		else if(arg0>=3&&arg0<any.size()+3)
			return any.get(arg0-3).getValue();
		return null;
	}

	public int getPropertyCount() {
		return 3+any.size();
	}

	/**
	 * The fixed slots are typed string, boolean and boolean. Extra slots copy the metadata stored
	 * at parse time.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "XAddr";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1){
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "RuleSupport";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if(propertyIndex==2)
		{
		info.type = PropertyInfo.BOOLEAN_CLASS;
		info.name = "AnalyticsModuleSupport";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if(propertyIndex>=3&&propertyIndex<any.size()+3)
		{
			PropertyInfo curInfo=any.get(propertyIndex-3);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
