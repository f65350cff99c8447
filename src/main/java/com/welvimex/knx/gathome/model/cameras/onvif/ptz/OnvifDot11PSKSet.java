/*
 * Holds one pre-shared-key security setting as a ksoap2 object that can be both read from and
 * written to SOAP. The parsing constructor copies a response node's children into the three public
 * fields. The KvmSerializable methods write those fields back out by index: 0 is Key, 1 is
 * Passphrase and 2 is Extension. getProperty and getPropertyInfo must keep the same index order,
 * and getPropertyCount must match it. A field that is not set is returned as the library's skip
 * marker, so that element is left out of the output.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The configuration for a PSK security setting
 */

public class OnvifDot11PSKSet extends AttributeContainer implements Serializable, KvmSerializable
{

    /**
     * Use this to build a request by hand; every field starts as null.
     */
    public OnvifDot11PSKSet() {}

    /**
     * Goes through each child of the node and matches it by name. Unknown names are ignored, and
     * if a name repeats, the last occurrence wins. A null input, or a container that is not a
     * SoapObject, leaves every field null.
     */
    public OnvifDot11PSKSet(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
                if (info.name.equals("Key")) {
                    if (value != null) {
                        // Key takes either the text of a SoapPrimitive or the toString of any
                        // other non-null value. Passphrase below accepts only a SoapPrimitive or a
                        // String and leaves other types unread.
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Key = primitive.toString();
                            }
                        } else {
                            Key = value.toString();
                        }
                    }
                } else if (info.name.equals("Passphrase")) {
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Passphrase = primitive.toString();
                            }
                        } else if (value instanceof String) {
                            Passphrase = (String) value;
                        }
                    }
                } else if (info.name.equals("Extension")) {
                    // Building the nested extension from the raw child value is left to the
                    // envelope.
                    Extension = (OnvifDot11PSKSetExtension) __envelope.get(value,OnvifDot11PSKSetExtension.class);
                }
            }
        }
    }

    /**
     * Pre-Shared key
     */
    public String Key;

    /**
     * Password phrase
     *
     */
    public String Passphrase;

    /**
     * Optional extension
     */
    public OnvifDot11PSKSetExtension Extension;

    @Override
    public Object getProperty(int index) {
        // Each index returns its field, or the skip marker when the field is null. Indexes outside
        // 0 to 2 return null.
        switch (index) {
            case 0:
                return null != Key ? Key : SoapPrimitive.NullSkip;
            case 1:
                return null != Passphrase ? Passphrase : SoapPrimitive.NullSkip;
            case 2:
                return null != Extension ? Extension : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at three, matching indexes 0 to 2 in getProperty and getPropertyInfo; adding a
        // child means changing all three methods.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills in the element name, type and schema namespace that the writer uses for each
        // index. Any other index leaves info unchanged.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Key";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Passphrase";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifDot11PSKSetExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
