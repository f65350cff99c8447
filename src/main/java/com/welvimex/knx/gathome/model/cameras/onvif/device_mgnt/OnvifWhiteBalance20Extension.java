/*
 * Keeps an element whose content is all open-ended: every child PropertyInfo of an incoming
 * SoapObject goes into any in arrival order. getProperty and getPropertyInfo expose those entries
 * at the same positions for ksoap2 to write back.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifWhiteBalance20Extension extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	
	public OnvifWhiteBalance20Extension ()	{
		
	}
	
	/**
	 * Casts source to AttributeContainer, so a non-null source of another type throws
	 * ClassCastException; a container that is not a SoapObject leaves any empty.
	 */
	public OnvifWhiteBalance20Extension (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
		if(source != null){
			org.ksoap2.serialization.AttributeContainer inObj= (org.ksoap2.serialization.AttributeContainer)source;
			if( inObj instanceof org.ksoap2.serialization.SoapObject )
			{
			org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0; i0< size; i0++)
			{
				org.ksoap2.serialization.PropertyInfo info=soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				
					any.add(info);
				
			}
			
			
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Index i maps straight to any.get(i); every index returns null when the list is empty.
		if(arg0 >= 0 && arg0 < 0 + any.size()){
			return any.get(arg0 + (0)).getValue();
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1,org.ksoap2.serialization.PropertyInfo info) {
		// Copies only the type, name and namespace of the stored child, leaving the value to
		// getProperty; an out-of-range index leaves info unchanged.
		if(propertyIndex >= 0 && propertyIndex < 0 + any.size()){
			org.ksoap2.serialization.PropertyInfo tempInfo = any.get(propertyIndex + (0));
			info.type = tempInfo.type ;
			info.name = tempInfo.name;
			info.namespace = tempInfo.namespace ;
		}
	}
	
	@Override
	public void setProperty(int index, Object arg1)	{
		
	}
}
