/*
 * Maps a backlight-compensation element as a SoapObject with Mode and Level fields, but Level is
 * optional here: it starts as null and is handed out as the NullSkip marker while unset. The
 * constructor fills both fields from child properties matched by name. getProperty and
 * getPropertyInfo must keep the index order 0 = Mode, 1 = Level that the count of 2 assumes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBacklightCompensation20 extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifEnums.BacklightCompensationMode Mode = OnvifEnums.BacklightCompensationMode.OFF;
	/**
	 * Null means no Level was received or assigned; getProperty tests for it.
	 */
	public Float Level = null;

	public OnvifBacklightCompensation20()
	{}

	public OnvifBacklightCompensation20(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// Input that is not an AttributeContainer throws ClassCastException; a non-SoapObject
		// container leaves the defaults.
		AttributeContainer container = (AttributeContainer)soapObject;
		if (!(container instanceof SoapObject))
			return;
		SoapObject j = (SoapObject)container;
		// Unknown child names are skipped, and a repeated name replaces the earlier value.
		for (int i = 0; i < j.getPropertyCount(); i++)
		{
			PropertyInfo info = j.getPropertyInfo(i);
			Object obj = info.getValue();
			if (info.name.equals("Mode"))
			{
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
						// Non-numeric text throws NumberFormatException from the Float constructor
						// and ends this constructor.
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
			return (Level!=null)?Level:SoapPrimitive.NullSkip;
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
