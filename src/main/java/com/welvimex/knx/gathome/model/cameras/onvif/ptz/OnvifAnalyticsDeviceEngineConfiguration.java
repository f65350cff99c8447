/*
 * Maps an ONVIF analytics device engine configuration, a list of EngineConfiguration entries plus
 * an optional Extension, to and from ksoap2. The constructor walks the parsed SoapObject's
 * children. It converts each EngineConfiguration child through the envelope and appends it in
 * document order, and it converts Extension separately. On output Extension comes first at index 0
 * and the n list entries follow at indices 1 to n, so getPropertyCount, getProperty and
 * getPropertyInfo all shift by one.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAnalyticsDeviceEngineConfiguration extends AttributeContainer 
        implements Serializable, KvmSerializable {
    
    /**
     * Starts empty, so getPropertyCount and getProperty can call size() without a null check.
     */
    public ArrayList<OnvifEngineConfiguration> EngineConfiguration = new ArrayList<OnvifEngineConfiguration>();
    public OnvifAnalyticsDeviceEngineConfigurationExtension Extension;

    public OnvifAnalyticsDeviceEngineConfiguration() {}
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnvifAnalyticsDeviceEngineConfiguration(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("EngineConfiguration")) {
                	// Recreates the list if the public field was set to null.
                	if (this.EngineConfiguration == null)
                		this.EngineConfiguration = new ArrayList<OnvifEngineConfiguration>();
                	// Each repeated EngineConfiguration child adds one entry in document order,
                	// and duplicates are all kept.
                	OnvifEngineConfiguration j = (OnvifEngineConfiguration) envelope.get(obj, OnvifEngineConfiguration.class);    
                	this.EngineConfiguration.add(j);
                }
                else if (info.name.equals("Extension")) {
                    // A second Extension child overwrites the first.
                    OnvifAnalyticsDeviceEngineConfigurationExtension j = (OnvifAnalyticsDeviceEngineConfigurationExtension) envelope.get(obj, OnvifAnalyticsDeviceEngineConfigurationExtension.class);    
                    this.Extension = j;
                }
            }                
        }
    }


        public Object getProperty(int arg0) {
                // With two entries, index 0 gives Extension (or NullSkip if it is absent), indices
                // 1 and 2 give list entries 0 and 1, and index 3 gives null.
                if (arg0 == 0)
                    return (Extension != null ? Extension : SoapPrimitive.NullSkip);
                
                else if (arg0 >= 1 && arg0 < EngineConfiguration.size()+1)
                    return EngineConfiguration.get(arg0 - 1);
               
              
                return null;
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
         */
        public int getPropertyCount() {               
                // One slot for Extension plus one per list entry, so the count is 1 even when the
                // list is empty.
                return (EngineConfiguration.size() + 1);
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
         */
        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                
                if(propertyIndex == 0) {
                    info.type = OnvifAnalyticsDeviceEngineConfigurationExtension.class;
                    info.name = "Extension";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
                // Indices from 1 upward are described as EngineConfiguration of type
                // OnvifEngineConfiguration. The entry's value itself comes from getProperty.
                if (propertyIndex >= 1 && propertyIndex <= EngineConfiguration.size() + 1) {
                    info.type = OnvifEngineConfiguration.class;
                    info.name = "EngineConfiguration";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
     
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
         */
        public void setProperty(int arg0, Object arg1) {
               
        }


}
