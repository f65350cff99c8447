/*
 * Carries the first extension level of the imaging options: image stabilization and a link to the
 * next level. Every other child element is kept as received in any. The parsing constructor sorts
 * incoming elements by name. The indexed property methods write the two known fields first, then
 * the kept elements under their original names, types and namespaces.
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

public class OnvifImagingOptions20Extension extends AttributeContainer implements Serializable,KvmSerializable
{

	public OnvifImageStabilizationOptions  ImageStabilization;

	public OnvifImagingOptions20Extension2  Extension;

	/**
	 * Unrecognised child elements in arrival order, kept so they are written out again after a
	 * read.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifImagingOptions20Extension(){}

	public OnvifImagingOptions20Extension(Object paramObj,OnvifExtendedSoapSerializationEnvelope paramSoapEnvelope)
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
				if (info.name.equals("ImageStabilization"))
				{
					ImageStabilization = (OnvifImageStabilizationOptions)paramSoapEnvelope.get(obj,OnvifImageStabilizationOptions.class);
				}
				else if (info.name.equals("Extension"))
				{
					Extension = (OnvifImagingOptions20Extension2)paramSoapEnvelope.get(obj,OnvifImagingOptions20Extension2.class);
				}
				else
				{
					// Any name other than the two known ones lands here. A reply with
					// ImageStabilization plus two other elements leaves any with two entries.
					any.add(info);
				}

			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0)
		{
			return ImageStabilization == null ? SoapPrimitive.NullSkip : ImageStabilization;
		}
		if(propertyIndex==1)
		{
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		// With two kept elements, indices 2 and 3 return their stored values and index 4 or above
		// returns null.
		if(propertyIndex>=2 && propertyIndex<2+any.size())
		{

			return any.get(propertyIndex-2).getValue();
		}
		return null;
	}

	/**
	 * Two fixed slots plus one per kept element; with nothing kept the count is 2.
	 */
	public int getPropertyCount() {
		return 2+any.size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
			info.type = OnvifImageStabilizationOptions.class;
			info.name = "ImageStabilization";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if(propertyIndex==1)
		{
			info.type = OnvifImagingOptions20Extension2.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Copies type, name and namespace from the kept PropertyInfo, so the element is written
		// under the name it arrived with.
		if(propertyIndex>=2 && propertyIndex<2+any.size())
		{
			PropertyInfo inf0=any.get(propertyIndex-2);
			info.type = inf0.type;
			info.name = inf0.name;
			info.namespace=inf0.namespace;
		}

	}

	public void setProperty(int arg0, Object arg1) {
	}


}
