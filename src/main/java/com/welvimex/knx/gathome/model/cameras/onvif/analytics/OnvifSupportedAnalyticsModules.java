/*
 * Models a device's list of supported analytics modules, with an optional Extension, a list of
 * schema-location strings and a list of module descriptions. The two-argument constructor reads a
 * received SoapObject child by child, choosing the field by element name and converting nested
 * elements through the envelope. getPropertyCount, getProperty and getPropertyInfo give ksoap2
 * serialization one flat index order: Extension first, then each schema location, then each
 * description.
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

public class OnvifSupportedAnalyticsModules extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Null when the reply had no Extension element; getProperty then returns NullSkip for slot 0.
     */
    public OnvifSupportedAnalyticsModulesExtension Extension;
    /**
     * Both lists start non-null, so the count and index arithmetic below work on an empty object.
     */
    public ArrayList<String> AnalyticsModuleContentSchemaLocation = new ArrayList<String>();
    public ArrayList<OnvifConfigDescription> AnalyticsModuleDescription = new ArrayList<OnvifConfigDescription>();

    public OnvifSupportedAnalyticsModules() {
    }

    /**
     * Repeated elements are appended in the order received, and unrecognised names are skipped.
     * Input that is not a SoapObject leaves the defaults in place.
     */
    public OnvifSupportedAnalyticsModules(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;

        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                Object obj2 = soapObject.getPropertyInfo(i);
                PropertyInfo info = (PropertyInfo) obj2;
                Object j = info.getValue();
                if (info.name.equals("AnalyticsModuleContentSchemaLocation")) {
                    if (this.AnalyticsModuleContentSchemaLocation == null)
                        this.AnalyticsModuleContentSchemaLocation = new ArrayList<String>();
                    // Each schema location is stored as the string form of the element's value.
                    this.AnalyticsModuleContentSchemaLocation.add(j.toString());
                } else if (info.name.equals("AnalyticsModuleDescription")) {
                    if (this.AnalyticsModuleDescription == null)
                        this.AnalyticsModuleDescription = new ArrayList<OnvifConfigDescription>();
                    // envelope.get converts the nested element into an OnvifConfigDescription; the
                    // extension below is converted the same way.
                    OnvifConfigDescription obj_AnalyticsModuleDescription = (OnvifConfigDescription) envelope.get(j, OnvifConfigDescription.class);
                    this.AnalyticsModuleDescription.add(obj_AnalyticsModuleDescription);
                } else if (info.name.equals("Extension")) {
                    this.Extension = (OnvifSupportedAnalyticsModulesExtension) envelope.get(j, OnvifSupportedAnalyticsModulesExtension.class);
                }
            }
        }
    }

    /**
     * Example with 2 schema locations and 3 descriptions: index 0 is Extension, 1–2 map to
     * locations 0–1, 3–5 map to descriptions 0–2, and 6 or more returns null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
        }
        if (propertyIndex >= 1 && propertyIndex < this.AnalyticsModuleContentSchemaLocation.size() + 1) {
            return this.AnalyticsModuleContentSchemaLocation.get(propertyIndex - 1);
        }
        if (propertyIndex >= this.AnalyticsModuleContentSchemaLocation.size() + 1 && propertyIndex < this.AnalyticsModuleContentSchemaLocation.size() + 1 + this.AnalyticsModuleDescription.size()) {
            return this.AnalyticsModuleDescription.get(propertyIndex - (this.AnalyticsModuleContentSchemaLocation.size() + 1));
        }
        return null;
    }

    public int getPropertyCount() {
        // One slot is always counted for Extension, even when it is null and will be skipped.
        return 1 + this.AnalyticsModuleContentSchemaLocation.size() + this.AnalyticsModuleDescription.size();
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = OnvifSupportedAnalyticsModulesExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 1 && propertyIndex <= this.AnalyticsModuleContentSchemaLocation.size() + 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AnalyticsModuleContentSchemaLocation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= this.AnalyticsModuleContentSchemaLocation.size() + 1 && propertyIndex <= this.AnalyticsModuleContentSchemaLocation.size() + 1 + this.AnalyticsModuleDescription.size()) {
            info.type = OnvifConfigDescription.class;
            info.name = "AnalyticsModuleDescription";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int arg0, Object arg1) {

    }
}
