/*
 * Wraps the text of an OSD reference token. The constructor stores the node's toString text, and
 * getSimpleValue turns that text back into a SoapPrimitive named value for writing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDReference extends Object
        implements java.io.Serializable
{

    public String value;

    public OnvifOSDReference()
    {
        super();
    }

	public OnvifOSDReference(Object componentSoap, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        if (componentSoap == null)
			return;

		AttributeContainer obj = (AttributeContainer)componentSoap;
		if (obj != null)
		{
			this.value = obj.toString();
		}
    }

    public Object getSimpleValue()
    {
    	String v = value;
    	// A null value is written as an empty string rather than left out.
    	return new SoapPrimitive("http://www.onvif.org/ver10/schema", "value", v != null ? v.toString() : "");
    }
}
