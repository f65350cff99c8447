/*
 * Keeps the open-ended extension of a preset-tour status by saving each child element of the
 * source as a raw PropertyInfo, in order, and exposing them unchanged for serialization.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourStatusExtension extends AttributeContainer implements Serializable , KvmSerializable
{
    /**
     * One entry per child element; getPropertyCount returns the list size, and index i in the
     * other methods refers to entry i.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifPTZPresetTourStatusExtension() { }

    /**
     * A null or non-SoapObject source yields an extension with no entries.
     */
    public OnvifPTZPresetTourStatusExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        AttributeContainer inst = (AttributeContainer)source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i0);
                propertyInfo.getValue();
                any.add(propertyInfo);
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return (any.size() + 0);
    }

    @Override
    public Object getProperty(int index) {
        // Out-of-range indexes return null rather than throwing.
        if(index >= 0 && index < any.size() + 0)
            return any.get(index + 0).getValue();

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied; for an index outside the list, info is left
        // unchanged.
        if(index >= 0 && index < any.size() + 0)
        {
            PropertyInfo pi = any.get(index + 0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }
}
