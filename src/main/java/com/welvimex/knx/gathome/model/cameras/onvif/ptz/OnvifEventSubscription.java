/*
 * Represents an ONVIF event subscription as a ksoap2 serializable object. The constructor walks a
 * parsed SOAP object's children, building the Filter and SubscriptionPolicy fields through the
 * envelope and keeping any other child in the any list. The KvmSerializable methods expose the two
 * fields at indexes 0 and 1 and the kept children from index 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifEventSubscription extends AttributeContainer implements Serializable,
        KvmSerializable {
    public OnvifFilterType Filter;
    public OnvifEventSubscription_SubscriptionPolicy SubscriptionPolicy;
    /**
     * Children that are not recognised, stored with name, namespace and type so getPropertyInfo
     * can describe them again.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifEventSubscription() {
        super();
    }

    /**
     * With a null source, or one that is not a SoapObject, both fields stay null and any stays
     * empty.
     */
    public OnvifEventSubscription(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;
        if (soapObject instanceof SoapObject) {
            SoapObject sp = (SoapObject) soapObject;
            int count = sp.getPropertyCount();

            for (int i = 0; i < count; i++) {
                PropertyInfo info = sp.getPropertyInfo(i);
                Object value = info.getValue();
                if (info.name.equals("Filter")) {
                    // The envelope turns the raw child value into the declared type, and a
                    // repeated Filter element overwrites the earlier one.
                    this.Filter = (OnvifFilterType) envelope.get(value, OnvifFilterType.class);
                } else if (info.name.equals("SubscriptionPolicy")) {
                    this.SubscriptionPolicy = (OnvifEventSubscription_SubscriptionPolicy) envelope.get(value, OnvifEventSubscription_SubscriptionPolicy.class);
                } else {
                    this.any.add(info);
                }
            }
        }
    }


    @Override
    public Object getProperty(int index) {
        // A missing field is returned as the SoapPrimitive.NullSkip marker rather than null, so
        // the count stays at 2 plus the extras while an unset element is marked as one to skip.
        if (index == 0)
            return this.Filter == null ? SoapPrimitive.NullSkip : this.Filter;
        if (index == 1)
            return this.SubscriptionPolicy == null ? SoapPrimitive.NullSkip : this.SubscriptionPolicy;
        // For example, with one extra child the count is 3 and index 2 reads any.get(0), while
        // indexes past that return null.
        if (index >= 2 && index < any.size() + 2)
            return any.get(index - 2).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifFilterType.class;
            info.name = "Filter";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifEventSubscription_SubscriptionPolicy.class;
            info.name = "SubscriptionPolicy";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Indexes outside the range leave info unchanged, so callers should stay below
        // getPropertyCount.
        if (index >= 2 && index < any.size() + 2) {
            info.type = any.get(index - 2).type;
            info.name = any.get(index - 2).name;
            info.namespace = any.get(index - 2).namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
