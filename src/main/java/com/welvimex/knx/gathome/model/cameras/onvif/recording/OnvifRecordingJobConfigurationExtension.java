/*
 * Holds the open-ended extension content of a job configuration. The parsing constructor copies
 * every child PropertyInfo into any, in document order, without looking at names. The index
 * methods replay those entries one for one: the count equals any.size() and indexes run from 0 to
 * size − 1. setProperty ignores writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRecordingJobConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifRecordingJobConfigurationExtension() {
    }

    public OnvifRecordingJobConfigurationExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope SoapSerializationEnvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) paramObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Get any property
            {
                for (int i = 0; i < size; i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    // The value read here is discarded; the entry itself is stored, and its value
                    // is read again later through getProperty.
                    info.getValue();
                    any.add(info);
                }

                return;
            }
        }

        return;
    }

    @Override
    public Object getProperty(int index) {
        // A negative index or one at or past any.size() returns null.
        if (index >= 0 && index < 0 + any.size()) {
            return any.get(index + 0).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Out-of-range indexes leave info untouched.
        if (index >= 0 && index < 0 + any.size()) {
            PropertyInfo obj = any.get(index + 0);

            info.type = obj.type;
            info.name = obj.name;
            info.namespace = obj.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
