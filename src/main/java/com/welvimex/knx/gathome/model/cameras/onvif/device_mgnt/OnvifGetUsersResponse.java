/*
 * Collects the user entries of a device-management SOAP reply into a Vector of user objects that
 * also serves as a KvmSerializable. The response constructor appends one converted element per
 * structured child. The property getters read the vector by index, with the same name, type and
 * namespace for each element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetUsersResponse extends Vector<OnvifUser> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetUsersResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetUsersResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        // A null reply is handled above; anything else must be a SoapObject or this cast throws
        // ClassCastException.
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Children that are not AttributeContainers, such as text values, are left out of the
            // vector.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifUser) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifUser.class));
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
        info.name = "User";
        info.type = OnvifUser.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
