/*
 * Holds a fault that lists unsupported policies as qualified names, on top of the common fault
 * data kept by OnvifBaseFaultType. The parsing constructor first lets the base read the
 * SoapObject. It then appends a QName for each UnsupportedPolicy child and takes that entry out of
 * the inherited any list. The KvmSerializable methods place the base's properties at the low
 * indices and the policy names directly after them, so a writer walks both as one sequence.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.namespace.QName;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifUnsupportedPolicyRequestFaultType extends OnvifBaseFaultType implements Serializable, KvmSerializable {
    public ArrayList<QName> UnsupportedPolicy;

    public OnvifUnsupportedPolicyRequestFaultType() {
        this.UnsupportedPolicy = new ArrayList();
    }

    public OnvifUnsupportedPolicyRequestFaultType(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        super(obj, onvifExtendedSoapSerializationEnvelope);
        this.UnsupportedPolicy = new ArrayList();
        if (obj != null) {
            // Casting to AttributeContainer fails with ClassCastException for any other non-null
            // type; a non-SoapObject container is accepted but contributes no names.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    // Children with other names are left alone; only UnsupportedPolicy elements
                    // are moved into the list.
                    if (propertyInfo.name.equals("UnsupportedPolicy")) {
                        if (this.UnsupportedPolicy == null) {
                            this.UnsupportedPolicy = new ArrayList();
                        }
                        // The QName is made from the value's text form; duplicate elements produce
                        // duplicate entries rather than being merged.
                        this.UnsupportedPolicy.add(new QName(value.toString()));
                        this.any.remove(propertyInfo);
                    }
                }
            }
        }
    }

    @Override // com.welvimex.knx.gathome.model.cameras.onvif.event.OnvifBaseFaultType, org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        int propertyCount = super.getPropertyCount() + 0;
        // Indices below the base count, and those past the end of the list, are delegated to the
        // base; for example base count 4 with one name maps only index 4 to get(0).
        return (i < propertyCount || i >= this.UnsupportedPolicy.size() + propertyCount) ? super.getProperty(i) : this.UnsupportedPolicy.get(i - propertyCount);
    }

    @Override // com.welvimex.knx.gathome.model.cameras.onvif.event.OnvifBaseFaultType, org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return super.getPropertyCount() + this.UnsupportedPolicy.size() + 0;
    }

    @Override // com.welvimex.knx.gathome.model.cameras.onvif.event.OnvifBaseFaultType, org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        int propertyCount = super.getPropertyCount() + 0;
        // The name, string type and namespace are filled first for list indices, and the base's
        // getPropertyInfo is then called for every index.
        if (i >= propertyCount && i <= this.UnsupportedPolicy.size() + propertyCount) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "UnsupportedPolicy";
            propertyInfo.namespace = "http://docs.oasis-open.org/wsn/b-2";
        }
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override // com.welvimex.knx.gathome.model.cameras.onvif.event.OnvifBaseFaultType, org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
