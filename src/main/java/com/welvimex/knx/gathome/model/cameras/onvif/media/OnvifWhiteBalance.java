/*
 * Converts an ONVIF WhiteBalance element from a parsed SoapObject into a mode plus two float
 * gains, and back into indexed properties for ksoap2 to write. Parsing accepts each known field
 * either as a SoapPrimitive holding text or as an already typed value. Any child with another name
 * goes to any. For writing, indexes 0 to 2 are Mode (in its string form), CrGain and CbGain, and
 * unknown children follow from index 3. getPropertyInfo declares Mode as a string type to match.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWhiteBalance extends AttributeContainer implements Serializable, KvmSerializable{
	/**
	 * Defaults to AUTO here and again in the parsing constructor, so an element without Mode reads
	 * as AUTO.
	 */
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	public Float CrGain;
	public Float CbGain;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	/**
	 * The gains start at 0.0 rather than null, so a newly built instance has a value for both gain
	 * properties.
	 */
	public OnvifWhiteBalance()
	{
		this.CrGain = 0.0F;
		this.CbGain = 0.0F;
	}
	
	public OnvifWhiteBalance(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
		// The defaults are set before the null check, so even a null input yields AUTO with zero
		// gains.
		this.Mode = OnvifEnums.WhiteBalanceMode.AUTO;
		this.CrGain = 0.0F;
		this.CbGain = 0.0F;
		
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
            	if (propertyInfo.name.equals("Mode"))
                {
            		// getClass().equals is an exact type match, so only a plain SoapPrimitive
            		// takes this text path. A value that is already the enum type is taken as it
            		// is in the next branch.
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
            		if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
            			SoapPrimitive j =(SoapPrimitive) obj;
                		if (j.toString() != null)
                        {
                    		// Text such as "1.5" becomes 1.5f. Text that is not a number makes the
                    		// Float constructor throw NumberFormatException, which propagates out
                    		// of this constructor.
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
            	else
                {
            		any.add(propertyInfo);
                }
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		if (index == 0)
		{
			// Mode is returned as its toString text because getPropertyInfo declares index 0 as a
			// string type.
			return (this.Mode != null)? this.Mode.toString() : SoapPrimitive.NullSkip;
		}
		if (index == 1)
		{
			// Unlike Mode, the gains are returned directly; both constructors start them at 0.0,
			// so by default they are not null.
			return  CrGain;
		}
		if (index == 2)
		{
			return CbGain;
		}
		// With one unknown child, the count is 4, and index 3 maps to any.get(0).
		if (index >= 3 && index < 3 + any.size())
			return this.any.get(index - 3).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3 + any.size();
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
		if (index >= 3 && index < 3 + any.size()) {
			PropertyInfo any_pi = this.any.get(index - 3);
			info.type = any_pi.type;
			info.name = any_pi.name;
			info.namespace = any_pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
