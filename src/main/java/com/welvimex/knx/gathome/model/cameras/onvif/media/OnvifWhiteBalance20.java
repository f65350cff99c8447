/*
 * Reads and writes the ONVIF WhiteBalance element with four members: Mode, CrGain, CbGain and a
 * nested Extension. The constructor fills these from a parsed SoapObject. It parses text
 * primitives or accepts values that are already typed, and passes the Extension child to the
 * envelope for conversion into OnvifWhiteBalance20Extension. Unlike OnvifWhiteBalance, children
 * with unknown names are not kept. The property layout is fixed at four indexes, and any member
 * that is null is returned as NullSkip so it is left out on output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWhiteBalance20 extends AttributeContainer implements Serializable, KvmSerializable{
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	/**
	 * The gains have no default. They stay null unless the element supplies them, and getProperty
	 * then turns them into NullSkip.
	 */
	public Float CrGain;
	public Float CbGain;
	public OnvifWhiteBalance20Extension Extension;	
	
	/**
	 * Leaves both gains and Extension null; only Mode has a value, AUTO, from its field
	 * initializer.
	 */
	public OnvifWhiteBalance20()
	{
		
	}
	
	public OnvifWhiteBalance20(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
		// Repeats the field default so that an element lacking Mode, or a null input, yields AUTO.
		this.Mode = OnvifEnums.WhiteBalanceMode.AUTO;
		
    	if (soapObject == null)
    		return;
    	AttributeContainer container = (AttributeContainer)soapObject;
    	if (container instanceof SoapObject)
    	{
        	SoapObject root = (SoapObject)container;
    		int size = root.getPropertyCount();
            for (int i0=0;i0< size;i0++){
            	PropertyInfo propertyInfo = root.getPropertyInfo(i0);
            	Object obj = propertyInfo.getValue();
            	// Dispatch is by exact name. A child with any name other than these four matches
            	// no branch and is dropped, so it is not written back.
            	if (propertyInfo.name.equals("Mode"))
                {
            		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            			SoapPrimitive j =(SoapPrimitive) obj;
                		if (j.toString() != null)
                        {
                    		this.Mode = OnvifEnums.WhiteBalanceMode.fromString(j.toString());
                        }
            		}
            		else if (obj != null && obj instanceof OnvifEnums.WhiteBalanceMode){
            			this.Mode = (OnvifEnums.WhiteBalanceMode) obj;
            		}
                } 
            	else if (propertyInfo.name.equals("CrGain"))
                {
            		// A SoapPrimitive whose text is "0.5" gives 0.5f. Non-numeric text throws
            		// NumberFormatException out of the constructor.
            		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            			SoapPrimitive j =(SoapPrimitive) obj;
                		if (j.toString() != null)
                        {
                    		this.CrGain = new Float(j.toString());
                        }
            		}
            		else if (obj != null && obj instanceof Float){
            			this.CrGain = (Float) obj;
            		}
                } 
            	else if (propertyInfo.name.equals("CbGain"))
                {
            		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            			SoapPrimitive j =(SoapPrimitive) obj;
                		if (j.toString() != null)
                        {
                    		this.CbGain = new Float(j.toString());
                        }
            		}
            		else if (obj != null && obj instanceof Float){
            			this.CbGain = (Float) obj;
            		}
                } 
            	else if (propertyInfo.name.equals("Extension"))
                {            		
            		// The raw child value is passed on unconverted; the envelope is asked to
            		// produce the extension object from it.
            		this.Extension = (OnvifWhiteBalance20Extension)envelope.get(obj, OnvifWhiteBalance20Extension.class);
                } 
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		if (index == 0)
		{
			return (this.Mode != null)? this.Mode.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 1)
		{
			// If an element has Mode AUTO and no gains, index 0 returns "AUTO" as text, while
			// indexes 1 and 2 return NullSkip and are omitted.
			return (this.CrGain != null)? this.CrGain : SoapPrimitive.NullSkip;
		}
		if (index == 2)
		{
			return (this.CbGain != null)? this.CbGain : SoapPrimitive.NullSkip;
		}
		if (index == 3)
		{
			return (this.Extension != null)? this.Extension : SoapPrimitive.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The count stays at four even when members are null. Absent members are skipped through
		// their NullSkip value, not by shrinking the count.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = Float.class;
			info.name = "CrGain";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2)
		{
			info.type = Float.class;
			info.name = "CbGain";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 3)
		{
			info.type = OnvifWhiteBalance20Extension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
