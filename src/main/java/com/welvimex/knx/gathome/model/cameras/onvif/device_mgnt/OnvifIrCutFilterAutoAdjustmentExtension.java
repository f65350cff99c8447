/*
 * Keeps the children of an IR cut filter auto-adjustment extension without interpreting them. Each
 * child PropertyInfo of the parsed SoapObject is stored in any and handed back by index: the value
 * from getProperty, and the name, namespace and type from getPropertyInfo. This lets the content
 * be serialized again as it was received.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIrCutFilterAutoAdjustmentExtension extends AttributeContainer implements Serializable, KvmSerializable {
	
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifIrCutFilterAutoAdjustmentExtension() {
	}
	
	/**
	 * Children are stored in document order with their original names. A null or non-SoapObject
	 * input leaves the list empty, and getPropertyCount then returns 0.
	 */
	public OnvifIrCutFilterAutoAdjustmentExtension (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		AttributeContainer soapObject = (AttributeContainer)objSoap;
		if (soapObject instanceof SoapObject){
	        SoapObject soapPrimitivElement = (SoapObject) soapObject;
	        int propertyCount = soapPrimitivElement.getPropertyCount();
	        for(int i=0; i<propertyCount; i++){
	            PropertyInfo propertyInfo =  soapPrimitivElement.getPropertyInfo(i);
	            propertyInfo.getValue();
	            any.add(propertyInfo);
	        }
		}
	}

	@Override
	public Object getProperty(int index) {
	    
		if (index >= 0 && index < ( 0 + any.size()) ) 
			return any.get(index + 0).getValue();
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		
		return 0 + any.size();
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	
		if (index >= 0 && index < ( 0 + any.size()) ) {

			PropertyInfo prop = any.get(index + 0);
			info.type = prop.type;
			info.name = prop.name;
			info.namespace= prop.namespace;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	};

}
