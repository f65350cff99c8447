/*
 * Maps an ONVIF defogging setting, with Mode, Level and Extension child elements, to and from
 * ksoap2 objects. The constructor matches each parsed child by its name. getProperty and
 * getPropertyInfo describe the same three elements as indices 0 to 2 in the ONVIF schema
 * namespace. Extension is built as an OnvifDefoggingExtension through the envelope.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDefogging extends AttributeContainer implements Serializable, KvmSerializable {

    public String Mode;
    /**
     * No field has a default, so each stays null when its element is absent.
     */
    public Float Level;
    public OnvifDefoggingExtension Extension;

    public OnvifDefogging() {
    }

    /**
     * A null input leaves all fields null; a container that is not a SoapObject contributes
     * nothing, since this class reads no attributes.
     */
    public OnvifDefogging(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

        if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                    // Each value may arrive as SoapPrimitive text or as an already typed object; a
                    // value of any other type is ignored.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Mode = primitive.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        Mode = (String) obj;
                    }
                } else if (info.name.equals("Level")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Text such as "0.5" becomes 0.5f; non-numeric text throws
                            // NumberFormatException.
                            Level = new Float(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Float) {
                        Level = (Float) obj;
                    }
                } else if (info.name.equals("Extension")) {
                    // The raw child value and the target class are passed to envelope.get, and its
                    // result is cast to OnvifDefoggingExtension.
                    Extension = (OnvifDefoggingExtension) envelope.get(obj, OnvifDefoggingExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {

        if (arg0 == 0)
            return Mode;
        // A null Level or Extension becomes SoapPrimitive.NullSkip, which ksoap2 uses to leave the
        // element out. A null Mode at index 0 is returned as plain null.
        if (arg0 == 1)
            return Level == null ? SoapPrimitive.NullSkip : Level;
        if (arg0 == 2)
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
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
            info.type = OnvifDefoggingExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
