/*
 * Maps a WS-Addressing endpoint reference, made of an address, optional reference parameters and
 * metadata, between ksoap2 objects and typed fields. The parsing constructor converts each known
 * child through the envelope into its own type and keeps unknown ones in any. The KvmSerializable
 * methods write them back in a fixed order: address, parameters and metadata at indexes 0 to 2,
 * extra children from index 3, and the three fixed fields in the W3C addressing namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifEndpointReferenceType extends AttributeContainer implements Serializable, KvmSerializable
{
 	public OnvifAttributedURIType Address;
 	public OnvifReferenceParametersType ReferenceParameters;
 	public OnvifMetadataType Metadata;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifEndpointReferenceType() { }

	public OnvifEndpointReferenceType(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)o;
		if (soapObject instanceof SoapObject) {
			SoapObject soapSubObject = (SoapObject)soapObject;
			int soapSubObjectCount = soapSubObject.getPropertyCount();
			for (int i = 0; i < soapSubObjectCount; i++) {
				PropertyInfo p = soapSubObject.getPropertyInfo(i);
				Object innerObject = p.getValue();
				if (p.name.equals("Address")) {
					// Address is filled only when the child value is a SoapPrimitive; a null or
					// structured value leaves Address null.
					if (innerObject != null && innerObject.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j =(SoapPrimitive) innerObject;
						if(j.toString()!=null) {
							this.Address = (OnvifAttributedURIType)envelope.get(j, OnvifAttributedURIType.class);
						}
					} 
				} else if (p.name.equals("ReferenceParameters")) {
					this.ReferenceParameters = (OnvifReferenceParametersType)envelope.get(innerObject, OnvifReferenceParametersType.class);
				} else if (p.name.equals("Metadata")) {
					this.Metadata = (OnvifMetadataType)envelope.get(innerObject, OnvifMetadataType.class);
				} else {
					// Children with any other name are kept whole, with their own name and
					// namespace, for getPropertyInfo to reuse.
					this.any.add(p);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex==0) {
			// The address is written as its simple value rather than as the wrapper object, and an
			// unset address yields null.
			return this.Address != null ? this.Address.getSimpleValue() : null;
		}
		if (propertyIndex==1) {
			// ReferenceParameters is the only field here that uses NullSkip; unset Metadata is
			// returned as plain null.
			return this.ReferenceParameters != null ? this.ReferenceParameters : SoapPrimitive.NullSkip;
		}
		if (propertyIndex==2) {
			return this.Metadata;
		}
		// Example: with one unknown child the count is 4 and index 3 returns its value.
		if (propertyIndex >= 3 && propertyIndex < 3 + this.any.size()) {
			return this.any.get(propertyIndex - 3).getValue();
		}
		return null;
	}

	public int getPropertyCount() {
		return 3 + this.any.size();
	}

	public void setProperty(int arg0, Object arg1) {}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex==0)
		{
			info.type = OnvifAttributedURIType.class;
			info.name = "Address";
			info.namespace= "http://www.w3.org/2005/08/addressing";
		}
		if (propertyIndex==1)
		{
			info.type = OnvifReferenceParametersType.class;
			info.name = "ReferenceParameters";
			info.namespace= "http://www.w3.org/2005/08/addressing";
		}
		if (propertyIndex==2)
		{
			info.type = OnvifMetadataType.class;
			info.name = "Metadata";
			info.namespace= "http://www.w3.org/2005/08/addressing";
		}
		if (propertyIndex >= 3 && propertyIndex < 3 + this.any.size()) {
			PropertyInfo pi = this.any.get(propertyIndex - 3);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
}
