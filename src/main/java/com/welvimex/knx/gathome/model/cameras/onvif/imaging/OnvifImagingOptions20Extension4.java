/*
 * Keeps every child of a received SOAP element as a raw ksoap2 PropertyInfo and exposes those
 * children again through the KvmSerializable index methods. The constructor copies each child of a
 * SoapObject into the any list in arrival order. getProperty and getPropertyInfo then read that
 * list by index, so index i is the i-th child received.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingOptions20Extension4 extends AttributeContainer implements Serializable, KvmSerializable  {

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingOptions20Extension4(){
	}
	
	public OnvifImagingOptions20Extension4(Object wsdlObject, OnvifExtendedSoapSerializationEnvelope envelope){
		// A null input leaves any empty, so getPropertyCount returns 0.
		if(wsdlObject==null)
			return;

		AttributeContainer inObj= (AttributeContainer)wsdlObject;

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
		// A negative index or one at or past any.size() returns null. For example, with two stored
		// children, index 2 returns null.
		if(index>=0 &&  index<getPropertyCount()){
			// The offset is zero because no fixed fields come before the list entries.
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
		// An out-of-range index leaves the caller's info unchanged.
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
