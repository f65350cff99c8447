/*
 * Keeps every child of a received SOAP element as a raw ksoap2 PropertyInfo with no named fields.
 * The constructor appends each child of a SoapObject to any in arrival order. getProperty returns
 * the stored value at index i, and getPropertyInfo copies that entry's type, name and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension204 extends AttributeContainer implements Serializable, KvmSerializable  {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingSettingsExtension204(){
	}
	
	public OnvifImagingSettingsExtension204(Object wsdlObject, OnvifExtendedSoapSerializationEnvelope envelope){
		
		// A null input leaves any empty, and the count is 0.
		if(wsdlObject==null)
			return;

		AttributeContainer inObj= (AttributeContainer)wsdlObject;

		// Input that is an AttributeContainer but not a SoapObject stores nothing.
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size=soapObject.getPropertyCount();
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				info.getValue();
	
				// process the unknown property/value
				any.add(info);
				
			}
		} // if inObj is SoapObject
	}

	@Override
	public Object getProperty(int index){
		// An out-of-range index returns null. For example, with one child, index 1 returns null.
		if(index>=0 &&  index<getPropertyCount()){
			Object obj = any.get(index-(0)).getValue();
			return obj;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
	  int cont = 0; // don't forget to update here too
	  cont = cont + any.size();
	  return cont;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// An out-of-range index leaves info unchanged.
		if(index>=0 &&  index<getPropertyCount())
		{
			PropertyInfo tempInfo = any.get(index-(0));
  			info.type = tempInfo.type;
  			info.name=tempInfo.name;
  			info.namespace=tempInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object arg1){
		
	}
}
