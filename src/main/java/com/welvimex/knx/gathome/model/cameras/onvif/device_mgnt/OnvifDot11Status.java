/*
 * Maps a wireless status element between a ksoap2 SoapObject and typed fields. The constructor
 * walks the children once and matches each by element name. It converts SoapPrimitive text to
 * strings or, through fromString, to cipher and signal-strength enums, and puts unrecognised
 * children into the any list. For serialization, indexes 0 to 5 are the six fixed fields in
 * declaration order and indexes from 6 onward address the any list. getProperty, getPropertyInfo
 * and getPropertyCount must therefore agree on that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unchecked,unused")
public class OnvifDot11Status extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable {

    /**
     * Fixed fields filled by name from the parsed element; each stays null when its child is
     * absent.
     */
    public String SSID;
    public String BSSID;
    /**
     * The cipher fields are written out as enum text and read back through Dot11Cipher.fromString.
     */
    public OnvifEnums.Dot11Cipher PairCipher;
    public OnvifEnums.Dot11Cipher GroupCipher;
    public OnvifEnums.Dot11SignalStrength SignalStrength;
    public String ActiveConfigAlias;

    /**
     * Children whose names match none of the six fixed fields, in document order; they are
     * serialized after the fixed fields, starting at index 6.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifDot11Status() {
    }

    /**
     * Null input yields an object with all fields null, and a container that is not a SoapObject
     * is ignored. Names are compared exactly, and a later duplicate child overwrites the earlier
     * value.
     */
    public OnvifDot11Status(Object paramObj, OnvifExtendedSoapSerializationEnvelope envelope) {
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

                if (info.name.equals("SSID")) {
                    // A SoapPrimitive's text becomes the SSID, and any other non-null value is
                    // stored through its toString. SSID therefore accepts more value types than
                    // BSSID, which only takes a String.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            SSID = j.toString();
                        }
                    } else if (obj != null) {
                        inObj2 = obj;
                        SSID = inObj2.toString();
                    }
                } else if (info.name.equals("BSSID")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            BSSID = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        BSSID = (String) obj;
                    }
                } else if (info.name.equals("PairCipher")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Primitive text is converted by Dot11Cipher.fromString, while a value
                            // that is already the enum is taken as is; GroupCipher and
                            // SignalStrength follow the same pattern.
                            PairCipher = OnvifEnums.Dot11Cipher.fromString(j.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.Dot11Cipher) {
                        PairCipher = (OnvifEnums.Dot11Cipher) obj;
                    }
                } else if (info.name.equals("GroupCipher")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            GroupCipher = OnvifEnums.Dot11Cipher.fromString(j.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.Dot11Cipher) {
                        GroupCipher = (OnvifEnums.Dot11Cipher) obj;
                    }
                } else if (info.name.equals("SignalStrength")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            SignalStrength = OnvifEnums.Dot11SignalStrength.fromString(j.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.Dot11SignalStrength) {
                        SignalStrength = (OnvifEnums.Dot11SignalStrength) obj;
                    }
                } else if (info.name.equals("ActiveConfigAlias")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            ActiveConfigAlias = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        ActiveConfigAlias = (String) obj;
                    }
                } else {
                    // Any child not matched above is kept whole, so unknown elements survive a
                    // parse and a re-serialize.
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {
        // indx is only meaningful for indexes of 6 or more, where it gives the position in any;
        // for example, index 7 reads any.get(1).
        int indx = paramInt - (0 + 6);
        if (paramInt == 0) {
            return this.SSID;
        }
        if (paramInt == 1) {
            // Optional fields return NullSkip when unset so ksoap2 leaves the element out. SSID at
            // 0 and ActiveConfigAlias at 5 return the field directly instead.
            return this.BSSID != null ? this.BSSID : SoapPrimitive.NullSkip;
        }
        if (paramInt == 2) {
            return this.PairCipher != null ? this.PairCipher.toString() : SoapPrimitive.NullSkip;
        }
        if (paramInt == 3) {
            return this.GroupCipher != null ? this.GroupCipher.toString() : SoapPrimitive.NullSkip;
        }
        if (paramInt == 4) {
            return this.SignalStrength != null ? this.SignalStrength.toString() : SoapPrimitive.NullSkip;
        }
        if (paramInt == 5) {
            return this.ActiveConfigAlias;
        }
        if (paramInt >= (0 + 6) && paramInt < (0 + 6) + any.size()) {
            return any.get(indx + 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Six fixed slots plus one per extension entry; for example, two unknown children give a
        // count of 8.
        return (0 + 6 + any.size());
    }

    @Override
    public void getPropertyInfo(int paramInt, @SuppressWarnings("rawtypes") Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        int indx = paramInt - (0 + 6);
        if (paramInt == 0) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "SSID";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 1) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "BSSID";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 2) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "PairCipher";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 3) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "GroupCipher";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 4) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "SignalStrength";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 5) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "ActiveConfigAlias";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Extension slots copy type, name and namespace from the stored entry, so they are written
        // back under their original element names.
        if (paramInt >= (0 + 6) && paramInt < (0 + 6) + any.size()) {
            paramPropertyInfo.type = any.get(indx + 0).type;
            paramPropertyInfo.name = any.get(indx + 0).name;
            paramPropertyInfo.namespace = any.get(indx + 0).namespace;
        }
    }

    @Override
    public void setProperty(int paramInt, Object paramObject) {
    }
}
