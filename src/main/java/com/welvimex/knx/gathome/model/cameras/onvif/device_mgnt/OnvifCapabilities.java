/*
 * Maps the top-level capabilities element onto seven typed child objects. The constructor visits
 * each child of the incoming SoapObject once. For the seven known names it asks the envelope for
 * an object of the matching class; all other names are dropped. For output, getProperty,
 * getPropertyInfo and getPropertyCount share a fixed index order from 0 = Analytics to 6 =
 * Extension, so a new field means changing all three together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCapabilities extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Each field stays null when its child is absent from the input.
	 */
	public OnvifAnalyticsCapabilities 			Analytics;
	public OnvifDeviceCapabilities 				Device;
	public OnvifEventCapabilities 				Events;
	public OnvifImagingCapabilities 			Imaging;
	public OnvifMediaCapabilities 				Media;
	public OnvifPTZCapabilities 				PTZ;
	public OnvifCapabilitiesExtension 			Extension;

	public OnvifCapabilities()
	{}

	public OnvifCapabilities(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// A non-AttributeContainer input throws ClassCastException; a non-SoapObject container
		// leaves every field null.
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		// Fields are assigned by name, so input order does not matter; a repeated child name
		// overwrites the earlier object.
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("Analytics"))
			{
				// Each envelope.get result is cast to the field's type; a result of another type
				// throws ClassCastException.
				Object o = envelope.get(obj, OnvifAnalyticsCapabilities.class);
				Analytics = (OnvifAnalyticsCapabilities)o;
			}
			else if (info.name.equals("Device"))
			{
				Object o = envelope.get(obj, OnvifDeviceCapabilities.class);
				Device = (OnvifDeviceCapabilities)o;
			}
			else if (info.name.equals("Events"))
			{
				Object o = envelope.get(obj, OnvifEventCapabilities.class);
				Events = (OnvifEventCapabilities)o;
			}
			else if (info.name.equals("Imaging"))
			{
				Object o = envelope.get(obj, OnvifImagingCapabilities.class);
				Imaging = (OnvifImagingCapabilities)o;
			}
			else if (info.name.equals("Media"))
			{
				Object o = envelope.get(obj, OnvifMediaCapabilities.class);
				Media = (OnvifMediaCapabilities)o;
			}
			else if (info.name.equals("PTZ"))
			{
				Object o = envelope.get(obj, OnvifPTZCapabilities.class);
				PTZ = (OnvifPTZCapabilities)o;
			}
			else if (info.name.equals("Extension"))
			{
				Object o = envelope.get(obj, OnvifCapabilitiesExtension.class);
				Extension = (OnvifCapabilitiesExtension)o;
			}
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// Absent children become NullSkip, so indexes 0 to 6 never return null; only an
		// out-of-range index gives null.
		if (arg0 == 0)
			return (Analytics != null)?Analytics:SoapPrimitive.NullSkip;
		if (arg0 == 1)
			return (Device != null)?Device:SoapPrimitive.NullSkip;
		if (arg0 == 2)
			return (Events != null)?Events:SoapPrimitive.NullSkip;
		if (arg0 == 3)
			return (Imaging != null)?Imaging:SoapPrimitive.NullSkip;
		if (arg0 == 4)
			return (Media != null)?Media:SoapPrimitive.NullSkip;
		if (arg0 == 5)
			return (PTZ != null)?PTZ:SoapPrimitive.NullSkip;
		if (arg0 == 6)
			return (Extension != null)?Extension:SoapPrimitive.NullSkip;
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal one more than the highest index handled in getProperty and getPropertyInfo,
		// here 0 through 6.
		return 7;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		// An index outside 0..6 leaves info unchanged; all seven entries share one schema
		// namespace.
		if (index == 0)
		{
			info.type = OnvifAnalyticsCapabilities.class;
			info.name = "Analytics";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = OnvifDeviceCapabilities.class;
			info.name = "Device";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2)
		{
			info.type = OnvifEventCapabilities.class;
			info.name = "Events";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3)
		{
			info.type = OnvifImagingCapabilities.class;
			info.name = "Imaging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 4)
		{
			info.type = OnvifMediaCapabilities.class;
			info.name = "Media";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 5)
		{
			info.type = OnvifPTZCapabilities.class;
			info.name = "PTZ";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 6)
		{
			info.type = OnvifCapabilitiesExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
