/*
 * Keeps the open-ended content of a message description extension as raw ksoap2 PropertyInfo
 * entries and writes them back out. The constructor appends every child property of a SoapObject
 * to the any list in document order. getPropertyCount, getProperty and getPropertyInfo all index
 * that same list, so index i refers to the i-th captured child with its own name, namespace and
 * type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifMessageDescriptionExtension extends AttributeContainer implements Serializable , KvmSerializable {
    /**
     * Entries keep the order in which they were read.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifMessageDescriptionExtension() {
    }

    public OnvifMessageDescriptionExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null)
            return;

        AttributeContainer root = (AttributeContainer) soapObject;

        if (soapObject instanceof SoapObject) {
            SoapObject rssRoot = (SoapObject) soapObject;
            int size = rssRoot.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo wsProperty = rssRoot.getPropertyInfo(i0);
                Object obj = wsProperty.getValue();

                // Every child is kept whatever its name, with no conversion through the envelope.
                any.add(wsProperty);

            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {

        // With two entries, indexes 0 and 1 return their values and index 2 returns null.
        if(propertyIndex>=0 && propertyIndex<(0+any.size())){
            return any.get(propertyIndex-0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0+any.size();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        // An index out of range leaves info unchanged.
        if(propertyIndex>=0 && propertyIndex<(0+any.size())){
            PropertyInfo source = any.get(propertyIndex-0);
            info.type = source.getType();
            info.name = source.getName();
            info.namespace= source.getNamespace();
        }
    }

}
