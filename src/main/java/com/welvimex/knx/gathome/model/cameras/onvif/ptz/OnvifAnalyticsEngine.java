/*
 * Extends OnvifConfigurationEntity with an AnalyticsEngineConfiguration child and a list of other
 * unrecognised children, for ksoap2. Construction runs the base constructor first and then scans
 * the same SoapObject again. In that scan AnalyticsEngineConfiguration is converted through the
 * envelope, names the base declares are skipped via isBaseProperty, and the rest are stored raw.
 * On output the base properties keep their indices and this class's properties are numbered after
 * them, with each method taking the offset from super.getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngine extends OnvifConfigurationEntity 
        implements Serializable, KvmSerializable {
    
    /**
     * Null until an AnalyticsEngineConfiguration child is parsed. getProperty returns it even when
     * null.
     */
    public OnvifAnalyticsDeviceEngineConfiguration AnalyticsEngineConfiguration;
   
    /**
     * Raw PropertyInfo of each child that is neither AnalyticsEngineConfiguration nor a base
     * property.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
        
    public OnvifAnalyticsEngine() {}

    @SuppressWarnings({"rawtypes"})
    private boolean isBaseProperty(String name) {
        for (int j = 0; j < super.getPropertyCount(); ++j) {
            PropertyInfo baseInfo = new PropertyInfo();
            super.getPropertyInfo(j, new Hashtable(), baseInfo);
            if (name != null && name.equals(baseInfo.name))
                return true;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnvifAnalyticsEngine(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The base constructor runs first, and this loop then sees all children again. Children
        // the base declares are skipped so they are not added to any.
        super(soap,envelope);
        // This check comes after the base constructor has already received the same argument.
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // A repeated AnalyticsEngineConfiguration child overwrites the previous one.
                if (info.name.equals("AnalyticsEngineConfiguration")) {
                    this.AnalyticsEngineConfiguration = (OnvifAnalyticsDeviceEngineConfiguration) envelope.get(obj, OnvifAnalyticsDeviceEngineConfiguration.class);
                } else if (!isBaseProperty(info.name)) {
                    // Any other child not declared by the base is kept raw for
                    // re-serialisation.
                    this.any.add(info);
                }
                    
            }                
        }
    }

        // Own properties follow those of the base entity: AnalyticsEngineConfiguration, then the "any" entries.
        public Object getProperty(int arg0) {
                // Take a base count of 3 and two any entries. Index 3 gives
                // AnalyticsEngineConfiguration and indices 4 and 5 give the any values. Indices 0
                // to 2, and any index from 6 up, pass to the base getProperty.
                int offset = super.getPropertyCount();
                if (arg0 == 0 + offset)
                    return AnalyticsEngineConfiguration;
                if (arg0 >= 1 + offset && arg0 < any.size() + 1 + offset)
                    return any.get(arg0 - 1 - offset).getValue();
                return super.getProperty(arg0);
        }

        public int getPropertyCount() {
                // Counts the base properties, plus one for AnalyticsEngineConfiguration, plus one
                // per any entry. With the numbers above, 3 + 1 + 2 = 6.
                return super.getPropertyCount() + 1 + any.size();
        }

        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                
                int offset = super.getPropertyCount();
                if(propertyIndex == 0 + offset) {
                    info.type = OnvifAnalyticsDeviceEngineConfiguration.class;
                    info.name = "AnalyticsEngineConfiguration";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
                // Entries from any are described with the name, type and namespace read from
                // input.
                if (propertyIndex >= 1 + offset && propertyIndex < any.size() + 1 + offset) {
                    PropertyInfo pi = any.get(propertyIndex - 1 - offset);
                    info.type = pi.type;
                    info.name = pi.name;
                    info.namespace= pi.namespace;
                }
                // The base call runs for every index, after this class's own assignments.
                super.getPropertyInfo(propertyIndex, arg1, info);
        }

        public void setProperty(int arg0, Object arg1) {
               
        }


}
