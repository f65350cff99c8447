/*
 * Maps a wide dynamic range setting, a mode plus a float level, between a ksoap2 SOAP tree and
 * Java fields. The two-argument constructor walks the child elements and picks out Mode and Level
 * by name. The KvmSerializable methods write the same two fields back as property 0 (Mode) and
 * property 1 (Level), both in the ONVIF schema namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable{

	/**
	 * These defaults stay in place when the source is null or lacks an element: Mode is OFF and
	 * Level is 0.
	 */
	public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
	public Float Level = (float)0;
	
	public OnvifWideDynamicRange(){}

	public OnvifWideDynamicRange(Object soapObject, OnvifExtendedSoapSerializationEnvelope version)
	{
		if (soapObject == null)
		    return;
		// The cast throws ClassCastException if the source is not an AttributeContainer; a
		// container that is not a SoapObject leaves both defaults untouched.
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
					// The class must match SoapPrimitive exactly; any other value is used only if
					// it is already a converted WideDynamicMode.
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
							// The element text is parsed as a float, so "0.5" gives 0.5f; text
							// that is not a number throws NumberFormatException out of the
							// constructor.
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
			// Mode is sent as its toString text to match STRING_CLASS in getPropertyInfo; NullSkip
			// makes the serializer omit the element when Mode is null.
			return Mode != null ?  Mode.toString() : SoapPrimitive.NullSkip;
		}
		if(propertyIndex == 1)
		{
			// Level is returned as is, with no NullSkip substitution, unlike Mode.
			return Level;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This count must match the indices 0 and 1 handled by getProperty and getPropertyInfo.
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
