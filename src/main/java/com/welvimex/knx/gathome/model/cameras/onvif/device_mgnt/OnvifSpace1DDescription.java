package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fixed two-property structure: index 0 is URI and index 1 is XRange. getProperty,
 * getPropertyCount and getPropertyInfo must all keep this order.
 */
public class OnvifSpace1DDescription extends AttributeContainer  implements KvmSerializable,Serializable
{
	public OnvifSpace1DDescription()
	{
		super();
	}
	public String URI;
	public OnvifFloatRange XRange;

	/* 
	 * Parsing constructor: takes a KVM object as an input and fills this entity
	 * using the provided serializator.  
	 */
	public OnvifSpace1DDescription(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
		
		if (sourceObject == null)
			return;
		
		Object obj;
		AttributeContainer inObj = (AttributeContainer) sourceObject;
		
		if ( inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inObj;
			//Elaborating the values of the received structure
			int nb=soapObject.getPropertyCount();
			for(int ii=0; ii<nb;ii++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(ii);
				obj=info.getValue();
				
	    		// Matching is by element name; unknown elements are ignored, and a repeated
	    		// element overwrites the earlier value.
	    		if(info.name.equals("URI"))
	    		{
	    			// The URI is taken as the primitive's text; a nil value leaves URI unchanged,
	    			// so it stays null.
	    			if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
                        SoapPrimitive j = (SoapPrimitive)obj;
                        if(j.toString() != null ) {
                            URI =j.toString();
                        }
                    }
					else if (obj != null)
					{
						URI = obj.toString();
					}
	    		}
	    		else if(info.name.equals("XRange"))
	    		{
	    			// XRange is mapped by the envelope even when the value is nil, so what a nil
	    			// produces depends on envelope.get.
	    			XRange = (OnvifFloatRange) envelope.get(obj, OnvifFloatRange.class);	
	    		}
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
		// Order must match getPropertyInfo; both fields may be null, and a null field is returned
		// as null.
		if(index == 0) {
            return URI;
        } else if(index == 1) {
            return XRange;
        }else {
            return null;
        }
	}

	/* 
	 * This method provides a number of elements 
	 * (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount()
	{
		// Always 2, even when URI or XRange is null, so both slots are always offered for
		// serialization.
		return 2;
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
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "URI";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		// Indices other than 0 and 1 leave the descriptor untouched.
		if(index == 1)
		{
			info.type = OnvifFloatRange.class;
			info.name = "XRange";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
}
