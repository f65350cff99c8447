/*
 * Holds the text of one fault Description element and writes it back as a primitive in the
 * WS-BaseFaults namespace; OnvifBaseFaultType keeps a list of these.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBaseFaultType_Description implements Serializable {

	public String value;
	
	public OnvifBaseFaultType_Description(){}

	public OnvifBaseFaultType_Description(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (source == null) return;
		// A source that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer soapObject = (AttributeContainer)source;
		 
		if (soapObject != null)
			value = soapObject.toString();
		
	}

	public Object getSimpleValue() {
		// A null value is written as an empty string.
		return new SoapPrimitive("http://docs.oasis-open.org/wsrf/bf-2", "value", value != null ? value.toString() : "");
	}
}
