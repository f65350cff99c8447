/*
 * Stores an open-ended extension element as a list of raw child entries. Each received child's
 * PropertyInfo is kept in arrival order, and on serialization it is written back by index under
 * its original name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSupportedAnalyticsModulesExtension extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Each entry keeps the name, namespace, type and value of one received child together.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifSupportedAnalyticsModulesExtension() {}

    /**
     * Every child is kept in order whatever its name; input that is not a SoapObject leaves the
     * list empty.
     */
    public OnvifSupportedAnalyticsModulesExtension(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;

        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                Object obj2 = soapObject.getPropertyInfo(i);
                PropertyInfo info = (PropertyInfo) obj2;
                info.getValue();
                this.any.add(info);
            }
        }
    }

    /**
     * Returns the stored value of the entry at that index, or null outside 0 to size-1.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
            return any.get(propertyIndex + 0).getValue();
        }
        return null;
    }

    public int getPropertyCount() {
        return 0 + any.size() + 0;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        // Copying type, name and namespace from the stored entry writes each child back under the
        // identity it was received with; an index out of range leaves info untouched.
        if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
            PropertyInfo other = any.get(propertyIndex + 0);
            info.type = other.type;
            info.name = other.name;
            info.namespace = other.namespace;
        }
    }

    public void setProperty(int arg0, Object arg1) {

    }
}
