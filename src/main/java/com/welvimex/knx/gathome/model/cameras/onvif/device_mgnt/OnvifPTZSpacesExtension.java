/*
 * Keeps every child element of a PTZ spaces extension as its raw PropertyInfo, without
 * interpreting it, and writes the children back in the same order. The constructor copies each
 * child of a SoapObject into any. getPropertyCount reports the list size, getProperty returns the
 * stored value, and getPropertyInfo copies the stored type, name and namespace, so output mirrors
 * input element for element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZSpacesExtension extends AttributeContainer implements KvmSerializable, Serializable {
    /*<xs:complexType name="PTZSpacesExtension">
        <xs:sequence>
        <xs:any processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
        </xs:sequence>
        </xs:complexType>*/

    public ArrayList<PropertyInfo> any = new ArrayList();


    public OnvifPTZSpacesExtension() {
    }

    /**
     * A null source, or one that is not a SoapObject, leaves any empty.
     */
    public OnvifPTZSpacesExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        final AttributeContainer soapObject = (AttributeContainer) source;

        if (soapObject instanceof SoapObject) {
            final SoapObject soapObjectProperties = ( SoapObject) soapObject;
            final int propertyCount = soapObjectProperties.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo pi = soapObjectProperties.getPropertyInfo(i);
                final Object pv = pi.getValue();
                any.add(pi);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // With three stored children, index 2 returns the third child's value; an index outside 0
        // to size minus one returns null.
        if (i >= 0 && i < 0 + any.size()) {
            return any.get(i - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void setProperty(int i, Object o) {
        // Intentionally left empty
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // An index out of range leaves the caller's info unchanged.
        if (i >= 0 && i < 0 + any.size()) {
            PropertyInfo propInfo = any.get(i - 0);
            propertyInfo.type = propInfo.type;
            propertyInfo.name = propInfo.name;
            propertyInfo.namespace = propInfo.namespace;
        }
    }
}
