/*
 * Maps a security-configuration element with five children (Mode, Algorithm, PSK, Dot1X and
 * Extension) to public fields and back. The parsing constructor converts the two enum children
 * from text with fromString and hands the two nested objects to the envelope. On output, indexes 0
 * to 4 in getProperty and getPropertyInfo follow that same order. The enums are written as their
 * toString text and described as strings.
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
 * Contains configuration of a Dot11 security setting
 */

public class OnvifDot11SecurityConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{

    public OnvifDot11SecurityConfiguration() {}

    /**
     * Children are matched by name in any order. Unknown names are skipped, and a repeated name
     * replaces the earlier value. If obj is null or not a SoapObject, Mode keeps its default of
     * None and every other field stays null.
     */
    public OnvifDot11SecurityConfiguration(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
                        // Text is converted with the enum's fromString, and a value that is
                        // already the enum is used as it is. Any other type leaves Mode as it was,
                        // so the default None survives.
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Mode = OnvifEnums.Dot11SecurityMode.fromString(primitive.toString());
                            }
                        } else if (value instanceof OnvifEnums.Dot11SecurityMode) {
                            Mode = (OnvifEnums.Dot11SecurityMode) value;
                        }
                    }
                } else if (info.name.equals("Algorithm")) {
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Algorithm = OnvifEnums.Dot11Cipher.fromString(primitive.toString());
                            }
                        } else if (value instanceof OnvifEnums.Dot11Cipher) {
                            Algorithm = (OnvifEnums.Dot11Cipher) value;
                        }
                    }
                } else if (info.name.equals("PSK")) {
                    // PSK and Extension are both built by the envelope as their own classes, which
                    // read their children in the same way.
                    PSK = (OnvifDot11PSKSet) __envelope.get(value,OnvifDot11PSKSet.class);
                } else if (info.name.equals("Dot1X")) {
                    // Dot1X is kept as plain text; it is read from either a SoapPrimitive or a
                    // String, and other types are not read.
                    if (value != null) {
                        if (value.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) value;
                            if (primitive.toString() != null) {
                                Dot1X = primitive.toString();
                            }
                        } else if (value instanceof String) {
                            Dot1X = (String) value;
                        }
                    }
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifDot11SecurityConfigurationExtension) __envelope.get(value,OnvifDot11SecurityConfigurationExtension.class);
                }
            }
        }
    }

    /**
     * Authentication and cipher suite combination
     */
    public OnvifEnums.Dot11SecurityMode Mode = OnvifEnums.Dot11SecurityMode.None;

    /**
     * Cipher algorithm
     */
    public OnvifEnums.Dot11Cipher Algorithm;

    /**
     * PSK configuration
     */
    public OnvifDot11PSKSet PSK;

    /**
     * Dot1X configuration name
     */
    public String Dot1X;

    /**
     * Optional extension
     */
    public OnvifDot11SecurityConfigurationExtension Extension;

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The two enum fields are sent as their toString text, which fits the STRING_CLASS
                // type that getPropertyInfo declares for indexes 0 and 1.
                return null != Mode ? Mode.toString() : SoapPrimitive.NullSkip;
            case 1:
                return null != Algorithm ? Algorithm.toString() : SoapPrimitive.NullSkip;
            case 2:
                return null != PSK ? PSK : SoapPrimitive.NullSkip;
            case 3:
                return null != Dot1X ? Dot1X : SoapPrimitive.NullSkip;
            case 4:
                return null != Extension ? Extension : SoapPrimitive.NullSkip;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Five, one for each index from 0 to 4; adding a child means changing this count,
        // getProperty and getPropertyInfo together.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The name, type and namespace set for each index must match the field that getProperty
        // returns at that same index.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Algorithm";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifDot11PSKSet.class;
            info.name = "PSK";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Dot1X";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 4) {
            info.type = OnvifDot11SecurityConfigurationExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
