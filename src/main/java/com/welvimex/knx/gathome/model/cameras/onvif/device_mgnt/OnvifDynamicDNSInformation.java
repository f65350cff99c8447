/*
 * Maps a dynamic DNS information element between a SoapObject and typed fields. The constructor
 * matches children by name, converting Type text to the DynamicDNSType enum, keeping Name and TTL
 * as strings and asking the envelope to build the Extension. Serialization always exposes four
 * slots in the order Type, Name, TTL, Extension. getProperty and getPropertyInfo must keep that
 * order in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unchecked,unused")
public class OnvifDynamicDNSInformation extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable {

    /**
     * Defaults to NoUpdate, so an element with no Type child still serializes a type.
     */
    public OnvifEnums.DynamicDNSType Type = OnvifEnums.DynamicDNSType.NoUpdate;
    public String Name;
    /**
     * Kept as the element's raw text; no duration parsing is done.
     */
    public String TTL;
    public OnvifDynamicDNSInformationExtension Extension;

    public OnvifDynamicDNSInformation() {
    }

    /**
     * Null input keeps the defaults. Unrecognised children are dropped because there is no any
     * list.
     */
    public OnvifDynamicDNSInformation(Object paramObj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramObj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) paramObj;
        SoapObject propertySoap;
        if (inObj instanceof SoapObject) {
            propertySoap = (SoapObject) inObj;
            int count = propertySoap.getPropertyCount();

            for (int i = 0; i < count; i++) {
                PropertyInfo info = propertySoap.getPropertyInfo(i);
                Object inObj2;
                Object obj = info.getValue();
                if (info.name.equals("Type")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // fromString maps the primitive text to the enum, and a value that is
                            // already the enum is taken as is.
                            Type = OnvifEnums.DynamicDNSType.fromString(j.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.DynamicDNSType) {
                        Type = (OnvifEnums.DynamicDNSType) obj;
                    }
                } else if (info.name.equals("Name")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (obj != null) {
                        inObj2 = obj;
                        Name = inObj2.toString();
                    }
                } else if (info.name.equals("TTL")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            TTL = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        TTL = (String) obj;
                    }
                } else if (info.name.equals("Extension")) {
                    // The envelope builds the nested extension object from the child value.
                    this.Extension = (OnvifDynamicDNSInformationExtension) envelope.get(obj, OnvifDynamicDNSInformationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {
        if (paramInt == 0) {
            // Each unset slot returns NullSkip so ksoap2 skips that element; Type is written as
            // its enum text.
            return this.Type != null ? this.Type.toString() : SoapPrimitive.NullSkip;
        }

        if (paramInt == 1) {
            return this.Name != null ? this.Name : SoapPrimitive.NullSkip;
        }

        if (paramInt == 2) {
            return this.TTL != null ? TTL : SoapPrimitive.NullSkip;
        }

        if (paramInt == 3) {
            return this.Extension != null ? Extension : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 3 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always four, because this type has no repeated or extension slots.
        return 4;
    }

    @Override
    public void getPropertyInfo(int paramInt, @SuppressWarnings("rawtypes") Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        if (paramInt == 0) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Type";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 1) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Name";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 2) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "TTL";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 3) {
            paramPropertyInfo.type = OnvifDynamicDNSInformationExtension.class;
            paramPropertyInfo.name = "Extension";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int paramInt, Object paramObject) {
    }
}
