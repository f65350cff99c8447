/*
 * Holds one image stabilization setting (mode, level and extension) and converts it between Java
 * fields and a ksoap2 SOAP object. The parsing constructor matches incoming child properties by
 * element name. getPropertyCount, getPropertyInfo and getProperty describe the same three fields
 * by index for serialization: 0 is Mode, 1 is Level and 2 is Extension. Those three methods must
 * keep the same index layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Image Stabilization settings: mode, level and extension.
 */

public class OnvifImageStabilization
        extends AttributeContainer
        implements Serializable, KvmSerializable
{
    /**
     * Mode starts as OFF, so an object built empty, or from a response without a Mode element,
     * still reports a mode.
     */
    public OnvifEnums.ImageStabilizationMode Mode = OnvifEnums.ImageStabilizationMode.OFF;
    public Float Level;

    public OnvifImageStabilizationExtension Extension;

    public OnvifImageStabilization() {

    }

    /**
     * A null obj leaves the defaults in place, and a container that is not a SoapObject is
     * ignored. Unknown element names are skipped, and if a name repeats, the last occurrence wins.
     */
    public OnvifImageStabilization(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object propertyValue = info.getValue();
                if (info.name.equals("Mode")) {
                    // A value may be a raw SoapPrimitive holding text or an already typed object;
                    // both forms are accepted, and anything else leaves the field unchanged.
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) propertyValue;
                        if (primitive.toString() != null) {
                            Mode = OnvifEnums.ImageStabilizationMode.fromString(primitive.toString());
                        }
                    } else if (propertyValue != null && propertyValue instanceof OnvifEnums.ImageStabilizationMode) {
                        Mode = (OnvifEnums.ImageStabilizationMode) propertyValue;
                    }
                } else if (info.name.equals("Level")) {
                    if (propertyValue != null && propertyValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) propertyValue;
                        if (primitive.toString() != null) {
                            // The text is parsed as a float, so "0.5" becomes 0.5f; non-numeric
                            // text throws NumberFormatException.
                            Level = new Float(primitive.toString());
                        }
                    } else if (propertyValue != null && propertyValue instanceof Float) {
                        Level = (Float) propertyValue;
                    }
                } else if (info.name.equals("Extension")) {
                    // The envelope builds the nested extension object from the raw value.
                    Extension = (OnvifImageStabilizationExtension) __envelope.get(propertyValue, OnvifImageStabilizationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            // Mode is written as its string form; SoapPrimitive.NullSkip makes the serializer omit
            // an element whose field is null.
            return Mode != null ? Mode.toString() : SoapPrimitive.NullSkip;
        }
        if (i == 1) {
            return Level == null ? SoapPrimitive.NullSkip : Level;
        }
        if (i == 2) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Any index outside 0 to 2 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Each index gets the same field as in getProperty, and all three elements use the ONVIF
        // schema namespace.
        if (i == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Mode";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            propertyInfo.type = Float.class;
            propertyInfo.name = "Level";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 2) {
            propertyInfo.type = OnvifImageStabilizationExtension.class;
            propertyInfo.name = "Extension";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
