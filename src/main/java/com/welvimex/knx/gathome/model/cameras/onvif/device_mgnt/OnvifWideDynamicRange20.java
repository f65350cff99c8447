/*
 * Maps a wide dynamic range setting, a mode plus a float level, between a ksoap2 SOAP tree and
 * Java fields, reading children by name in the constructor and writing them back as properties 0
 * and 1. It has the same layout as OnvifWideDynamicRange, except that Level starts as null and a
 * null Level is omitted on output, so an absent level survives a read and write round trip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange20 extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable{

	public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
	/**
	 * Null until a Level element is read; getProperty relies on that to leave the element out.
	 */
	public Float Level;
	
	public OnvifWideDynamicRange20(){}

	public OnvifWideDynamicRange20(Object soapObject, OnvifExtendedSoapSerializationEnvelope version)
	{
		if (soapObject == null)
		    return;
		// The cast throws ClassCastException for a source that is not an AttributeContainer; a
		// container that is not a SoapObject keeps the defaults.
		AttributeContainer oinfo = (AttributeContainer)soapObject;
		if (oinfo instanceof SoapObject)
		{
			SoapObject soap = (SoapObject)oinfo;
			int size = soap.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info = soap.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("Mode"))
				{
					// The class must match SoapPrimitive exactly; any other non-null value is used
					// only if it is already the enum type.
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if (j.toString() != null)
						{
							this.Mode = OnvifEnums.WideDynamicMode.fromString(j.toString());
						}
					}else if (obj!= null && obj instanceof OnvifEnums.WideDynamicMode){
						Mode = (OnvifEnums.WideDynamicMode) obj;
					}
				}
				else if (info.name.equals("Level"))
				{
					if (obj!= null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if (j.toString() != null)
						{
							// Non-numeric text throws NumberFormatException from the constructor;
							// for example "1.0" gives 1.0f.
							this.Level = new Float(j.toString());
						}
					}else if (obj!= null && obj instanceof Float){
						Level = (Float) obj;
					}
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex == 0)
		{
			// The text form matches the STRING_CLASS type declared for index 0.
			return Mode != null ?  Mode.toString() : SoapPrimitive.NullSkip;
		}
		if(propertyIndex == 1)
		{
			// NullSkip tells the serializer to omit Level when none was read or set.
			return Level != null ? Level :  SoapPrimitive.NullSkip ;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This count must match the two indices handled by getProperty and getPropertyInfo.
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if(propertyIndex ==0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace= "http://www.onvif.org/ver10/schema";

		}
		if(propertyIndex ==1)
		{
			info.type = Float.class;
			info.name = "Level";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}

	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
