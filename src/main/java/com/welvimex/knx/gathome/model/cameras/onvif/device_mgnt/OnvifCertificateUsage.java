/*
 * Represents a simple-content element: a text value plus an optional Critical attribute. It is not
 * KvmSerializable. Parsing reads the text through the container's toString and reads the attribute
 * by name. getSimpleValue rebuilds a SoapPrimitive carrying the value and, when Critical is
 * non-null, the attribute.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class OnvifCertificateUsage implements Serializable {

    public String value;
    public Boolean Critical;

    public OnvifCertificateUsage() {
        Critical = false;
    }

    /**
     * Critical defaults to false, so an absent attribute reads as false.
     */
    public OnvifCertificateUsage(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        Critical = false;
        if (source == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj != null) {
            // The element's text is taken from the container's toString.
            value = inObj.toString();
        }
        if (inObj.hasAttribute("Critical")) {
            Object obj = inObj.getAttribute("Critical");
            if (obj != null) {
                // Only a case-insensitive "true" makes Critical true; any other attribute text
                // makes it false.
                Critical = new Boolean(obj.toString());
            }
        }
    }

    public Object getSimpleValue() {
        // A null value is written as an empty string rather than left out.
        SoapPrimitive primitive = new SoapPrimitive("http://www.onvif.org/ver10/schema", "value",
                (value != null ? value.toString() : ""));
        if (Critical != null) {
            AttributeInfo attInfo = new AttributeInfo();
            attInfo.setName("Critical");
            attInfo.setValue(Critical);
            // The attribute is added with an empty namespace.
            attInfo.setNamespace("");

            primitive.addAttribute(attInfo);
        }
        return primitive;
    }

}
