/*
 * Lists the reverse modes a device supports. Each Mode child in the response that arrives as a
 * SoapPrimitive is converted and appended to a list, and an Extension child is converted through
 * the envelope. For writing, Extension takes index 0 and the modes follow from index 1, one index
 * per list entry, so the property count grows with the list. The attribute methods defer to
 * AttributeContainer.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Supported reverse modes (tt:ReverseOptions).
 */
public class OnvifReverseOptions
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public ArrayList<OnvifEnums.ReverseMode> Mode = new ArrayList<>();
    public OnvifReverseOptionsExtension Extension;

    public OnvifReverseOptions() {
        super();
    }

    public OnvifReverseOptions(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Repeated Mode elements are appended in response order rather than overwritten; names
            // other than Mode and Extension are dropped.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Mode")) {
                    // A Mode value that is not a SoapPrimitive is skipped, so the list can be
                    // shorter than the number of Mode elements.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Mode.add(OnvifEnums.ReverseMode.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    // A repeated Extension replaces the earlier one.
                    Extension = (OnvifReverseOptionsExtension) envelope.get(propertyObject, OnvifReverseOptionsExtension.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        // Extension comes first here even though Mode is declared first; getPropertyInfo uses the
        // same order, so the two methods must change together.
        if (index == (superCount + 0)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Example: with two modes in the list, index 1 returns Mode.get(0), index 2 returns
        // Mode.get(1), and index 3 returns null.
        if (index >= (superCount + 1) && index < (superCount + 1 + Mode.size()))
            return Mode.get(index - (superCount + 1));
        return null;
    }

    public int getPropertyCount() {
        // One slot for Extension plus one per mode, so an empty list still gives 1.
        return 0 + 1 + Mode.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = OnvifReverseOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 1) && index < (superCount + 1 + Mode.size())) {
            // Every list entry gets the same element name, Mode, with only the index telling the
            // entries apart.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
