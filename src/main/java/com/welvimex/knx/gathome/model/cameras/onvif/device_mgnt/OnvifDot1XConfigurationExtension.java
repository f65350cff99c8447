/*
 * Keeps the open-ended extension of an 802.1X configuration as raw child entries, so unknown
 * content survives a read and write through ksoap2. The constructor fills the any list, and the
 * three KvmSerializable accessors index straight into it with no fixed slots in front.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("unchecked,unused")
public class OnvifDot1XConfigurationExtension extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable {

    /**
     * Keeps the children in element order; the list size is the property count.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifDot1XConfigurationExtension() {
    }

    /**
     * Null input, and any container that is not a SoapObject, produce an empty extension.
     */
    public OnvifDot1XConfigurationExtension(Object paramObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramObj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramObj;
        SoapObject propertySoap;
        if (inObj instanceof SoapObject) {
            propertySoap = (SoapObject) inObj;
            int count = propertySoap.getPropertyCount();

            // every child element is kept as an untyped extension entry
            for (int i = 0; i < count; i++) {
                PropertyInfo info = propertySoap.getPropertyInfo(i);

                any.add(info);

            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {
        int indx = paramInt - (0);
        // Index i returns the value of the i-th entry, so index 0 gives the first child; anything
        // outside the list returns null.
        if (paramInt >= (0) && paramInt < (0) + any.size()) {
            return any.get(indx + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size();
    }

    @Override
    public void getPropertyInfo(int paramInt, @SuppressWarnings("rawtypes") Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        int indx = paramInt - (0);
        if (paramInt >= (0) && paramInt < (0) + any.size()) {
            paramPropertyInfo.type = any.get(indx + 0).type;
            paramPropertyInfo.name = any.get(indx + 0).name;
            paramPropertyInfo.namespace = any.get(indx + 0).namespace;
        }
    }

    @Override
    public void setProperty(int paramInt, Object paramObject) {
    }
}
