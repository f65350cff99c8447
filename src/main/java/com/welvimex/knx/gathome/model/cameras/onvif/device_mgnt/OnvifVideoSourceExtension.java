/*
 * Maps an extension element with two known children, Imaging and Extension, plus any number of
 * unrecognized ones. The constructor has the envelope build typed objects for the known children
 * and keeps every other child's PropertyInfo in any. The serialization methods lay them out as
 * index 0 Imaging, 1 Extension, then the any entries from index 2. Unknown content therefore
 * survives a read followed by a write.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifVideoSourceExtension extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public OnvifImagingSettings20 Imaging;
	public OnvifVideoSourceExtension2 Extension;
	public java.util.ArrayList<org.ksoap2.serialization.PropertyInfo> any = new java.util.ArrayList<org.ksoap2.serialization.PropertyInfo>();

	
	public OnvifVideoSourceExtension ()	{
		
	}
	
	public OnvifVideoSourceExtension (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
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
				
				// Names are compared exactly. Every other name, whatever its value, falls to the
				// else branch and is stored in any in arrival order.
				if(info.name.equals("Imaging"))	{
					this.Imaging = (OnvifImagingSettings20)__envelope.get(obj,OnvifImagingSettings20.class);
				}
				else if(info.name.equals("Extension"))	{
					this.Extension = (OnvifVideoSourceExtension2)__envelope.get(obj,OnvifVideoSourceExtension2.class);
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
			// Missing nested objects are returned as SoapPrimitive.NullSkip instead of null, so
			// the writer leaves them out.
			return (this.Imaging != null ? this.Imaging : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(arg0==1)
		{
			return (this.Extension != null ? this.Extension : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		// Entries in any are shifted by 2: with three stored children the count is 5, and index 3
		// returns the value of any.get(1).
		if(arg0 >= 2 && arg0 < 2 + any.size()){
			return any.get(arg0 - (2)).getValue();
		}
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 2 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1,org.ksoap2.serialization.PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = OnvifImagingSettings20.class;
			info.name = "Imaging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = OnvifVideoSourceExtension2.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Uses the same shift by 2 as getProperty, and copies only the type, name and namespace of
		// the stored child.
		if(propertyIndex >= 2 && propertyIndex < 2 + any.size()){
			org.ksoap2.serialization.PropertyInfo tempInfo = any.get(propertyIndex - (2));
			info.type = tempInfo.type ;
			info.name = tempInfo.name;
			info.namespace = tempInfo.namespace ;
		}
	}
	
	@Override
	public void setProperty(int index, Object arg1)	{
		
	}
}
