/*
 * Maps a video source element built on the shared device entity. The parent constructor reads its
 * own part of the SoapObject first, then this constructor scans the same children for Framerate,
 * Resolution, Imaging and Extension. Nested elements are built by the envelope's get with the
 * target class, while Framerate is parsed from text. On write, the four fields are appended after
 * the parent's properties, so every index here is offset by super.getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifVideoSource extends OnvifDeviceEntity implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable{
	
	public Float Framerate = 0f;
	public OnvifVideoResolution Resolution;
	public OnvifImagingSettings Imaging;
	public OnvifVideoSourceExtension Extension;

	
	public OnvifVideoSource ()	{
		
	}
	
	/**
	 * Names not matched below are skipped here; whether they are used at all depends on the parent
	 * constructor that ran first.
	 */
	public OnvifVideoSource (Object source, OnvifExtendedSoapSerializationEnvelope __envelope)	{
		super(source, __envelope);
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
				
				if(info.name.equals("Framerate"))	{
					
					// Text such as "25.5" becomes Framerate 25.5f through new Float, and
					// non-numeric text throws NumberFormatException; a value that is already a
					// Float is taken directly.
					if (obj != null && obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class))
					{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive)obj;
						if(j.toString() != null){
							Framerate = new Float(j.toString());
						}
					}		
					else if (obj!= null && obj instanceof Float)	{
						this.Framerate = (Float)obj;
					}
				}
				
				else if(info.name.equals("Resolution"))	{
					this.Resolution = (OnvifVideoResolution)__envelope.get(obj,OnvifVideoResolution.class);
				}
				else if(info.name.equals("Imaging"))	{
					this.Imaging = (OnvifImagingSettings)__envelope.get(obj,OnvifImagingSettings.class);
				}
				else if(info.name.equals("Extension"))	{
					this.Extension = (OnvifVideoSourceExtension)__envelope.get(obj,OnvifVideoSourceExtension.class);
				}
				
			}
			
			
			}
		}
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		// Indices are offset by the parent's count: if the parent reports 2 properties, Framerate
		// is index 2, Resolution 3, Imaging 4 and Extension 5, and indices 0 and 1 fall through to
		// super.getProperty.
		if(propertyIndex==super.getPropertyCount()+0)
		{
			return this.Framerate;
		}
		if(propertyIndex==super.getPropertyCount()+1)
		{
			return this.Resolution;
		}
		if(propertyIndex==super.getPropertyCount()+2)
		{
			// A missing Imaging is returned as SoapPrimitive.NullSkip rather than null, which
			// marks the element to be left out on write; Resolution gets no such substitution.
			return (this.Imaging != null ? this.Imaging : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		if(propertyIndex==super.getPropertyCount()+3)
		{
			return (this.Extension != null ? this.Extension : org.ksoap2.serialization.SoapPrimitive.NullSkip);
		}
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		// Four own properties plus the parent's, e.g. 6 when the parent reports 2.
		return 4 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1,
			org.ksoap2.serialization.PropertyInfo info) {

		// Uses the same offsets as getProperty. After filling info for its own indices, it still
		// calls super.getPropertyInfo for every index.
		if(propertyIndex==super.getPropertyCount()+0)
		{
			info.type = Float.class;
			info.name = "Framerate";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==super.getPropertyCount()+1)
		{
			info.type = OnvifVideoResolution.class;
			info.name = "Resolution";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==super.getPropertyCount()+2)
		{
			info.type = OnvifImagingSettings.class;
			info.name = "Imaging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==super.getPropertyCount()+3)
		{
			info.type = OnvifVideoSourceExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		super.getPropertyInfo(propertyIndex,arg1,info);
	}





	@Override
	public void setProperty(int propertyIndex, Object arg1) {
		
	}
}
