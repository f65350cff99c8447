/*
 * Request body for modifying analytics rules: a configuration token plus a list of Rule entries,
 * each an OnvifConfig. The parsing constructor reads the token from a SoapPrimitive or String
 * child. It converts each Rule child with envelope.get and appends it in document order. When
 * serialized, property 0 is the token and properties 1 to n are the rules, all in the ver20
 * analytics wsdl namespace.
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

public class OnvifModifyRules extends AttributeContainer implements Serializable , KvmSerializable {

    public String ConfigurationToken; //string
    /**
     * Non-null from the start, since getPropertyCount and getProperty read its size.
     */
    public ArrayList<OnvifConfig> Rule = new ArrayList<>();

    public OnvifModifyRules() {
        super();
    }

    public OnvifModifyRules(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                    // An exact class match is required, so any other object is accepted only when
                    // it is a String.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        // A later ConfigurationToken child replaces an earlier one.
                        if (primitive.toString() != null) {
                            ConfigurationToken = primitive.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        ConfigurationToken = (String) obj;
                    }
                } else if (wsProperty.getName().equals("Rule")) {
                    if (Rule == null)
                        Rule = new ArrayList<>();

                    OnvifConfig config = (OnvifConfig)envelope.get(obj, OnvifConfig.class);
                    // Each Rule child adds one entry, so duplicates are all kept.
                    Rule.add(config);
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
        // Indexes are shifted by one past the token; with three rules, index 3 returns Rule.get(2)
        // and index 4 returns null.
        if(propertyIndex>=1 && propertyIndex<(1+Rule.size())){
            return Rule.get(propertyIndex-1);
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // The token takes one slot, plus one for each rule.
        return 1+Rule.size();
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

        if(propertyIndex>=1 && propertyIndex<=(1+Rule.size())){
            // All rule indexes share the name Rule, which gives repeated Rule elements in the
            // output.
            info.type = OnvifConfig.class;
            info.name = "Rule";
            info.namespace= "http://www.onvif.org/ver20/analytics/wsdl";
        }
    }

}
