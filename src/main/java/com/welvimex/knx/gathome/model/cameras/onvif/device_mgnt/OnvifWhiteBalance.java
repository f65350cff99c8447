/*
 * Maps a white balance element with a mode and two gains, and keeps unrecognized children so they
 * can be written back. The constructor reads Mode, CrGain and CbGain from a SoapObject's children
 * and stores every other child in any. getProperty and getPropertyInfo then expose Mode at index 0
 * as a string, the gains at 1 and 2 as Float, and the any entries from index 3 on. Fields keep
 * their defaults, AUTO and 0f, when the matching child is absent.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifWhiteBalance extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	public Float CrGain = 0f;
	public Float CbGain = 0f;
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	
	public OnvifWhiteBalance ()	{
		
	}
	
	public OnvifWhiteBalance (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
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
				
				// Text is converted through OnvifEnums.WhiteBalanceMode.fromString, and an
				// already-built enum value is taken as is; any other value type leaves the current
				// Mode.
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
					// Gain text such as "1.25" becomes 1.25f through new Float, and non-numeric
					// text throws NumberFormatException. A null value, or one that is neither a
					// SoapPrimitive nor a Float, keeps 0f.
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
				else
					any.add(info);
				
			}
			
			
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
		{
			// Mode is written as its toString text, matching the STRING_CLASS type in
			// getPropertyInfo. A null Mode becomes NullSkip, while the gains are returned
			// directly.
			return (this.Mode != null ? this.Mode.toString() : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(arg0==1)
		{
			return this.CrGain;
		}
		if(arg0==2)
		{
			return this.CbGain;
		}
		// Extra children start at index 3: with two entries in any the count is 5, and index 4
		// returns the value of any.get(1). Indices outside 0 to count minus 1 return null.
		if(arg0 >= 3 && arg0 < 3 + any.size()){
			return any.get(arg0 - (3)).getValue();
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 3 + any.size();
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
		// Only the type, name and namespace of a stored child are copied; its value is supplied by
		// getProperty at the same index.
		if(propertyIndex >= 3 && propertyIndex < 3 + any.size()){
			org.ksoap2.serialization.PropertyInfo tempInfo = any.get(propertyIndex - (3));
			info.type = tempInfo.type ;
			info.name = tempInfo.name;
			info.namespace = tempInfo.namespace ;
		}
	}
	
	@Override
	public void setProperty(int index, Object arg1)	{
		
	}
}
