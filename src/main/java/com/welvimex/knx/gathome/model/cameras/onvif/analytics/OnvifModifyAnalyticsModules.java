/*
 * Request body for modifying analytics modules: one configuration token followed by any number of
 * AnalyticsModule entries of type OnvifConfig. The parsing constructor takes the token from a
 * SoapPrimitive or String child. It converts each AnalyticsModule child through envelope.get and
 * appends it, so order is kept. For serialization, index 0 is the token and indexes 1 to n are the
 * modules in list order. All elements use the ver20 analytics wsdl namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifModifyAnalyticsModules extends AttributeContainer implements Serializable , KvmSerializable {

    public String ConfigurationToken; //string
    /**
     * Starts empty rather than null because getPropertyCount and getProperty call size() on it.
     */
    public ArrayList<OnvifConfig> AnalyticsModule = new ArrayList<>();


    public OnvifModifyAnalyticsModules() {
        super();
    }

    public OnvifModifyAnalyticsModules(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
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

                if (wsProperty.getName().equals("ConfigurationToken")) {
                    // The class check is exact, so a subclass of SoapPrimitive does not match here
                    // and is used only if it is a String.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        // If the token element appears more than once, the last one wins.
                        if (primitive.toString() != null) {
                            ConfigurationToken = primitive.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        ConfigurationToken = (String) obj;
                    }
                } else if (wsProperty.getName().equals("AnalyticsModule")) {
                    if (AnalyticsModule == null)
                        AnalyticsModule = new ArrayList<>();

                    OnvifConfig config = (OnvifConfig)envelope.get(obj, OnvifConfig.class);
                    // Repeated AnalyticsModule elements accumulate, one list entry per child.
                    AnalyticsModule.add(config);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {

        // ConfigurationToken
        if(propertyIndex==0){
            return ConfigurationToken;
        }
        // With two modules the count is 3: index 1 maps to module 0, index 2 to module 1, and
        // index 3 returns null.
        if(propertyIndex>=1 && propertyIndex<(1+AnalyticsModule.size())){
            return AnalyticsModule.get(propertyIndex-1);
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // One slot for the token plus one per module.
        return 1+AnalyticsModule.size();
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

        if(propertyIndex==0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ConfigurationToken";
            info.namespace= "http://www.onvif.org/ver20/analytics/wsdl";
        }

        if(propertyIndex>=1 && propertyIndex<=(1+AnalyticsModule.size())){
            // Every module index gets the same element name, so the modules are written as
            // repeated sibling elements.
            info.type = OnvifConfig.class;
            info.name = "AnalyticsModule";
            info.namespace= "http://www.onvif.org/ver20/analytics/wsdl";
        }
    }

}
