/*
 * Holds one image stabilization setting (a mode, a numeric level and an optional extension) and
 * moves it between this object and ksoap2's generic SOAP tree. The two-argument constructor reads
 * a parsed SoapObject by child element name. For writing, getPropertyCount, getProperty and
 * getPropertyInfo describe the same three fields by index: 0 is Mode, 1 is Level and 2 is
 * Extension in all of them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImageStabilization extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Starts as OFF, so a parsed element with no usable Mode child still reports OFF rather than
     * null.
     */
    public OnvifEnums.ImageStabilizationMode Mode = OnvifEnums.ImageStabilizationMode.OFF;
    public Float Level;
    public OnvifImageStabilizationExtension Extension;

    public OnvifImageStabilization() {
    }

    /**
     * A null obj returns at once, an obj that is not an AttributeContainer fails the cast with
     * ClassCastException, and any other non-SoapObject input keeps the defaults. Children are
     * matched by exact, case-sensitive name. Unknown names are ignored, and a repeated name
     * overwrites the earlier value.
     */
    public OnvifImageStabilization(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object property = info.getValue();
                if (info.name.equals("Mode")) {
                    // Text arrives as a SoapPrimitive and is turned into the enum by fromString. A
                    // value already of the enum type is taken as is, and any other value type
                    // leaves Mode unchanged.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            Mode = OnvifEnums.ImageStabilizationMode.fromString(primitive.toString());
                        }
                    } else if (property != null && property instanceof OnvifEnums.ImageStabilizationMode) {
                        Mode = (OnvifEnums.ImageStabilizationMode) property;
                    }
                } else if (info.name.equals("Level")) {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) property;
                        if (primitive.toString() != null) {
                            // Parses the element text, so "0.5" gives 0.5f. Text that is not a
                            // number throws NumberFormatException out of the constructor.
                            Level = new Float(primitive.toString());
                        }
                    } else if (property != null && property instanceof Float) {
                        Level = (Float) property;
                    }
                } else if (info.name.equals("Extension")) {
                    // The nested element goes to the envelope together with the target class, and
                    // the object it returns becomes the extension.
                    Extension = (OnvifImageStabilizationExtension) envelope.get(property, OnvifImageStabilizationExtension.class);
                }
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // Unset fields give SoapPrimitive.NullSkip instead of null. Mode is returned as its
            // string form, which matches the string type declared for index 0 in getPropertyInfo.
            return Mode != null ? Mode.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            return Level != null ? Level : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 2 gives null.
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    /**
     * The indexes here must stay in step with getProperty and with the count of 3. An index
     * outside that range leaves info unchanged.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = Float.class;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2) {
            info.type = OnvifImageStabilizationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
}
