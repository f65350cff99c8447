/*
 * Maps the capabilities-extension element. Eight known children become typed fields, and every
 * other child is kept in the any list so it can be written back. The index space puts the fixed
 * fields first, 0 = DeviceIO through 7 = Extensions, then the extra children from 8 onward in
 * arrival order. getProperty, getPropertyInfo and getPropertyCount all compute it from the same
 * offset of 8, so changing the fixed fields means changing that offset in all three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCapabilitiesExtension extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifDeviceIOCapabilities 			DeviceIO;
	public OnvifDisplayCapabilities 			Display;
	public OnvifRecordingCapabilities 			Recording;
	public OnvifSearchCapabilities 				Search;
	public OnvifReplayCapabilities 				Replay;
	public OnvifReceiverCapabilities 			Receiver;
	public OnvifAnalyticsDeviceCapabilities 	AnalyticsDevice;
	public OnvifCapabilitiesExtension2 			Extensions;
	/**
	 * Set at declaration, so an instance from the no-argument constructor or from a null or
	 * non-SoapObject input still has an empty list and a property count of 8.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCapabilitiesExtension()
	{}

	public OnvifCapabilitiesExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// A non-AttributeContainer input throws ClassCastException before anything is read.
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("DeviceIO"))
			{
				// Each envelope.get result is cast to its field type; a mismatched type throws
				// ClassCastException.
				Object o = envelope.get(obj, OnvifDeviceIOCapabilities.class);
				DeviceIO = (OnvifDeviceIOCapabilities)o;
			}
			else if (info.name.equals("Display"))
			{
				Object o = envelope.get(obj, OnvifDisplayCapabilities.class);
				Display = (OnvifDisplayCapabilities)o;
			}
			else if (info.name.equals("Recording"))
			{
				Object o = envelope.get(obj, OnvifRecordingCapabilities.class);
				Recording = (OnvifRecordingCapabilities)o;
			}
			else if (info.name.equals("Search"))
			{
				Object o = envelope.get(obj, OnvifSearchCapabilities.class);
				Search = (OnvifSearchCapabilities)o;
			}
			else if (info.name.equals("Replay"))
			{
				Object o = envelope.get(obj, OnvifReplayCapabilities.class);
				Replay = (OnvifReplayCapabilities)o;
			}
			else if (info.name.equals("Receiver"))
			{
				Object o = envelope.get(obj, OnvifReceiverCapabilities.class);
				Receiver = (OnvifReceiverCapabilities)o;
			}
			else if (info.name.equals("AnalyticsDevice"))
			{
				Object o = envelope.get(obj, OnvifAnalyticsDeviceCapabilities.class);
				AnalyticsDevice = (OnvifAnalyticsDeviceCapabilities)o;
			}
			else if (info.name.equals("Extensions"))
			{
				Object o = envelope.get(obj, OnvifCapabilitiesExtension2.class);
				Extensions = (OnvifCapabilitiesExtension2)o;
			}
			else
				any.add(info);
		}
	}

	@Override
	public Object getProperty(int arg0) {
		// A null fixed field becomes NullSkip, so indexes 0 to 7 never return null.
		if (arg0 == 0)
			return (DeviceIO != null)?DeviceIO:SoapPrimitive.NullSkip;
		if (arg0 == 1)
			return (Display != null)?Display:SoapPrimitive.NullSkip;
		if (arg0 == 2)
			return (Recording != null)?Recording:SoapPrimitive.NullSkip;
		if (arg0 == 3)
			return (Search != null)?Search:SoapPrimitive.NullSkip;
		if (arg0 == 4)
			return (Replay != null)?Replay:SoapPrimitive.NullSkip;
		if (arg0 == 5)
			return (Receiver != null)?Receiver:SoapPrimitive.NullSkip;
		if (arg0 == 6)
			return (AnalyticsDevice != null)?AnalyticsDevice:SoapPrimitive.NullSkip;
		if (arg0 == 7)
			return (Extensions != null)?Extensions:SoapPrimitive.NullSkip;
		// With two extra children the count is 10: index 9 returns the value of any.get(1), and
		// index 10 falls through to null.
		if (arg0 >= 8 && arg0 < any.size() + 8)
		{
			PropertyInfo nfo = any.get(arg0 - 8);
			return nfo.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Extra children are counted after the eight fixed ones, so on output they follow the
		// known elements even if they arrived before them.
		return 8 + any.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = OnvifDeviceIOCapabilities.class;
			info.name = "DeviceIO";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = OnvifDisplayCapabilities.class;
			info.name = "Display";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2)
		{
			info.type = OnvifRecordingCapabilities.class;
			info.name = "Recording";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3)
		{
			info.type = OnvifSearchCapabilities.class;
			info.name = "Search";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 4)
		{
			info.type = OnvifReplayCapabilities.class;
			info.name = "Replay";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 5)
		{
			info.type = OnvifReceiverCapabilities.class;
			info.name = "Receiver";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 6)
		{
			info.type = OnvifAnalyticsDeviceCapabilities.class;
			info.name = "AnalyticsDevice";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 7)
		{
			info.type = OnvifCapabilitiesExtension2.class;
			info.name = "Extensions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Copies name, namespace and type from the stored info, so an extra child goes out under
		// the name and namespace it arrived with; getProperty supplies its value at the same
		// index.
		if (index >= 8 && index < any.size() + 8)
		{
			PropertyInfo nfo = any.get(index - 8);
			info.type = nfo.type;
			info.name = nfo.name;
			info.namespace= nfo.namespace;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
