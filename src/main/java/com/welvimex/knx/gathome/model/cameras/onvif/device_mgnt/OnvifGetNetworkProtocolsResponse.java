/*
 * Holds the network protocol entries from a device-management SOAP reply as a Vector that ksoap2
 * can also serialize through KvmSerializable. The response constructor reads the reply's children
 * once and turns each structured child into an element through the envelope. The KvmSerializable
 * methods then expose those elements by position.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetNetworkProtocolsResponse extends Vector<OnvifNetworkProtocol> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetNetworkProtocolsResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetNetworkProtocolsResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        // The reply must be a SoapObject, otherwise this cast throws ClassCastException.
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Children that are not AttributeContainers, such as plain text values, are skipped,
            // so a reply with three children, one of them text, yields two elements.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifNetworkProtocol) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifNetworkProtocol.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ns, PropertyInfo info) {
        info.name = "NetworkProtocols";
        info.type = OnvifNetworkProtocol.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
