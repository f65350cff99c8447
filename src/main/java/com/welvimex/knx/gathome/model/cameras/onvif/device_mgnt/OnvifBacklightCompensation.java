/*
 * Maps a backlight-compensation element between a ksoap2 SoapObject and two typed fields, Mode and
 * Level. The constructor walks the incoming child properties once and picks fields by name. The
 * KvmSerializable methods give the same fields back by index: getProperty and getPropertyInfo
 * share the order 0 = Mode, 1 = Level, and getPropertyCount fixes the count at 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifEnums.BacklightCompensationMode 	Mode = OnvifEnums.BacklightCompensationMode.OFF;
	/**
	 * Starts at 0f, so Level stays non-null unless a null is assigned, and getProperty hands it
	 * out without a check.
	 */
	public Float 									Level = 0f;

	public OnvifBacklightCompensation()
	{}

	public OnvifBacklightCompensation(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// Input that is not an AttributeContainer throws ClassCastException here; an
		// AttributeContainer that is not a SoapObject keeps both defaults.
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		// Children with other names are ignored, and a repeated name overwrites the earlier value,
		// so the last Mode or Level wins.
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("Mode"))
			{
				// getClass().equals matches SoapPrimitive exactly, so a SoapPrimitive subclass
				// falls to the instanceof branch instead.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j2 = (SoapPrimitive) obj;
					if(j2.toString() != null)
					{
						Mode = OnvifEnums.BacklightCompensationMode.fromString(j2.toString());
					}
				}
				else if(obj != null && obj instanceof OnvifEnums.BacklightCompensationMode){
					Mode = (OnvifEnums.BacklightCompensationMode)obj;
				}
			}
			else if (info.name.equals("Level"))
			{
				if (obj != null && obj.getClass().equals(SoapPrimitive.class))
				{
					SoapPrimitive j2 = (SoapPrimitive) obj;
					if(j2.toString() != null)
					{
						// Text "12.5" gives 12.5f; non-numeric text makes the Float constructor
						// throw NumberFormatException out of this constructor.
						Level = new Float(j2.toString());
					}
				}
				else if(obj != null && obj instanceof Float){
					Level = (Float)obj;
				}
			}
		}
	}
	@Override
	public Object getProperty(int arg0) {
		if (arg0 == 0)
			return (Mode!=null)?Mode.toString():SoapPrimitive.NullSkip;
		if (arg0 == 1)
			return Level;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = Float.class;
			info.name = "Level";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
