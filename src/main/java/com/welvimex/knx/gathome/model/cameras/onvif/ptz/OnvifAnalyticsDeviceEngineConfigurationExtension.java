/*
 * Keeps every child of an ONVIF extension element without interpreting it. The constructor stores
 * each child's PropertyInfo in any, in document order. getPropertyCount, getProperty and
 * getPropertyInfo then replay those entries by the same index, giving back each stored value with
 * the name, type and namespace read from input.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsDeviceEngineConfigurationExtension extends AttributeContainer 
        implements Serializable, KvmSerializable {
    
    /**
     * Holds one PropertyInfo per parsed child. Name, type and namespace are read from these
     * entries at output time.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>(); 
    
    public OnvifAnalyticsDeviceEngineConfigurationExtension() {}
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnvifAnalyticsDeviceEngineConfigurationExtension(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        // Null input leaves any empty, so the element reports no properties.
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                // The returned value is discarded. getProperty reads the value again from the
                // stored PropertyInfo.
                info.getValue();
                // Every child is kept in document order, including repeated names.
                this.any.add(info);

            }                
        }
    }


        public Object getProperty(int arg0) {
                // Valid indices run from 0 to any.size()-1, and outside that range the result is
                // null.
                if (arg0 >= 0 && arg0 < any.size() + 0)
                    return any.get(0 + arg0).getValue();
                return null;
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
         */
        public int getPropertyCount() {               
                // Zero for an extension with no children.
                return 0 + any.size();
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
         */
        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                // Copies name, type and namespace from the stored entry, so output uses what was
                // read from input. Out-of-range indices leave info unchanged.
                if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
                    PropertyInfo pi = any.get(0 + propertyIndex);
                    info.type = pi.type;
                    info.name = pi.name;
                    info.namespace= pi.namespace;
                }
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
         */
        public void setProperty(int arg0, Object arg1) {
               
        }


}
