/*
 * Carries the extension element of the PTZ status filter options. It has no named fields: the
 * constructor copies every child PropertyInfo of a SoapObject source into `any`, in order.
 * getProperty, getPropertyCount and getPropertyInfo then index straight into that list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZStatusFilterOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * The only state here; a null or non-SoapObject source leaves it empty, so getPropertyCount
     * reports 0.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifPTZStatusFilterOptionsExtension() {
    }

    public OnvifPTZStatusFilterOptionsExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                curProperty.getValue();
                // Every child is kept whatever its name, including repeated names, each as its own
                // entry.
                any.add(curProperty);
            }

        }

    }

    @Override
    public Object getProperty(int index) {
        int cnt = 0;
        // With cnt fixed at 0, the index maps directly into `any`: with three stored children,
        // index 2 returns the third child's value, and index 3 returns null.
        if ((index >= cnt) && (index < cnt + this.any.size()))
            return this.any.get(index - cnt + 0).getValue();

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex, Hashtable hashtable, PropertyInfo info) {
        int cnt = 0;
        // Uses the same direct mapping as getProperty, so the name and type reported for an index
        // belong to the value returned for it; an out-of-range index leaves info unchanged.
        if ((propIndex >= cnt) && (propIndex < cnt + this.any.size())) {
            PropertyInfo curProp = this.any.get(propIndex + cnt - 0);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
