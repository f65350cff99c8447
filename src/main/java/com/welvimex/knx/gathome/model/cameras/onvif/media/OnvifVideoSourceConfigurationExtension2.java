/*
 * Keeps every child element of this extension level as raw PropertyInfo, with no named fields. The
 * constructor copies each child of a SoapObject into any in document order. The serializer methods
 * expose exactly those entries, so the elements that were read are the ones written back.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoSourceConfigurationExtension2 extends AttributeContainer implements Serializable, KvmSerializable {
    
    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSourceConfigurationExtension2() { }

    /**
     * Null input or a container that is not a SoapObject leaves any empty.
     */
    public OnvifVideoSourceConfigurationExtension2(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            // The value returned here is not used. The whole PropertyInfo, holding name,
            // namespace, type and value, is what gets stored.
            propertyInfo.getValue();
            this.any.add(propertyInfo);
        }
    }
    
    
    
    @Override
    public Object getProperty(int i) {
        // Index i maps straight to any.get(i), and out-of-range indices return null. With no
        // children the count is 0 and nothing is serialized.
        if (i >= 0 && i < 0+any.size()) {
            return any.get(i-0).getValue();
        }
        return null;
    }

    public int getPropertyCount() {
        return 0+any.size();
    }

    public void setProperty(int index, Object value) { }

    /**
     * Copies the stored type, name and namespace into the caller's info. Out-of-range indices
     * leave info untouched.
     */
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index >= 0 && index < 0+any.size()) {
            PropertyInfo propertyInfo = this.any.get(index+0);
            info.type = propertyInfo.type;
            info.name = propertyInfo.name;
            info.namespace= propertyInfo.namespace;
        }
    }
    
    
    
    
}
