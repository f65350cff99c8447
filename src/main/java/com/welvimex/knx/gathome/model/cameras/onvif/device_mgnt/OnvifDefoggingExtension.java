/*
 * Keeps every child of an extension element as a raw PropertyInfo, in document order, so content
 * with no fixed schema can be read and written back. The list any drives both reading and the
 * KvmSerializable index view, whose count always equals its size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDefoggingExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList< PropertyInfo>();


    public OnvifDefoggingExtension() {
    }

    public OnvifDefoggingExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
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

                // Each child is stored as its own PropertyInfo, so its name, namespace, type and
                // value all travel together.
                this.any.add(info);

            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // No fixed properties come before the list, so property index i is element i of any;
        // indexes outside the list give null.
        if ((index >= 0) && (index < this.any.size() + 0)) {
            return this.any.get(index + 0).getValue();
        }
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // An index outside the list leaves info unchanged.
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
