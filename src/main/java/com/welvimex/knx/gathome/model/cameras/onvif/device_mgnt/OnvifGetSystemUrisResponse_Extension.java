/*
 * Keeps every child of an extension element in a SOAP reply as raw PropertyInfo entries, so
 * unknown content survives without a typed field for each. The response constructor appends one
 * entry per child in reply order. The KvmSerializable methods read those entries back by index, so
 * the serialized output repeats the captured names, types, namespaces and values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifGetSystemUrisResponse_Extension extends AttributeContainer
        implements Serializable, KvmSerializable {
    /**
     * The any.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    /**
     * Default constructor
     */
    public OnvifGetSystemUrisResponse_Extension() {
        super();
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetSystemUrisResponse_Extension(Object o,
                                                OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null) {
            return;
        }
        // The value must be an AttributeContainer or this cast throws ClassCastException; a
        // non-SoapObject container leaves the list empty.
        AttributeContainer inst = (AttributeContainer) o;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Valid indexes run from 0 to any.size() - 1; with three captured children, index 3
        // returns null.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
            PropertyInfo p = any.get(propertyIndex + 0);
            return p.getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count equals the number of captured children, which is zero for an empty or null
        // reply.
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex,
                                @SuppressWarnings("rawtypes") Hashtable ns,
                                PropertyInfo info) {
        // An out-of-range index leaves the caller's info untouched.
        if (propertyIndex >= 0 && propertyIndex < 0 + any.size()) {
            PropertyInfo p = any.get(propertyIndex + 0);
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
        //Don't use
    }
}
