package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds every child element of the received structure unparsed, so any content the schema leaves
 * open survives a parse and can be sent back in the same order.
 */
public class OnvifService_Capabilities extends AttributeContainer  implements KvmSerializable,Serializable
{
	public OnvifService_Capabilities()
	{
		super();
	}
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifService_Capabilities(Object sourceObject, OnvifExtendedSoapSerializationEnvelope map)
	{
		super();
		
		if (sourceObject == null)
			return;
		
		AttributeContainer inObj = (AttributeContainer) sourceObject;
		
		if ( inObj instanceof SoapObject){
			SoapObject soapObject = (SoapObject)inObj;
			//Elaborating the values of the received structure
			int nb=soapObject.getPropertyCount();
			for(int ii=0; ii<nb;ii++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(ii);
				Object obj=info.getValue();
				
				// Each PropertyInfo is stored as received, keeping name, namespace and value
				// together; nothing is filtered, so duplicates and nil values are kept.
				any.add(info);  
			}
		}
	}
	
	//--Getters and Setters - Bean pattern--//
	
	/* 
	 * This method sets specific elements of the structure by position the index
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object arg1)
	{
		switch(index){
		}
	}
	
	/* 
	 * This method provides a fast element access by position index
	 * You can iterate over the structure using an index numeration. 
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) 
	{	
		// Indices map one to one onto the list, so a count of 3 gives valid indices 0 to 2;
		// anything outside returns null instead of throwing.
		if( index >= 0 && index < 0+any.size())
			return any.get(index-0).getValue();
		
		else 
			return null;
	}

	/* 
	 * This method provides a number of elements 
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount()
	{
		return 0 + any.size();
		
	}

	/* 
	 * This method iterates over property descriptors
	 * each element decriptor describes serialized parameters of each element of a structure
	 * 
	 * @info object where you should place description data
	 * @index position of the element which decriptor should be filled
	 * 
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if(index >= 0 && index < 0+any.size())
		{
			// Only type, name and namespace are copied into the caller's descriptor; the value is
			// served separately by getProperty.
			PropertyInfo info_=any.get(index-0);
			info.type=info_.type;
			info.name=info_.name;
			info.namespace=info_.namespace;
		}
	}
}
