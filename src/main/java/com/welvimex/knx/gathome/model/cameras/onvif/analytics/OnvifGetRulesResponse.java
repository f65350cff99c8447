/*
 * Holds the rules from a GetRules response as a list of OnvifConfig and presents that list to
 * ksoap2 as KvmSerializable. The parsing constructor fills the list from a SoapObject, and the
 * KvmSerializable methods expose it again by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetRulesResponse extends Vector<OnvifConfig> implements KvmSerializable {

    public OnvifGetRulesResponse() {
        super();
    }

    public OnvifGetRulesResponse(Object root, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        super();
        // A null root leaves the list empty; any other root is cast to SoapObject.
        if (root == null) {
            return;
        }
        SoapObject rootSoap = (SoapObject) root;
        int size = rootSoap.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object soapChild = rootSoap.getProperty(i);
            // Only non-null AttributeContainer children are converted, and the rest are passed
            // over.
            if (null == soapChild || !(soapChild instanceof AttributeContainer)) {
                continue;
            }
            // The conversion may yield a registered OnvifConfig subtype, or null when construction
            // fails; the entry is added either way.
            OnvifConfig tempR = (OnvifConfig) onvifExtendedSoapSerializationEnvelope.get(((AttributeContainer) rootSoap.getProperty(i)), OnvifConfig.class);
            this.add(tempR);
        }
    }

    @Override
    public Object getProperty(int arg0) {
        // Null entries turn into NullNilElement so that they serialize as nil.
        return this.get(arg0) != null ? this.get(arg0) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        // Each entry is written as a Rule element of declared type OnvifConfig in the analytics
        // wsdl namespace, whatever the index.
        arg2.name = "Rule";
        arg2.type = OnvifConfig.class;
        arg2.namespace = "http://www.onvif.org/ver20/analytics/wsdl";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
