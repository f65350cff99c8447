/*
 * Converts a SOAP element's children into OnvifDot11AvailableNetworks entries and serializes them
 * back as repeated Networks elements. The parsing constructor appends the entries in document
 * order, converting each child with the envelope's get. The list then acts as its own property
 * table: the count is its size and index i is entry i.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifScanAvailableDot11NetworksResponse extends Vector<OnvifDot11AvailableNetworks> implements KvmSerializable {

	//
	// constructors
	//
	public OnvifScanAvailableDot11NetworksResponse(){
	}
	public OnvifScanAvailableDot11NetworksResponse(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		super();
		if (soapObject == null)
			return;
		// A non-null argument that is not a SoapObject makes this cast throw.
		SoapObject soap = (SoapObject)soapObject;
		int cnt = soap.getPropertyCount();
		for (int i=0; i<cnt; i++) {
			Object property = soap.getProperty(i);
			// Children that are null or are not AttributeContainer instances are dropped, so e.g.
			// five children with one plain value give four entries.
			if (property != null && property instanceof AttributeContainer){
				add( (OnvifDot11AvailableNetworks)OnvifExtendedSoapSerializationEnvelope.get((AttributeContainer)soap.getProperty(i), OnvifDot11AvailableNetworks.class));
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		// A null entry is sent as a nil element rather than left out.
		return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
	}
	@Override
	public int getPropertyCount() {
		return size();
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored: every entry is described as a Networks element of the same type
		// and namespace.
		info.name= "Networks";
		info.type= OnvifDot11AvailableNetworks.class;		
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
