/*
 * Represents a list of CA certificates as a Vector of certificate objects that also serializes
 * itself through ksoap2. Parsing converts each structured child of the incoming SoapObject with
 * the envelope. On output every element is written as a CACertificate in the device service
 * namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class OnvifLoadCACertificates extends Vector<OnvifCertificate> implements KvmSerializable {
	
	public OnvifLoadCACertificates(){}
	
	public OnvifLoadCACertificates (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		// The input must be a SoapObject, otherwise the cast throws ClassCastException. Children
		// that are null or not AttributeContainers are skipped.
		SoapObject soapObject = (SoapObject)objSoap;
		
		int j = soapObject.getPropertyCount();
		for(int i=0; i<j; i++){
			 
			Object slejt = soapObject.getProperty(i);
			if(slejt!=null&&slejt instanceof AttributeContainer){
			 
				add((OnvifCertificate)envelope.get((AttributeContainer)soapObject.getProperty(i) , OnvifCertificate.class));
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// A null entry is written as a nil element rather than skipped. An index past the end
		// makes Vector.get throw ArrayIndexOutOfBoundsException.
		return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// The same name, type and namespace are given for every index, because every element of
		// the list is a certificate.
		info.name = "CACertificate";
		info.type = OnvifCertificate.class;
		info.namespace = "http://www.onvif.org/ver10/device/wsdl";
	}
	
	@Override
	public void setProperty(int index, Object value) {
	};
}
