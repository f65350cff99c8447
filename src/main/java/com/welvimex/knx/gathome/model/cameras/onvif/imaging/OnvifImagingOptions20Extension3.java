/*
 * Holds the third extension level of the imaging options: the tone compensation, defogging and
 * noise reduction option sets, plus a link to a fourth level. The parsing constructor assigns each
 * child element by name through the envelope and drops any other element. The property methods
 * expose the four fields at fixed indices 0 to 3 for writing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingOptions20Extension3 extends AttributeContainer implements Serializable,KvmSerializable
{

	public OnvifToneCompensationOptions  ToneCompensationOptions;

	public OnvifDefoggingOptions  DefoggingOptions;

	public OnvifNoiseReductionOptions  NoiseReductionOptions;

	public OnvifImagingOptions20Extension4  Extension;

	public OnvifImagingOptions20Extension3(){}

	/**
	 * A null input gives an empty object. A container that is not a SoapObject leaves all four
	 * fields null. If an element name repeats, the later element overwrites the earlier one, since
	 * each field holds a single object.
	 */
	public OnvifImagingOptions20Extension3(Object paramObj,OnvifExtendedSoapSerializationEnvelope paramSoapEnvelope)
	{
		if (paramObj == null)
			return;
		AttributeContainer inObj=(AttributeContainer)paramObj;


		if(inObj instanceof  SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("ToneCompensationOptions"))
				{
					ToneCompensationOptions = (OnvifToneCompensationOptions)paramSoapEnvelope.get(obj,OnvifToneCompensationOptions.class);
				}
				else if (info.name.equals("DefoggingOptions"))
				{
					DefoggingOptions = (OnvifDefoggingOptions)paramSoapEnvelope.get(obj,OnvifDefoggingOptions.class);
				}
				else if (info.name.equals("NoiseReductionOptions"))
				{
					NoiseReductionOptions = (OnvifNoiseReductionOptions)paramSoapEnvelope.get(obj,OnvifNoiseReductionOptions.class);
				}
				else if (info.name.equals("Extension"))
				{
					Extension = (OnvifImagingOptions20Extension4)paramSoapEnvelope.get(obj,OnvifImagingOptions20Extension4.class);
				}

			}
		}
	}

	/**
	 * The order is tone compensation, defogging, noise reduction, extension. getPropertyInfo uses
	 * the same order, so each value is written under its own name. Indices outside 0 to 3 return
	 * null.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return ToneCompensationOptions == null ? SoapPrimitive.NullSkip : ToneCompensationOptions;
		}
		if(propertyIndex==1)
		{
			return DefoggingOptions == null ? SoapPrimitive.NullSkip : DefoggingOptions;
		}
		if(propertyIndex==2)
		{
			return NoiseReductionOptions == null ? SoapPrimitive.NullSkip : NoiseReductionOptions;
		}
		if(propertyIndex==3)
		{
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		return null;
	}

	/**
	 * Fixed count of four; unset fields still occupy a slot and return NullSkip.
	 */
	public int getPropertyCount() {
		return 4;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = OnvifToneCompensationOptions.class;
			info.name = "ToneCompensationOptions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = OnvifDefoggingOptions.class;
			info.name = "DefoggingOptions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==2)
		{
			info.type = OnvifNoiseReductionOptions.class;
			info.name = "NoiseReductionOptions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==3)
		{
			info.type = OnvifImagingOptions20Extension4.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}


}
