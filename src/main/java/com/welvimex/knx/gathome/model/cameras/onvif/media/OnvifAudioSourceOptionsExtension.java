/*
 * Keeps the open-ended content of an ONVIF audio source options extension as raw ksoap2
 * PropertyInfo entries, without interpreting any child. The constructor stores each child of the
 * incoming SoapObject. The getters replay those entries by index, returning each one's value along
 * with its original name, type and namespace, so the element can be written back out as it was
 * received.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAudioSourceOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifAudioSourceOptionsExtension() {

    }

    /**
     * A null envelope gives an empty list. Children of a SoapObject are kept in document order,
     * whatever their names.
     */
    public OnvifAudioSourceOptionsExtension(final Object envelope,
            final OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (envelope == null) {
            return;
        }
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                final PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(final int index) {
        // The index maps straight onto the list. Negative or too-large indices return null.
        if (index >= 0 && index < 0 + any.size()) {
            return any.get(index + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        return 0 + any.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
        // Name, type and namespace are copied from the stored entry, so each child is described
        // exactly as it was read.
        if (index >= 0 && index < 0 + any.size()) {
            final PropertyInfo pi = any.get(index + 0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
