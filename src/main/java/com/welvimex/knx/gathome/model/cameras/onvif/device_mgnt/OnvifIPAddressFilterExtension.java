/*
 * Keeps the free-form extension content of an address filter as raw ksoap2 property entries, so
 * unknown child elements read in can be written back. The parsing constructor stores each child's
 * PropertyInfo as it is. getProperty, getPropertyCount and getPropertyInfo then expose that list
 * by position, with each entry's original name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifIPAddressFilterExtension extends AttributeContainer implements Serializable, KvmSerializable {


    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();


    public OnvifIPAddressFilterExtension() {
        super();
    }


    /**
     * Every child is kept in document order, whatever its name. A null input, or a container that
     * is not a SoapObject, leaves the list empty.
     */
    public OnvifIPAddressFilterExtension(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
        if (inObj == null) {
            return;
        }

        final AttributeContainer inObject = (AttributeContainer) inObj;
        if (inObject instanceof SoapObject) {
            final SoapObject soapObject = (SoapObject) inObject;
            final int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo propInfo = soapObject.getPropertyInfo(i);
                propInfo.getValue();
                this.any.add(propInfo);
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        ArrayList<PropertyInfo> tmp = null;
        // Index i returns the value of the i-th stored entry. The zero offsets start the list at
        // index 0, and indexes outside the list give null.
        if ((propertyIndex >= ((0)) && (propertyIndex < (this.any.size() + (0))))) {
            tmp = this.any;
            final int index = propertyIndex - (0);
            return tmp.get(index + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if ((propertyIndex >= ((0)) && (propertyIndex < (this.any.size() + (0))))) {
            // Copies only type, name and namespace from the stored entry; the value itself comes
            // from getProperty.
            final PropertyInfo tmp = this.any.get(propertyIndex + 0);
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
