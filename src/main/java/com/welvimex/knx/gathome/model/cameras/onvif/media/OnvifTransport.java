/*
 * Maps a transport description between a ksoap2 SOAP tree and a Java object. The parsing
 * constructor reads a Protocol element and an optional nested Tunnel. The KvmSerializable methods
 * then hand the same two fields back to the serializer as properties 0 and 1. Tunnel has this same
 * type, so a chain of transports is parsed and written recursively through the envelope.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTransport extends AttributeContainer implements Serializable,  KvmSerializable{

	/**
	 * Stays UDP when the element is absent, or when its value is neither a SoapPrimitive nor a
	 * TransportProtocol constant.
	 */
	public OnvifEnums.TransportProtocol Protocol = OnvifEnums.TransportProtocol.UDP;
	public OnvifTransport Tunnel;


	@SuppressWarnings("rawtypes")

	public OnvifTransport(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifTransport(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		// Any argument that is not an AttributeContainer throws ClassCastException. A container
		// that is not a SoapObject leaves both fields at their defaults.
		AttributeContainer obj = (AttributeContainer) soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject2 = (SoapObject) obj;
			int propertyCount = soapObject2.getPropertyCount();
			for (int i = 0; i < propertyCount; i++)
			{
				PropertyInfo propertyInfo = soapObject2.getPropertyInfo(i);
				Object value = propertyInfo.getValue();
				if (propertyInfo.name.equals("Protocol"))
				{
					// This matches the exact class, so a subclass of SoapPrimitive falls through
					// to the enum check. The text UDP goes through fromString to give the UDP
					// constant.
					if (value != null && value.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive = (SoapPrimitive) value;
						if (primitive.toString() != null)
						{
							Protocol = OnvifEnums.TransportProtocol.fromString(primitive.toString());
						}
					}
					else if (value != null && value instanceof OnvifEnums.TransportProtocol)
					{
						Protocol = (OnvifEnums.TransportProtocol) value;
					}
				}
				else if (propertyInfo.name.equals("Tunnel"))
				{
					// The envelope builds the nested transport from the child value, and that
					// child can hold its own Tunnel.
					Tunnel = (OnvifTransport) envelope
							.get(value, OnvifTransport.class);

				}

			}


		}
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			// A null field becomes the NullSkip marker so the element is left out, and the enum is
			// written in its string form.
			return Protocol == null ? SoapPrimitive.NullSkip : Protocol.toString();
		}
		if (propertyIndex == 1)
		{
			return Tunnel == null ? SoapPrimitive.NullSkip : Tunnel;
		}

		// Any index other than 0 or 1 yields null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo info)
	{
		// Indices other than 0 and 1 leave info untouched.
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Protocol";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}
		if (propertyIndex == 1)
		{
			info.type = OnvifTransport.class;
			info.name = "Tunnel";
			info.namespace = "http://www.onvif.org/ver10/schema";

		}

	}

	@Override
	public void setProperty(int index, Object arg1)
	{
	}



}
