/*
 * Holds a pre-shared key set decoded from a SOAP element and exposes it to ksoap2 as exactly three
 * indexed properties: Key, Passphrase and Extension. The constructor matches children by name,
 * copies the two strings and hands Extension to the envelope for conversion. Children under any
 * other name are not kept, so they are never written back. getProperty and getPropertyInfo must
 * use the same index order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDot11PSKSet extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifDot11PSKSet() { }

	public OnvifDot11PSKSet(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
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
				// If a name occurs more than once, the last occurrence wins because each match
				// overwrites the field.
				if (any.name.equals("Key")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Key = primitive.toString();
						}
					}
					else if (value!= null){
						this.Key = value.toString();
					}
				}
				else if (any.name.equals("Passphrase")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Passphrase = primitive.toString();
						}
					}
					else if (value != null && value instanceof String) {
						this.Passphrase = (String)value;
					}
				}
				else if (any.name.equals("Extension")) 
				{
					Extension = (OnvifDot11PSKSetExtension)envelope.get(value, OnvifDot11PSKSetExtension.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0)
		{
			// Each unset field yields NullSkip instead of null, so index 0 gives NullSkip when no
			// Key was read.
			return this.Key != null ? this.Key : SoapPrimitive.NullSkip;
		}
		if(index == 1)
		{
			return this.Passphrase != null ? this.Passphrase : SoapPrimitive.NullSkip;
		}
		if(index == 2)
		{
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		// Indices outside 0 to 2 have no field and return null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The count stays 3 whichever fields were read, because unset ones are reported as
		// NullSkip.
		return 3;
	}
	
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Key";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Passphrase";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = OnvifDot11PSKSetExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}

	}

	public void setProperty(int index, Object value) {	}

	public String Key;
	public String Passphrase;
	public OnvifDot11PSKSetExtension Extension;
}
