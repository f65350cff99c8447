/*
 * Holds every child of an ONVIF analytics engine configuration extension as raw PropertyInfo, so
 * content this model does not define is kept. The constructor appends each child in document
 * order. The three output methods read back value, name, type and namespace by the same zero-based
 * index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngineConfigurationExtension extends AttributeContainer 
        implements Serializable, KvmSerializable {
    
    /**
     * One entry per parsed child, repeats included.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>(); 
    
    public OnvifAnalyticsEngineConfigurationExtension() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnvifAnalyticsEngineConfigurationExtension(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        // Null input leaves any empty, and getPropertyCount then returns 0.
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                // The result is unused. getProperty reads the value from the stored entry later.
                info.getValue();
                this.any.add(info);
                    
            }                
        }
    }


        public Object getProperty(int arg0) {
            // Indices 0 to any.size()-1 give stored values, and anything else gives null.
            if (arg0 >= 0 && arg0 < any.size() + 0)
                return any.get(0 + arg0).getValue();
            return null;
        }

        public int getPropertyCount() {               
            return 0 + any.size();
        }

        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
            // Out-of-range indices leave info unchanged.
            if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
                PropertyInfo pi = any.get(0 + propertyIndex);
                info.type = pi.type;
                info.name = pi.name;
                info.namespace= pi.namespace;
            }
        }

        public void setProperty(int arg0, Object arg1) {
               
        }


}
