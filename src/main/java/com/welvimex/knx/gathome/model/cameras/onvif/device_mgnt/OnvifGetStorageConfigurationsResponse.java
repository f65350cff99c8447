/*
 * Gathers the storage configuration entries of a device-management SOAP reply into a Vector that
 * doubles as a KvmSerializable. Its response constructor converts each structured child through
 * the envelope in reply order. The KvmSerializable getters read straight from the vector, so
 * anything added later through Vector methods is also exposed.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetStorageConfigurationsResponse extends Vector<OnvifStorageConfiguration> implements KvmSerializable {

    /**
     * Default constructor
     */
    public OnvifGetStorageConfigurationsResponse() {
    }

    /**
     * Constructor with a response
     *
     * @param o            the response
     * @param envelope     The envelope
     */
    public OnvifGetStorageConfigurationsResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        // A null reply returns early, leaving the vector empty; otherwise the reply has to be a
        // SoapObject or the cast throws ClassCastException.
        SoapObject soapObject = (SoapObject) o;
        int size = soapObject.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object obj = soapObject.getProperty(i);
            // Text or null children are skipped; two children, one of them null, give one element.
            if (obj != null && obj instanceof AttributeContainer) {
                add((OnvifStorageConfiguration) envelope.get(((AttributeContainer) soapObject.getProperty(i)), OnvifStorageConfiguration.class));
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
        info.name = "StorageConfigurations";
        info.type = OnvifStorageConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/device/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
        //Don't use
    }
}
