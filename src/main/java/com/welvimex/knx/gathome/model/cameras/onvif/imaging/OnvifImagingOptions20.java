/*
 * Holds the imaging option ranges and modes a video source reports, and converts them between
 * ksoap2 objects and Java fields. The parsing constructor walks the child elements of an incoming
 * SoapObject and picks each one by name. It then asks the envelope to build the matching nested
 * type. IrCutFilterModes elements may repeat and are appended in arrival order. For output,
 * getPropertyCount, getProperty and getPropertyInfo describe one flat indexed list: indices 0 to 9
 * are the single fields, followed by one index per IR cut filter mode.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingOptions20 extends AttributeContainer implements Serializable,KvmSerializable
{

	public OnvifBacklightCompensationOptions20  BacklightCompensation;

	public OnvifFloatRange Brightness;

	public OnvifFloatRange ColorSaturation;

	public OnvifFloatRange Contrast;

	public OnvifExposureOptions20 Exposure;

	public OnvifFocusOptions20 Focus;

	/**
	 * Initialised empty so that getPropertyCount and getProperty can call size() on an object
	 * built with either constructor.
	 */
	public ArrayList<OnvifEnums.IrCutFilterMode> IrCutFilterModes = new ArrayList<OnvifEnums.IrCutFilterMode>();

	public OnvifFloatRange Sharpness;

	public OnvifWideDynamicRangeOptions20  WideDynamicRange;

	public OnvifWhiteBalanceOptions20  WhiteBalance;

	public OnvifImagingOptions20Extension  Extension;

	public OnvifImagingOptions20(){}

	/**
	 * Fields whose elements are absent keep their defaults: null, or the empty mode list. Elements
	 * with unknown names are skipped. A null paramObj yields an empty object. A container that is
	 * not a SoapObject leaves every field unset, and an argument that is not an AttributeContainer
	 * makes the cast throw ClassCastException.
	 */
	public OnvifImagingOptions20(Object paramObj,OnvifExtendedSoapSerializationEnvelope paramSoapEnvelope)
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
				// Names are matched exactly against the element's local name; its namespace is not
				// checked. A repeated single-valued element overwrites the earlier one.
				if (info.name.equals("BacklightCompensation"))
				{
					BacklightCompensation = (OnvifBacklightCompensationOptions20)paramSoapEnvelope.get(obj,OnvifBacklightCompensationOptions20.class);
				}
				else if (info.name.equals("Brightness"))
				{
					Brightness = (OnvifFloatRange)paramSoapEnvelope.get(obj,OnvifFloatRange.class);
				}
				else if (info.name.equals("ColorSaturation"))
				{
					ColorSaturation = (OnvifFloatRange)paramSoapEnvelope.get(obj,OnvifFloatRange.class);
				}
				else if (info.name.equals("Contrast"))
				{
					Contrast = (OnvifFloatRange)paramSoapEnvelope.get(obj,OnvifFloatRange.class);
				}
				else if (info.name.equals("Exposure"))
				{
					Exposure = (OnvifExposureOptions20)paramSoapEnvelope.get(obj,OnvifExposureOptions20.class);
				}
				else if (info.name.equals("Focus"))
				{
					Focus = (OnvifFocusOptions20)paramSoapEnvelope.get(obj,OnvifFocusOptions20.class);
				}
				else if (info.name.equals("IrCutFilterModes"))
				{
					if (IrCutFilterModes==null)
						IrCutFilterModes = new ArrayList<OnvifEnums.IrCutFilterMode>();
					OnvifEnums.IrCutFilterMode inst;
					// Each repeated element adds one entry, converted from its text by
					// IrCutFilterMode.fromString. Three IrCutFilterModes elements therefore give a
					// three-entry list in document order.
					inst= OnvifEnums.IrCutFilterMode.fromString(obj.toString());
					IrCutFilterModes.add(inst);
				}
				else if (info.name.equals("Sharpness"))
				{
					Sharpness = (OnvifFloatRange)paramSoapEnvelope.get(obj,OnvifFloatRange.class);
				}
				else if (info.name.equals("WideDynamicRange"))
				{
					WideDynamicRange = (OnvifWideDynamicRangeOptions20)paramSoapEnvelope.get(obj,OnvifWideDynamicRangeOptions20.class);
				}
				else if (info.name.equals("WhiteBalance"))
				{
					WhiteBalance = (OnvifWhiteBalanceOptions20)paramSoapEnvelope.get(obj,OnvifWhiteBalanceOptions20.class);
				}
				else if (info.name.equals("Extension"))
				{
					Extension = (OnvifImagingOptions20Extension)paramSoapEnvelope.get(obj,OnvifImagingOptions20Extension.class);
				}
			}
		}
	}

	/**
	 * Unset single fields return the NullSkip marker rather than null. Index 9 is Extension, so
	 * the mode entries start at 10. With two modes, indices 10 and 11 return modes 0 and 1, and
	 * any index from 12 up returns null.
	 */
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return BacklightCompensation == null ? SoapPrimitive.NullSkip : BacklightCompensation;
		}
		if(propertyIndex==1)
		{
			return Brightness == null ? SoapPrimitive.NullSkip : Brightness;
		}
		if(propertyIndex==2)
		{
			return ColorSaturation == null ? SoapPrimitive.NullSkip : ColorSaturation;
		}
		if(propertyIndex==3)
		{
			return Contrast == null ? SoapPrimitive.NullSkip : Contrast;
		}
		if(propertyIndex==4)
		{
			return Exposure == null ? SoapPrimitive.NullSkip : Exposure;
		}
		if(propertyIndex==5)
		{
			return Focus == null ? SoapPrimitive.NullSkip : Focus;
		}
		if(propertyIndex==6)
		{
			return Sharpness == null ? SoapPrimitive.NullSkip : Sharpness;
		}
		if(propertyIndex==7)
		{
			return WideDynamicRange == null ? SoapPrimitive.NullSkip : WideDynamicRange;
		}
		if(propertyIndex==8)
		{
			return WhiteBalance == null ? SoapPrimitive.NullSkip : WhiteBalance;
		}
		if(propertyIndex==9)
		{
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		if(propertyIndex>=10 && propertyIndex<10+IrCutFilterModes.size())
		{
			return IrCutFilterModes.get(propertyIndex-10);
		}
		return null;
	}

	/**
	 * Always counts the ten single slots, set or not, plus one per mode; with an empty list the
	 * count is 10.
	 */
	public int getPropertyCount() {
		return 10+IrCutFilterModes.size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = OnvifBacklightCompensationOptions20.class;
			info.name = "BacklightCompensation";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = OnvifFloatRange.class;
			info.name = "Brightness";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==2)
		{
			info.type = OnvifFloatRange.class;
			info.name = "ColorSaturation";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==3)
		{
			info.type = OnvifFloatRange.class;
			info.name = "Contrast";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==4)
		{
			info.type = OnvifExposureOptions20.class;
			info.name = "Exposure";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==5)
		{
			info.type = OnvifFocusOptions20.class;
			info.name = "Focus";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==6)
		{
			info.type = OnvifFloatRange.class;
			info.name = "Sharpness";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==7)
		{
			info.type = OnvifWideDynamicRangeOptions20.class;
			info.name = "WideDynamicRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==8)
		{
			info.type = OnvifWhiteBalanceOptions20.class;
			info.name = "WhiteBalance";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==9)
		{
			info.type = OnvifImagingOptions20Extension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Every mode index gets the same name, IrCutFilterModes, with a string type, so each list
		// entry is written as its own repeated element.
		if(propertyIndex>=10 && propertyIndex<=10+IrCutFilterModes.size())
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name="IrCutFilterModes";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}


}
