/*
 * Holds an EFlip mode plus any other child elements. The constructor parses the Mode child into
 * the enum and keeps every other child in any. On output Mode is at index 0 and the any entries
 * start at index 1, so the count is 1 plus the size of the list.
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
 * Electronic Image Flip (EFlip) setting.
 */

public class OnvifEFlip extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifEFlip() {}

    /**
     * Mode stays at its default of OFF when obj is null, when there is no Mode child, or when the
     * value is neither a SoapPrimitive nor the enum.
     */
    public OnvifEFlip(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                // Text is mapped to the enum through fromString, and a repeated
                                // Mode child overwrites the earlier one.
                                Mode = OnvifEnums.EFlipMode.fromString(primitive.toString());
                            }
                        } else if (value instanceof OnvifEnums.EFlipMode) {
                            Mode = (OnvifEnums.EFlipMode) value;
                        }
                    }
                } else {
                    // Children that are not Mode are kept in their original order so they can be
                    // written out again after Mode.
                    any.add(info);
                }
            }
        }
    }

    /**
     * Enable or disable the Electronic Image Flip feature.
     */
    public OnvifEnums.EFlipMode Mode = OnvifEnums.EFlipMode.OFF;

    /**
     * Unparsed child properties
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return null != Mode ? Mode.toString() : SoapPrimitive.NullSkip;
        }
        // Example: with two extra children the count is 3. Index 1 returns any[0], index 2 returns
        // any[1], and index 3 or higher returns null.
        if (index >= 1+0 && index < any.size() + 1) {
            return any.get(index - 1).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Index 0 describes Mode as a string. Each later index copies the type, name and namespace
        // of the any entry one position lower.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index >= 1+0 && index < any.size() + 1) {
            PropertyInfo data = any.get(index - 1);
            info.type = data.type;
            info.name = data.name;
            info.namespace = data.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
