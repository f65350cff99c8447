/*
 * Maps a network connection setting element (auto-negotiation flag, speed and duplex mode) between
 * ksoap2 SOAP trees and public fields. The parsing constructor walks the children of a SoapObject
 * and matches each by element name, taking either SoapPrimitive text or an already typed value,
 * and ignores any other names. For writing, getPropertyCount, getPropertyInfo and getProperty
 * expose three fixed slots in the order AutoNegotiation, Speed, Duplex, so the three methods must
 * agree index by index. Both constructors first set the defaults false, 0 and Full, so an element
 * missing from the input keeps its default.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceConnectionSetting extends AttributeContainer implements Serializable, KvmSerializable {
    public Boolean AutoNegotiation;

    public OnvifNetworkInterfaceConnectionSetting() {
            // Defaults match the parsing constructor, so a blank object and one parsed from an
            // empty element hold the same values.
            this.Duplex_2 = OnvifEnums.Duplex.Full;
        AutoNegotiation = false;
        this.Speed = 0;
    }

    public Integer Speed;

    public OnvifEnums.Duplex Duplex_2;

    public OnvifNetworkInterfaceConnectionSetting(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        this.Duplex_2 = OnvifEnums.Duplex.Full;
        AutoNegotiation = false;
        this.Speed = 0;
        // A null input yields an object holding only the defaults.
        if (unwrap == null) return;
        // Any input that is not an AttributeContainer throws ClassCastException here.
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        // Only a SoapObject carries child properties; any other container leaves every field at
        // its default.
        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                Object temp = propInfo.getValue();
                if (propInfo.name.equals("AutoNegotiation")) {
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            // Boolean(String) gives true only for "true" in any letter case, so
                            // text such as "1" becomes false.
                            AutoNegotiation = new Boolean(j.toString());
                        }
                    } else if (temp != null && temp instanceof Boolean) {
                        AutoNegotiation = (Boolean) temp;
                    }
                } else if (propInfo.name.equals("Speed")) {
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            // Text that is not a plain integer, such as "100.5", makes parseInt
                            // throw NumberFormatException and stops the parse.
                            Speed = Integer.parseInt(j.toString());
                        }
                    } else if (temp != null && temp instanceof Integer) {
                        Speed = (Integer) temp;
                    }
                } else if (propInfo.name.equals("Duplex")) {
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            Duplex_2 = OnvifEnums.Duplex.fromString(j.toString());
                        }
                    } else if (temp != null && temp instanceof OnvifEnums.Duplex) {
                        Duplex_2 = (OnvifEnums.Duplex) temp;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return AutoNegotiation;
        }
        if (propertyIndex == 1) {
            return Speed;
        }
        if (propertyIndex == 2) {
            // Duplex is written as its string form; when it is null the SoapPrimitive.NullSkip
            // marker is returned instead of null.
            return Duplex_2 != null ? this.Duplex_2.toString() : SoapPrimitive.NullSkip;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at three, matching slots 0 to 2 in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Each slot gets its element name and the ONVIF schema namespace, so the written names
            // match the ones the constructor reads.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoNegotiation";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Speed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Duplex";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

}
