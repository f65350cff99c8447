/*
 * Holds an ONVIF engine configuration as a ksoap2 serializable object. The constructor reads a
 * parsed SOAP object's children, turning the two known elements into typed fields through the
 * envelope and keeping every other child in the any list. The KvmSerializable methods then give
 * the same data back to ksoap2 by index: the two typed fields sit at indexes 0 and 1, and the kept
 * children follow them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifEngineConfiguration extends AttributeContainer implements Serializable,
        KvmSerializable {
    /**
     * Children with names that are not recognised, kept whole as PropertyInfo so their name,
     * namespace, type and value can be written back out.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifVideoAnalyticsConfiguration VideoAnalyticsConfiguration;
    public OnvifAnalyticsEngineInputInfo AnalyticsEngineInputInfo;

    public OnvifEngineConfiguration() {
        super();
    }

    /**
     * A null source leaves both fields null and any empty. A source that is an AttributeContainer
     * but not a SoapObject is also left unread, and any other type fails the cast with
     * ClassCastException.
     */
    public OnvifEngineConfiguration(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;
        if (soapObject instanceof SoapObject) {
            SoapObject sp = (SoapObject) soapObject;
            int count = sp.getPropertyCount();

            for (int i = 0; i < count; i++) {
                PropertyInfo info = sp.getPropertyInfo(i);
                Object value = info.getValue();
                // Matching is by exact element name only, and if a name repeats, the later child
                // overwrites the field.
                if (info.name.equals("VideoAnalyticsConfiguration")) {
                    this.VideoAnalyticsConfiguration = (OnvifVideoAnalyticsConfiguration) envelope.get(value, OnvifVideoAnalyticsConfiguration.class);
                } else if (info.name.equals("AnalyticsEngineInputInfo")) {
                    this.AnalyticsEngineInputInfo = (OnvifAnalyticsEngineInputInfo) envelope.get(value, OnvifAnalyticsEngineInputInfo.class);
                } else {
                    this.any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) return VideoAnalyticsConfiguration;
        if (index == 1) return AnalyticsEngineInputInfo;
        // Extra children follow the two fixed slots, so with three entries in any the count is 5
        // and index 4 reads any.get(2).
        if (index >= 2 && index < any.size() + 2) {
            return this.any.get(index - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must agree with the index layout in getProperty and getPropertyInfo, which
        // both treat 0 and 1 as the typed fields.
        return this.any.size() + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifVideoAnalyticsConfiguration.class;
            info.name = "VideoAnalyticsConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifAnalyticsEngineInputInfo.class;
            info.name = "AnalyticsEngineInputInfo";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // An index outside 0 to count-1 leaves info untouched.
        if (index >= 2 && index < this.any.size() + 2) {
            info.type = this.any.get(index - 2).type;
            info.name = this.any.get(index - 2).name;
            info.namespace = this.any.get(index - 2).namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
