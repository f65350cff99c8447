/*
 * Maps an ONVIF analytics engine configuration, a list of AnalyticsModule entries plus an optional
 * Extension, to and from ksoap2. The constructor converts each AnalyticsModule child to
 * OnvifConfig through the envelope and appends it in document order, and it converts Extension
 * separately. On output Extension sits at index 0 and the modules at indices 1 to n, an offset
 * shared by getPropertyCount, getProperty and getPropertyInfo.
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

public class OnvifAnalyticsEngineConfiguration extends AttributeContainer 
        implements Serializable, KvmSerializable {
    
    /**
     * Starts empty, so the output methods can take its size without a null check.
     */
    public ArrayList<OnvifConfig> AnalyticsModule  = new ArrayList<OnvifConfig>();
    public OnvifAnalyticsEngineConfigurationExtension Extension;

    public OnvifAnalyticsEngineConfiguration() {}
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnvifAnalyticsEngineConfiguration(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("AnalyticsModule")) {
                	if (this.AnalyticsModule == null)
                		this.AnalyticsModule = new ArrayList<OnvifConfig>();
                	// Each AnalyticsModule child adds one converted entry, and repeats are kept in
                	// order.
                	OnvifConfig j = (OnvifConfig) envelope.get(obj, OnvifConfig.class);    			    
                	this.AnalyticsModule.add(j);
                }
            
                else if (info.name.equals("Extension")) {
                	// A later Extension child replaces an earlier one.
                	OnvifAnalyticsEngineConfigurationExtension j = (OnvifAnalyticsEngineConfigurationExtension) envelope.get(obj, OnvifAnalyticsEngineConfigurationExtension.class);    
                    this.Extension = j;
                }
            }                
        }
    }

        public Object getProperty(int arg0) {
               
                // An absent Extension is returned as SoapPrimitive.NullSkip rather than null.
                if (arg0 == 0)
                    return (Extension != null ? Extension : SoapPrimitive.NullSkip);
                
                // With three modules, indices 1, 2 and 3 give modules 0, 1 and 2, while index 4 or
                // a negative index gives null.
                if (arg0 >= 1 && arg0 < AnalyticsModule.size() + 1)
                    return AnalyticsModule.get(arg0 - 1);
                return null;
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
         */
        public int getPropertyCount() {               
                // The count includes the Extension slot even when Extension is null, so an empty
                // module list still reports 1.
                return (AnalyticsModule.size() + 1);
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
         */
        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                if(propertyIndex == 0) {
                    info.type = OnvifAnalyticsEngineConfigurationExtension.class;
                    info.name = "Extension";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
                // Indices from 1 upward are described as AnalyticsModule of type OnvifConfig. The
                // entry itself comes from getProperty.
                if (propertyIndex >= 1 && propertyIndex <= AnalyticsModule.size() + 1) {
                    info.type = OnvifConfig.class;
                    info.name = "AnalyticsModule";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
        }

        /* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
         */
        public void setProperty(int arg0, Object arg1) {
               
        }


}
