/*
 * Holds one text value taken from a WS-Addressing URI element and turns it back into a SOAP
 * primitive for output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAttributedURIType implements Serializable {

	public String value;
	
	public OnvifAttributedURIType(){}

	public OnvifAttributedURIType(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (source == null) return;
		AttributeContainer soapObject = (AttributeContainer)source;
		// The value is the container's toString text; a source that is not an AttributeContainer
		// throws ClassCastException on the cast above.
		if (soapObject != null)
			value = soapObject.toString();
	}

	public Object getSimpleValue() {
		// A null value is written as an empty string rather than omitted.
		return new SoapPrimitive("http://www.w3.org/2005/08/addressing", "value", value != null ? value.toString() : "");
	}
}
