/*
 * Keeps every child of a SOAP extension element as a raw PropertyInfo in any, preserving document
 * order. It exposes them unchanged through the KvmSerializable methods, so they are written back
 * in the same order. The property count equals the list size, so a null or empty input gives zero
 * properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoSourceConfigurationExtension2 extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Property index n maps directly to any.get(n).
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifVideoSourceConfigurationExtension2() {
    }

    public OnvifVideoSourceConfigurationExtension2(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        Object inst;
        // A null input returns at once and leaves the list empty.
        if (mdt == null) {
            return;
        }

        AttributeContainer soapObject = (AttributeContainer) mdt;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject1 = (SoapObject) soapObject;
            for (int i = 0, nc = soapObject1.getPropertyCount(); i < nc; i++) {
                PropertyInfo property = soapObject1.getPropertyInfo(i);
                // Otras Property no contempladas
                inst = property.getValue();
                any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Negative or too-large indexes return null instead of throwing from the list.
        if (i < 0 || i >= getPropertyCount())
            return null;

        i -= 0;
        if (i < any.size())
            return any.get(i).getValue();

        return null;
    }

    @Override
    public int getPropertyCount() {
        int pc = 0;
        return any.size() + pc;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied, and the value is fetched separately through
        // getProperty. Out-of-range indexes leave info untouched.
        if (index < 0 || index >= getPropertyCount())
            return;
        index -= 0;
        if (index < any.size()) {
            PropertyInfo p = any.get(index);
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
