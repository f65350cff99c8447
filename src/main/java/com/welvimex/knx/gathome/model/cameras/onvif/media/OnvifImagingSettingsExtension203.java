/*
 * Maps an extension element with four optional child structures to and from fields for the ksoap2
 * library. Parsing converts each recognised child through the envelope's get. Output goes through
 * getPropertyCount, getPropertyInfo and getProperty, which share the index order 0
 * ToneCompensation, 1 Defogging, 2 NoiseReduction, 3 Extension.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingSettingsExtension203 extends AttributeContainer implements Serializable, KvmSerializable  {

    public OnvifToneCompensation ToneCompensation;
    public OnvifDefogging Defogging; //Antiniebla
    public OnvifNoiseReduction NoiseReduction; //Reduccion de ruido
    public OnvifImagingSettingsExtension204 Extension;

	public OnvifImagingSettingsExtension203(){
	}
	
	/**
	 * A null input leaves all fields null, and any AttributeContainer that is not a SoapObject
	 * yields an empty object. For a SoapObject, each recognised child name delegates conversion to
	 * envelope.get, unknown names are skipped, and a repeated name keeps the last value.
	 */
	public OnvifImagingSettingsExtension203(Object wsdlObject, OnvifExtendedSoapSerializationEnvelope envelope){
		if(wsdlObject==null)
			return;

		AttributeContainer inObj= (AttributeContainer)wsdlObject;

		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size=soapObject.getPropertyCount();
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
		    	if (info.name.equals("ToneCompensation"))
		    	{
		    	    this.ToneCompensation = (OnvifToneCompensation) envelope.get(obj, OnvifToneCompensation.class);
		    	}
				else if (info.name.equals("Defogging"))
		    	{
		    	    this.Defogging = (OnvifDefogging) envelope.get(obj, OnvifDefogging.class);
		    	}
				else if (info.name.equals("NoiseReduction"))
		    	{
		    	    this.NoiseReduction = (OnvifNoiseReduction) envelope.get(obj, OnvifNoiseReduction.class);
		    	}
				else if (info.name.equals("Extension"))
		    	{
		    	    this.Extension = (OnvifImagingSettingsExtension204) envelope.get(obj, OnvifImagingSettingsExtension204.class);
		    	}
			}
		} // if inObj is SoapObject
	}

	@Override
	public Object getProperty(int index){
		if(index == 0){
			return this.ToneCompensation==null?SoapPrimitive.NullSkip:this.ToneCompensation;
		}
		if(index == 1){
			return this.Defogging==null?SoapPrimitive.NullSkip:this.Defogging;
		}
		if(index == 2){
			return this.NoiseReduction==null?SoapPrimitive.NullSkip:this.NoiseReduction;
		}
		if(index == 3){
			return this.Extension==null?SoapPrimitive.NullSkip:this.Extension;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
	  int cont = 4; // don't forget to update here too
	  return cont;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if(index == 0){
			info.type = OnvifToneCompensation.class;
			info.name = "ToneCompensation";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 1){
			info.type = OnvifDefogging.class;
			info.name = "Defogging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 2){
			info.type = OnvifNoiseReduction.class;
			info.name = "NoiseReduction";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(index == 3){
			info.type = OnvifImagingSettingsExtension204.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object arg1){
		
	}
}
