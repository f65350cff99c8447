/*
 * Holds image stabilization settings (a mode, an optional level and an extension) and maps them to
 * and from ksoap2. The constructor reads a SoapObject child by child into the fields by element
 * name. Output uses three fixed slots: 0 is the mode as text, 1 is the level, 2 is the extension.
 * getProperty and getPropertyInfo must keep this order so names line up with values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImageStabilization extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Starts as OFF, so input without a Mode element keeps OFF.
	 */
	public OnvifEnums.ImageStabilizationMode Mode = OnvifEnums.ImageStabilizationMode.OFF;	
	public Float Level;
	public OnvifImageStabilizationExtension Extension;
	
	public OnvifImageStabilization()
	{
		super();
	}

	public OnvifImageStabilization(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		// A null source, or a container that is not a SoapObject, leaves OFF with a null level and
		// extension.
		if(paramObject == null)
			return ;
		
		AttributeContainer soapObject = (AttributeContainer)paramObject;
		if(soapObject instanceof SoapObject)
		{
			SoapObject root = (SoapObject)soapObject;
			
			// Unknown names are skipped; a repeated element overwrites, so the last one wins.
			for(int i = 0, _size = root.getPropertyCount(); i < _size; i++)
			{
				PropertyInfo curProp = root.getPropertyInfo(i);
				Object newInstance = curProp.getValue();	
				if(curProp.name.equals("Mode"))
				{
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							this.Mode = OnvifEnums.ImageStabilizationMode.fromString(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof OnvifEnums.ImageStabilizationMode)
					{
						this.Mode = (OnvifEnums.ImageStabilizationMode) newInstance;
					}
				}
				else if(curProp.name.equals("Level"))
				{
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							// Text such as 2.5 becomes 2.5f; text that is not a number throws
							// NumberFormatException out of the constructor.
							this.Level = new Float(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof Float)
					{
						this.Level = (Float) newInstance;
					}
				}
				else if(curProp.name.equals("Extension"))
				{
					// The envelope converts the child into the extension type, so it must be
					// non-null whenever an Extension element is present.
					this.Extension = (OnvifImageStabilizationExtension) paramEnvelope.get(newInstance, OnvifImageStabilizationExtension.class);
				}
			}
		}
	}
	@Override
	public Object getProperty(int paramInt)
	{
		if(paramInt == 0)
		{
			// The mode goes out as its text form; null fields give NullSkip so the element is left
			// out.
			return (this.Mode == null) ? SoapPrimitive.NullSkip : this.Mode.toString();
		}
		else if(paramInt == 1)
		{
			return (this.Level == null) ? SoapPrimitive.NullSkip : this.Level;
		}
		else if(paramInt == 2)
		{
			return (this.Extension == null) ? SoapPrimitive.NullSkip : this.Extension;
		}
		else
		{
			return null;	
		}
	}
	
	@Override
	public int getPropertyCount()
	{
		return 3;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
	{
		if(paramInt == 0)
		{
			// Declared as a string to match the text that getProperty returns for slot 0.
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Mode";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 1)
		{
			paramPropertyInfo.type = Float.class;
			paramPropertyInfo.name = "Level";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 2)
		{
			paramPropertyInfo.type = OnvifImageStabilizationExtension.class;
			paramPropertyInfo.name = "Extension";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
