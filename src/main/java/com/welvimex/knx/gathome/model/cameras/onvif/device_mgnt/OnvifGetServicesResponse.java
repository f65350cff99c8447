/*
 * Parses the service list of a device-management SOAP reply into a Vector of service objects
 * usable as a KvmSerializable. Elements come only from the response constructor, which hands each
 * structured child to the envelope for conversion. The property methods then mirror the vector,
 * with the count equal to its size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetServicesResponse extends Vector<OnvifService> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetServicesResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetServicesResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Non-AttributeContainer children are dropped, so the vector can be shorter than the
            // reply's property count.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifService) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifService.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Null elements come back as SoapPrimitive.NullNilElement, never as null.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ns, PropertyInfo info) {
        // Each element, whatever its index, is described under the same name, type and namespace.
        info.name = "Service";
        info.type = OnvifService.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
