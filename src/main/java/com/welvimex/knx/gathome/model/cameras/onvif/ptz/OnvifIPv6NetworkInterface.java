/*
 * Pairs an IPv6 enabled flag with an IPv6 configuration and maps them to and from ksoap2. The
 * constructor reads Enabled from text or a Boolean and asks the envelope to build the Config child
 * as an OnvifIPv6Configuration. Output uses two fixed slots, 0 for Enabled and 1 for Config, and
 * getProperty and getPropertyInfo keep that order so names line up with values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPv6NetworkInterface extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Starts false, so input without an Enabled element reads as disabled, and slot 0 has a value
	 * to write.
	 */
	public Boolean Enabled = false;	
	public OnvifIPv6Configuration Config;
	
	public OnvifIPv6NetworkInterface()
	{
		super();
	}

	public OnvifIPv6NetworkInterface(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		// A null source, or a container that is not a SoapObject, keeps Enabled false and Config
		// null.
		if(paramObject == null)
			return ;
		
		AttributeContainer soapObject = (AttributeContainer)paramObject;
		if(soapObject instanceof SoapObject)
		{
			SoapObject root = (SoapObject)soapObject;
			
			for(int i = 0, _size = root.getPropertyCount(); i < _size; i++)
			{
				PropertyInfo curProp = root.getPropertyInfo(i);
				Object newInstance = curProp.getValue();	
				// Children are matched by name; unknown ones are ignored, and a repeated element
				// overwrites, so the last one wins.
				if(curProp.name.equals("Enabled"))
				{
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							// Only the text true, in any case, gives true; any other text gives
							// false.
							this.Enabled = new Boolean(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof Boolean)
					{
						this.Enabled = (Boolean) newInstance;
					}
				}
				else if(curProp.name.equals("Config"))
				{
					// The envelope does the conversion, so it must be non-null whenever a Config
					// element is present.
					this.Config = (OnvifIPv6Configuration) paramEnvelope.get(newInstance, OnvifIPv6Configuration.class);
				}
			}
		}
	}
	@Override
	public Object getProperty(int paramInt)
	{
		if(paramInt == 0)
		{
			return this.Enabled;
		}
		else if(paramInt == 1)
		{
			// A missing Config is left out of the output rather than written empty.
			return (this.Config == null) ? SoapPrimitive.NullSkip : this.Config;
		}
		else
		{
			return null;	
		}
	}
	
	@Override
	public int getPropertyCount()
	{
		return 2;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
	{
		if(paramInt == 0)
		{
			paramPropertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			paramPropertyInfo.name = "Enabled";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 1)
		{
			paramPropertyInfo.type = OnvifIPv6Configuration.class;
			paramPropertyInfo.name = "Config";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
