/*
 * Event filter type that adds no elements of its own: parsing, the property count, and per-index
 * values and metadata all come from OnvifFilterType, so its index layout is exactly the parent's.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OnvifEventFilter extends OnvifFilterType implements Serializable, KvmSerializable {
    public OnvifEventFilter() {
        super();
    }

    public OnvifEventFilter(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The parent constructor reads the whole source object, including the null case, before
        // the check here runs.
        super(o, envelope);
        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;
    }

    @Override
    public Object getProperty(int index) {
        int cnt = super.getPropertyCount();

        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // No own properties are added on top of the parent's count.
        return 0 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int cnt = super.getPropertyCount();

        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
