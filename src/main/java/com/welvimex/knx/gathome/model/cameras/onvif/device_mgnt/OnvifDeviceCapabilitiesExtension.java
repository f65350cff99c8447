/*
 * Keeps each child of a device capabilities extension as a raw PropertyInfo, in the order
 * received, so extension content with no fixed schema can be read and written back. The list any
 * is the single source for both parsing and the KvmSerializable index view, and the count is
 * always its size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDeviceCapabilitiesExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList< PropertyInfo>();

    public OnvifDeviceCapabilitiesExtension(){}

    public OnvifDeviceCapabilitiesExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramSoapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                // Storing the whole PropertyInfo keeps the child's name, namespace, type and value
                // together for later serialization.
                this.any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // No fixed properties precede the list, so property index i is element i of any; an index
        // outside the list gives null.
        if ((index >= 0) && (index < this.any.size() + 0)) {
            return this.any.get(index + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount(){
        return this.any.size()+0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // For an index outside the list, info is left as the caller passed it.
        if ((index >= 0) && (index < this.any.size() + 0)) {
            PropertyInfo source = this.any.get(index + 0);
            info.type = source.type;
            info.name = source.name;
            info.namespace = source.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
