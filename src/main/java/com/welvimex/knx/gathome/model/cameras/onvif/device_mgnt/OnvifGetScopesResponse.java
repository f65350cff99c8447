/*
 * Turns the scope list of a device-management SOAP reply into a Vector of scope objects that also
 * acts as a KvmSerializable. The response constructor walks the reply children in order and
 * appends one converted element per structured child, so element order follows the reply.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetScopesResponse extends Vector<OnvifScope> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetScopesResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetScopesResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        // A null reply returns early with an empty vector; any other value must be a SoapObject or
        // this cast fails with ClassCastException.
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Only AttributeContainer children are converted; for example, four children of which
            // one is a primitive give a size of three.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifScope) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifScope.class));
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
        info.name = "Scopes";
        info.type = OnvifScope.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
