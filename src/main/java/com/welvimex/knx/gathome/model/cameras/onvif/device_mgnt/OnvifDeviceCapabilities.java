/*
 * Maps a device capabilities element from a SOAP response into a service address, XAddr, and five
 * nested capability objects. The constructor reads children by name and converts each nested one
 * through the envelope's get with its target class. The three KvmSerializable methods present the
 * same six fields by index 0 to 5. The index order must match in getProperty and getPropertyInfo,
 * and the count must stay at 6, so that the serializer pairs each value with its element name.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDeviceCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
    public String XAddr;

    public OnvifNetworkCapabilities Network;
    /**
     * Within this class the simple name System resolves to this field, so the platform class
     * java.lang.System has to be written with its full name here.
     */
    public OnvifSystemCapabilities System;
    public OnvifIOCapabilities IO;
    public OnvifSecurityCapabilities Security;
    public OnvifDeviceCapabilitiesExtension Extension;

    public OnvifDeviceCapabilities(){}

    /**
     * A null argument leaves every field null, and anything that is not an AttributeContainer
     * fails the cast. An AttributeContainer that is not a SoapObject yields an object with no
     * fields set. Unknown child names are skipped, and a repeated name overwrites the earlier one.
     */
    public OnvifDeviceCapabilities(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope paramSoapSerializationEnvelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramSoapObject;

        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                if (info.name.equals("XAddr")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;

                        if (primitive.toString() != null) {
                            XAddr = primitive.toString();
                        }
                    } else if (obj != null) {
                        // Apart from a primitive, a non-null value of any type is accepted through
                        // its toString, so XAddr is set whatever the child's runtime type.
                        XAddr = obj.toString();
                    }
                } else if (info.name.equals("Network")) {
                    Network = (OnvifNetworkCapabilities) paramSoapSerializationEnvelope.get(
                            obj, OnvifNetworkCapabilities.class);
                } else if (info.name.equals("System")) {
                    System = (OnvifSystemCapabilities) paramSoapSerializationEnvelope.get(obj, OnvifSystemCapabilities.class);
                } else if (info.name.equals("IO")) {
                    IO = (OnvifIOCapabilities) paramSoapSerializationEnvelope.get(obj, OnvifIOCapabilities.class);
                } else if (info.name.equals("Security")) {
                    Security = (OnvifSecurityCapabilities) paramSoapSerializationEnvelope.get(obj, OnvifSecurityCapabilities.class);
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifDeviceCapabilitiesExtension) paramSoapSerializationEnvelope.get(obj, OnvifDeviceCapabilitiesExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // XAddr is returned as is, so a null address is not turned into NullSkip the way the
        // nested fields below are.
        if (index == 0)
            return this.XAddr;

        if (index == 1)
            return this.Network == null ? SoapPrimitive.NullSkip : this.Network;

        if (index == 2)
            return this.System == null ? SoapPrimitive.NullSkip : this.System;

        if (index == 3)
            return this.IO == null ? SoapPrimitive.NullSkip : this.IO;

        if (index == 4)
            return this.Security == null ? SoapPrimitive.NullSkip : this.Security;

        if (index == 5)
            return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;

        // Any index outside 0 to 5 gives null.
        return null;
    }

    @Override
    public int getPropertyCount(){
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifNetworkCapabilities.class;
            info.name = "Network";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifSystemCapabilities.class;
            info.name = "System";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = OnvifIOCapabilities.class;
            info.name = "IO";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 4) {
            info.type = OnvifSecurityCapabilities.class;
            info.name = "Security";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 5) {
            info.type = OnvifDeviceCapabilitiesExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
