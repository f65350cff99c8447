/*
 * Holds a wireless security configuration decoded from a SOAP element and exposes it to ksoap2 as
 * five fixed indexed properties: Mode, Algorithm, PSK, Dot1X and Extension, in that order. The
 * constructor matches children by name and converts the two enums from element text with
 * fromString. It copies Dot1X as a string and passes PSK and Extension to the envelope with their
 * target classes. Children with any other name are dropped, and a null result leaves Mode at None
 * and the other fields null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDot11SecurityConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifDot11SecurityConfiguration() { }

	public OnvifDot11SecurityConfiguration(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (result == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)result;
		if (soapObject instanceof SoapObject)
		{
			SoapObject soapRoot = (SoapObject)soapObject;
			int anyCount = soapRoot.getPropertyCount();
			for(int i = 0; i < anyCount; ++i)
			{
				PropertyInfo any = soapRoot.getPropertyInfo(i);
				Object value = any.getValue();
				if (any.name.equals("Mode")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							// The element text is mapped through fromString, while an enum value
							// the envelope has already decoded is taken as it is.
							this.Mode = OnvifEnums.Dot11SecurityMode.fromString(primitive.toString());
						}
					}
					else if (value != null && value instanceof OnvifEnums.Dot11SecurityMode) {
						this.Mode = (OnvifEnums.Dot11SecurityMode)value;
					}
				}
				else if (any.name.equals("Algorithm")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Algorithm = OnvifEnums.Dot11Cipher.fromString(primitive.toString());
						}
					}
					else if (value != null && value instanceof OnvifEnums.Dot11Cipher) {
						this.Algorithm = (OnvifEnums.Dot11Cipher)value;
					}
				}
				else if (any.name.equals("PSK")) 
				{
					// The envelope converts the nested key set, and the cast requires its result
					// to be an OnvifDot11PSKSet.
					PSK = (OnvifDot11PSKSet)envelope.get(value, OnvifDot11PSKSet.class);
				}
				else if (any.name.equals("Dot1X")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Dot1X = primitive.toString();
						}
					}
					else if (value != null && value instanceof String) {
						this.Dot1X = (String)value;
					}
				}
				else if (any.name.equals("Extension")) 
				{
					Extension = (OnvifDot11SecurityConfigurationExtension)envelope.get(value, OnvifDot11SecurityConfigurationExtension.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0)
		{
			// Enums are written with toString, and each unset field returns NullSkip in place of
			// null. Any index past 4 returns null.
			return this.Mode != null ? this.Mode.toString() : SoapPrimitive.NullSkip;
		}
		if(index == 1)
		{
			return this.Algorithm != null ? this.Algorithm.toString() : SoapPrimitive.NullSkip;
		}
		if(index == 2)
		{
			return this.PSK != null ? this.PSK : SoapPrimitive.NullSkip;
		}
		if(index == 3)
		{
			return this.Dot1X != null ? this.Dot1X : SoapPrimitive.NullSkip;
		}
		if(index == 4)
		{
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The count stays 5 whichever fields were read, since unset ones come back as NullSkip.
		return 5;
	}
	
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Algorithm";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			// Nested types report their own class as the type so they are serialized as complex
			// objects. The enums are declared as strings to match the toString values that
			// getProperty returns.
			info.type = OnvifDot11PSKSet.class;
			info.name = "PSK";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Dot1X";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 4) {
			info.type = OnvifDot11SecurityConfigurationExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

	}

	public void setProperty(int index, Object value) {	}

	public OnvifEnums.Dot11SecurityMode Mode = OnvifEnums.Dot11SecurityMode.None;
	public OnvifEnums.Dot11Cipher Algorithm;
	public OnvifDot11PSKSet PSK;
	public String Dot1X;
	public OnvifDot11SecurityConfigurationExtension Extension;
}
