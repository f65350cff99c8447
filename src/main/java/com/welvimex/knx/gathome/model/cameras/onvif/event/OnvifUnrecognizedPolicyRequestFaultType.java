/*
 * Holds a fault that carries a list of qualified policy names under UnrecognizedPolicy, read from
 * a ksoap2 SoapObject and written back through KvmSerializable. The parsing constructor lets
 * OnvifBaseFaultType read its part first, then collects each matching child element and drops it
 * from the inherited any list. For writing, the base's properties come first and the policy names
 * follow them, so each index method offsets by super.getPropertyCount().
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

public class OnvifUnrecognizedPolicyRequestFaultType extends OnvifBaseFaultType implements Serializable, KvmSerializable {
    public ArrayList<QName> UnrecognizedPolicy;

    public OnvifUnrecognizedPolicyRequestFaultType() {
        this.UnrecognizedPolicy = new ArrayList();
    }

    public OnvifUnrecognizedPolicyRequestFaultType(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        super(obj, onvifExtendedSoapSerializationEnvelope);
        this.UnrecognizedPolicy = new ArrayList();
        if (obj != null) {
            // A non-null argument that is not an AttributeContainer throws ClassCastException
            // here; a container that is not a SoapObject leaves the list empty.
            Object container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    Object value = propertyInfo.getValue();
                    if (propertyInfo.name.equals("UnrecognizedPolicy")) {
                        if (this.UnrecognizedPolicy == null) {
                            this.UnrecognizedPolicy = new ArrayList();
                        }
                        // Each matching element adds one QName built from the value's text, so
                        // repeated elements keep document order; a null value throws
                        // NullPointerException.
                        this.UnrecognizedPolicy.add(new QName(value.toString()));
                        // The matched PropertyInfo is removed from the any list that the base
                        // constructor already had the chance to fill.
                        this.any.remove(propertyInfo);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        int propertyCount = super.getPropertyCount() + 0;
        // With 3 base properties and 2 names, index 3 gives get(0) and 4 gives get(1), while 2 or
        // 5 go to the base.
        return (i < propertyCount || i >= this.UnrecognizedPolicy.size() + propertyCount) ? super.getProperty(i) : this.UnrecognizedPolicy.get(i - propertyCount);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + this.UnrecognizedPolicy.size() + 0;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        int propertyCount = super.getPropertyCount() + 0;
        if (i >= propertyCount && i <= this.UnrecognizedPolicy.size() + propertyCount) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "UnrecognizedPolicy";
            propertyInfo.namespace = "http://docs.oasis-open.org/wsn/b-2";
        }
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
