/*
 * Collects the relay output entries of a device-management SOAP reply into a Vector that ksoap2
 * can serialize back out via KvmSerializable. Parsing happens only in the response constructor,
 * which converts each structured child through the envelope. Afterwards the property count is the
 * vector size and each property is the element at that index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetRelayOutputsResponse extends Vector<OnvifRelayOutput> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetRelayOutputsResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetRelayOutputsResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifRelayOutput) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifRelayOutput.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // A null element is reported as SoapPrimitive.NullNilElement rather than null, and an
        // index outside the vector throws ArrayIndexOutOfBoundsException from Vector.get.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ns, PropertyInfo info) {
        // The index is ignored: every element is described with the same name, type and namespace.
        info.name = "RelayOutputs";
        info.type = OnvifRelayOutput.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
