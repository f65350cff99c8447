/*
 * Holds the open-ended extension content of a job source. The parsing constructor keeps every
 * child PropertyInfo in any, in document order, whatever its name. The three index methods expose
 * those entries one for one, from index 0 to any.size() − 1, so unknown elements go back out under
 * their original name and namespace. setProperty ignores writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRecordingJobSourceExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifRecordingJobSourceExtension() {
    }

    public OnvifRecordingJobSourceExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope SoapSerializationEnvelope) {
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
                    // The value read here is discarded; the whole entry is kept so its value is
                    // available to getProperty later.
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
        // With three stored entries, indexes 0 to 2 return their values; 3 or a negative index
        // returns null.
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
        // An index outside the stored range leaves info as the caller passed it.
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
