/*
 * Holds the second extension level of the imaging options, IR cut filter auto adjustment, plus a
 * link to the third level, and maps both to and from ksoap2 objects. Unlike the first level, it
 * drops child elements with other names while parsing rather than keeping them. For output it
 * always reports two properties, and unset ones are returned as the NullSkip marker.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingOptions20Extension2 extends AttributeContainer implements Serializable,KvmSerializable
{

	public OnvifIrCutFilterAutoAdjustmentOptions  IrCutFilterAutoAdjustment;

	public OnvifImagingOptions20Extension3  Extension;

	public OnvifImagingOptions20Extension2(){}

	/**
	 * A null input gives an empty object. An argument that is not an AttributeContainer throws
	 * ClassCastException at the cast. Each recognised child is built by the envelope as its mapped
	 * class.
	 */
	public OnvifImagingOptions20Extension2(Object paramObj,OnvifExtendedSoapSerializationEnvelope paramSoapEnvelope)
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
				if (info.name.equals("IrCutFilterAutoAdjustment"))
				{
					IrCutFilterAutoAdjustment = (OnvifIrCutFilterAutoAdjustmentOptions)paramSoapEnvelope.get(obj,OnvifIrCutFilterAutoAdjustmentOptions.class);
				}
				else if (info.name.equals("Extension"))
				{
					Extension = (OnvifImagingOptions20Extension3)paramSoapEnvelope.get(obj,OnvifImagingOptions20Extension3.class);
				}

			}
		}
	}

	/**
	 * Indices 0 and 1 follow the same order as getPropertyInfo; any other index returns null.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return IrCutFilterAutoAdjustment == null ? SoapPrimitive.NullSkip : IrCutFilterAutoAdjustment;
		}
		if(propertyIndex==1)
		{
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		return null;
	}

	/**
	 * Fixed at two whichever fields are set, since unset fields are reported as NullSkip rather
	 * than removed from the list.
	 */
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = OnvifIrCutFilterAutoAdjustmentOptions.class;
			info.name = "IrCutFilterAutoAdjustment";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = OnvifImagingOptions20Extension3.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}


}
