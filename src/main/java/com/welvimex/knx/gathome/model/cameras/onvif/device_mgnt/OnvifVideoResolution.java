/*
 * Maps a width/height pair between ksoap2 and Java. The constructor reads the Width and Height
 * children of a SoapObject, and getProperty and getPropertyInfo expose them at fixed indices 0 and
 * 1 with Integer type and the ver10 schema namespace. Both fields start at 0, so an element
 * missing either child keeps 0 for it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifVideoResolution extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public Integer Width = 0;
	public Integer Height = 0;

	public OnvifVideoResolution ()	{
		
	}
	
	/**
	 * Children are matched by exact name. Any other child is ignored and not kept, so unrecognized
	 * content is lost if the object is read and then written again.
	 */
	public OnvifVideoResolution (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
		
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
				
				if(info.name.equals("Width"))	{
					
					// The exact-class test means text arriving as a SoapPrimitive is parsed, e.g.
					// "1920" gives Width 1920, while non-numeric text makes Integer.parseInt throw
					// NumberFormatException and aborts construction. An already-typed Integer is
					// taken as is, and any other value leaves the default.
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null){
							Width = Integer.parseInt(j.toString());
						}
					}		
					else if (obj!= null && obj instanceof Integer)	{
						this.Width = (Integer)obj;
					}
				}
				
				else if(info.name.equals("Height"))	{
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null){
							Height = Integer.parseInt(j.toString());
						}
					}		
					else if (obj!= null && obj instanceof Integer)	{
						this.Height = (Integer)obj;
					}
				}
				
			}
			
			
			}
		}
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		// The index order must match getPropertyInfo: 0 is Width, 1 is Height, and any other index
		// yields null.
		if(propertyIndex==0)
		{
			return this.Width;
		}
		if(propertyIndex==1)
		{
			return this.Height;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {

		if(propertyIndex==0)
		{
			info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
			info.name = "Width";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
			info.name = "Height";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
	}






	@Override
	public void setProperty(int propertyIndex, Object arg1) {
		
	}
}
