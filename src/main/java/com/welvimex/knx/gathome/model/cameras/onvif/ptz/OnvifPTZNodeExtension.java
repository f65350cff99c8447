/*
 * Holds a PTZ node extension: an optional preset-tour capability, a nested further extension, and
 * any other child elements kept raw in the any list. Recognised names are built through the
 * envelope, and everything else is stored as PropertyInfo so it can be written back. Output
 * indexes 0 and 1 are the two typed fields, and index 2 onward maps to the any list in input
 * order.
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

public class OnvifPTZNodeExtension extends AttributeContainer
        implements Serializable, KvmSerializable {

    public OnvifPTZNodeExtension() {
        super();
    }

    /**
     * A null input leaves everything empty, and so does an AttributeContainer that is not a
     * SoapObject.
     */
    public OnvifPTZNodeExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) soapObjectCandidate;

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();

                if (propertyInfo.name.equals("SupportedPresetTour")) {
                    // The envelope builds the typed object from the nested element, and the cast
                    // assumes it returns that class.
                    SupportedPresetTour = (OnvifPTZPresetTourSupported) envelope.get(propertyObject, OnvifPTZPresetTourSupported.class);
                } else if (propertyInfo.name.equals("Extension")) {

                    Extension = (OnvifPTZNodeExtension2) envelope.get(propertyObject, OnvifPTZNodeExtension2.class);
                }else
                any.add(propertyInfo);
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        // A missing typed field returns NullSkip, so ksoap2 leaves that element out.
        if (arg0 == 0) return SupportedPresetTour != null ? SupportedPresetTour : SoapPrimitive.NullSkip;
        if (arg0 == 1) return Extension != null ? Extension: SoapPrimitive.NullSkip;
        // Example: with three raw children, indexes 2 to 4 map to any entries 0 to 2, and index 5
        // returns null.
        if (arg0 < 2 || arg0 >= 2 + any.size()) return null;
        return any.get(arg0 - 2).getValue();
    }

    @Override
    public int getPropertyCount() {
        return 2 +  any.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info) {

        // Indexes 0 and 1 get fixed metadata. From index 2 on, the metadata is copied from the
        // stored PropertyInfo.
        if (arg0 == 0) {
            info.type = OnvifPTZPresetTourSupported.class;
            info.name = "SupportedPresetTour";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1) {
            info.type = OnvifPTZNodeExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (arg0 < 2 || arg0 >= 2 + any.size()) return;
        PropertyInfo n = any.get(arg0 - 2);
        info.type = n.type;
        info.name = n.name;
        info.namespace = n.namespace;
    }

    public void setProperty(int arg0, Object arg1) {
        return;
    }


    // Elements
    public ArrayList<PropertyInfo> any = new ArrayList();

    /**
     * Both typed fields stay null when their elements are absent.
     */
    public OnvifPTZPresetTourSupported SupportedPresetTour;
    public OnvifPTZNodeExtension2 Extension;

}
