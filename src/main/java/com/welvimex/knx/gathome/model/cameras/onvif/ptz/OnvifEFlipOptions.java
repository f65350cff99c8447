/*
 * Holds the list of supported EFlip modes and an optional extension. The constructor appends each
 * Mode child to the list in document order and gives the Extension child to the envelope. On
 * output index 0 is Extension and indexes 1 to size are the modes, so the written order differs
 * from the order that was read.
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

/**
 * Options for Electronic Image Flip (EFlip) control.
 */

public class OnvifEFlipOptions extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifEFlipOptions() {}

    /**
     * Children other than Mode and Extension are dropped. A null input or a non-SoapObject
     * container leaves an empty mode list and a null Extension.
     */
    public OnvifEFlipOptions(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("Mode")) {
                    // The list is created again only if a caller set the field to null, because it
                    // starts out empty. Each Mode child is parsed from its text with fromString
                    // and appended, and duplicates are kept.
                    if (Mode == null) {
                        Mode = new ArrayList<OnvifEnums.EFlipMode>();
                    }
                    OnvifEnums.EFlipMode mode = OnvifEnums.EFlipMode.fromString(value.toString());
                    Mode.add(mode);
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifEFlipOptionsExtension) __envelope.get(value,OnvifEFlipOptionsExtension.class);
                }
            }
        }
    }

    /**
     * Supported Electronic Image Flip (EFlip) mode.
     */
    public ArrayList<OnvifEnums.EFlipMode> Mode = new ArrayList<OnvifEnums.EFlipMode>();

    /**
     * Optional extension
     */
    public OnvifEFlipOptionsExtension Extension;

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Extension always takes index 0; when it is null, the skip marker is returned
            // instead.
            return null != Extension ? Extension : SoapPrimitive.NullSkip;
        }
        // Example: with two modes the count is 3. Index 1 returns the first mode, index 2 returns
        // the second, and index 3 returns null.
        if (index >= 1+0 && index < Mode.size() + 1) {
            return Mode.get(index - 1);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One slot for Extension plus one for each mode.
        return Mode.size() + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Index 0 describes Extension. Indexes from 1 up describe a Mode entry as a string in the
        // schema namespace.
        if (index == 0) {
            info.type = OnvifEFlipOptionsExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index >= 1+0 && index <= Mode.size() + 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
