/*
 * Maps the second white balance form: Mode, CrGain, CbGain and a nested Extension, read by name
 * from a SoapObject's children and exposed at fixed indices 0 to 3. Unlike the gains in
 * OnvifWhiteBalance, these gains start as null, so an absent gain stays absent and is written as
 * SoapPrimitive.NullSkip. Children with other names are neither stored nor written. The nested
 * Extension object is built by the envelope's get with its target class.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifWhiteBalance20 extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	/**
	 * Stays null until a CrGain child is read; a null value makes getProperty return NullSkip so
	 * the element is omitted on write.
	 */
	public Float CrGain;
	public Float CbGain;
	public OnvifWhiteBalance20Extension Extension;

	
	public OnvifWhiteBalance20 ()	{
		
	}
	
	public OnvifWhiteBalance20 (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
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
				
				// Text goes through OnvifEnums.WhiteBalanceMode.fromString, and an enum value is
				// taken directly; any other value type leaves the default AUTO.
				if(info.name.equals("Mode"))	{
					
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null){
							Mode = OnvifEnums.WhiteBalanceMode.fromString(j.toString());
						}
					}		
					else if (obj!= null && obj instanceof OnvifEnums.WhiteBalanceMode)	{
						this.Mode = (OnvifEnums.WhiteBalanceMode)obj;
					}
					
				}
				
				else if(info.name.equals("CrGain")) {
					// Text such as "0.8" becomes 0.8f, and non-numeric text throws
					// NumberFormatException from new Float; a null value, or one that is neither a
					// SoapPrimitive nor a Float, leaves the gain null.
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))	{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null)
							CrGain = new Float(j.toString());
					}		
					else if (obj!= null && obj instanceof Float)	{
						this.CrGain = (Float)obj;
					}
				}
				
				else if(info.name.equals("CbGain")) {
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))	{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null)
							CbGain = new Float(j.toString());
					}		
					else if (obj!= null && obj instanceof Float)	{
						this.CbGain = (Float)obj;
					}
				}
				else if(info.name.equals("Extension"))	{
					// The envelope builds the nested object from obj; OnvifWhiteBalance20Extension
					// in turn keeps all of its own children as raw entries.
					Extension = (OnvifWhiteBalance20Extension)__envelope.get(obj,OnvifWhiteBalance20Extension.class);
				}
				
			}
			
			
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
		{
			// Every slot returns NullSkip in place of a null value, so only fields that were set
			// or read appear in the output; Mode goes out as its string form.
			return (this.Mode != null ? this.Mode.toString() : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(arg0==1)
		{
			return (this.CrGain != null ? this.CrGain : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(arg0==2)
		{
			return (this.CbGain != null ? this.CbGain : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(arg0==3)
		{
			return (this.Extension != null ? this.Extension : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		// Fixed at 4 because no unknown children are kept. Indices 0 to 3 must stay in the same
		// order in getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1,org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = Float.class;
			info.name = "CrGain";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==2)
		{
			info.type = Float.class;
			info.name = "CbGain";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==3)
		{
			info.type = OnvifWhiteBalance20Extension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}	
	
	@Override
	public void setProperty(int index, Object arg1)	{
		
	}
}
