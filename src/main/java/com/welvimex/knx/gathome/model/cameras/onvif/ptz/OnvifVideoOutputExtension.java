/*
 * Holds an open-ended element whose children are all kept as raw ksoap2 PropertyInfo entries in
 * the any list, with no named fields. The SOAP constructor fills the list in document order. The
 * KvmSerializable methods hand the same entries back by index, so the serializer writes them out
 * in that order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoOutputExtension extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Each entry keeps the child's name, namespace, type and value as read, and its position in
     * the list is its property index.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifVideoOutputExtension() {
    }

    /**
     * A null input leaves the list empty. A container that is not a SoapObject passes the cast but
     * adds nothing, and an object that is not an AttributeContainer makes the cast throw
     * ClassCastException.
     */
    public OnvifVideoOutputExtension(Object mdt, OnvifExtendedSoapSerializationEnvelope __envelope) {
        Object inst;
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
        // Negative or too-large indexes return null instead of letting the list throw.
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
        // Only type, name and namespace are copied here, because the serializer takes the value
        // from getProperty. An index that is out of range leaves info untouched.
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
