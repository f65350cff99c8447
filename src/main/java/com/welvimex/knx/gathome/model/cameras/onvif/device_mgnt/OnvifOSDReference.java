/*
 * Wraps an ONVIF OSDReference as one text value, without KvmSerializable. The constructor stores
 * the input's toString form, and getSimpleValue rebuilds a SoapPrimitive named value in the ONVIF
 * schema namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDReference implements Serializable {

    public String value;

    public OnvifOSDReference()
    {
    }

    public OnvifOSDReference(Object assign, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (assign == null) {
            return;
        }

        AttributeContainer container = (AttributeContainer)assign;
        if (container != null) {
            value = container.toString();
        }
    }

    public Object getSimpleValue()
    {
        // A null value is sent as an empty string rather than being left out.
        return new SoapPrimitive("http://www.onvif.org/ver10/schema", "value", value!=null?value.toString():"");
    }
}
