/*
 * Describes the image stabilization choices a device offers: the allowed modes, the level range
 * and an optional extension. The constructor reads a SOAP response by element name, appends one
 * mode per Mode element, and hands Level and Extension to the envelope for conversion. For
 * serialization the index layout differs from element order: 0 is Level, 1 is Extension, and the
 * modes follow from index 2. getProperty, getPropertyCount and getPropertyInfo all rely on this
 * layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Responses with options relative to Image Stabilization settings.
 */

public class OnvifImageStabilizationOptions
        extends AttributeContainer
        implements Serializable, KvmSerializable
{

    /**
     * Parameter for Image Stabilization mode.
     */
    public ArrayList<OnvifEnums.ImageStabilizationMode> Mode = new ArrayList<OnvifEnums.ImageStabilizationMode>();

    /**
     * Allowed range of the image stabilization correction level.
     */
    public OnvifFloatRange Level;

    public OnvifImageStabilizationOptionsExtension Extension;

    public OnvifImageStabilizationOptions() {

    }

    /**
     * A null obj leaves an empty mode list with null Level and Extension, and a non-SoapObject
     * container is ignored.
     */
    public OnvifImageStabilizationOptions(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
                    if (Mode == null) {
                        Mode = new ArrayList<OnvifEnums.ImageStabilizationMode>();
                    }
                    // Each Mode element appends one entry through fromString, so repeated elements
                    // build the list in document order.
                    OnvifEnums.ImageStabilizationMode value = OnvifEnums.ImageStabilizationMode.fromString(propertyValue.toString());
                    Mode.add(value);
                } else if (info.name.equals("Level")) {
                    // The envelope converts the raw value into a float range object.
                    Level = (OnvifFloatRange) __envelope.get(propertyValue, OnvifFloatRange.class);
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifImageStabilizationOptionsExtension) __envelope.get(propertyValue, OnvifImageStabilizationOptionsExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return Level == null ? SoapPrimitive.NullSkip : Level;
        }
        if (index == 1) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Modes take indices 2 onward: with three modes, indices 2, 3 and 4 return Mode.get(0),
        // Mode.get(1) and Mode.get(2), and index 5 returns null.
        if (index >= 2 && index < 2 + Mode.size()) {
            return Mode.get(index - 2);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two fixed slots plus one per mode, so two modes give a count of 4.
        return 2 + Mode.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifFloatRange.class;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifImageStabilizationOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Mode entries are described as string elements named Mode in the ONVIF schema namespace.
        if (index >= 2 && index <= 2 + Mode.size()) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
