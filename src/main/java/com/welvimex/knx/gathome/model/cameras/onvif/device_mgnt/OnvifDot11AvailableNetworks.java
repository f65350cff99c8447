/*
 * Maps a tt:Dot11AvailableNetworks element between a parsed ksoap2 SoapObject and typed fields,
 * and lists them back to ksoap2 for writing. Single elements are stored in fields. Repeated ones
 * (AuthAndMangementSuite, PairCipher, GroupCipher) are appended to lists in the order they arrive.
 * For writing, the four single elements take indexes 0 to 3 and the three lists follow one after
 * another, so the property count and every index range grow with the list sizes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A wireless network found by a scan (tt:Dot11AvailableNetworks); SSID is hex text.
 */
public class OnvifDot11AvailableNetworks
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String SSID;
    public String BSSID;
    /**
     * The lists start empty and are never replaced here, so readers need no null check; each
     * repeated element adds one entry.
     */
    public ArrayList<String> AuthAndMangementSuite = new ArrayList<>();
    public ArrayList<OnvifEnums.Dot11Cipher> PairCipher = new ArrayList<>();
    public ArrayList<OnvifEnums.Dot11Cipher> GroupCipher = new ArrayList<>();
    public OnvifEnums.Dot11SignalStrength SignalStrength;
    public OnvifDot11AvailableNetworksExtension Extension;

    public OnvifDot11AvailableNetworks() {
        super();
    }

    /**
     * Null input gives empty lists and null fields. Input that is not an AttributeContainer makes
     * the cast throw ClassCastException, and a container that is not a SoapObject sets nothing.
     * Unknown names are skipped, and a repeated single element keeps the later value.
     */
    public OnvifDot11AvailableNetworks(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("SSID")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            SSID = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        SSID = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("BSSID")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            BSSID = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        BSSID = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("AuthAndMangementSuite")) {
                    // Each AuthAndMangementSuite element adds its text when it comes as an exact
                    // SoapPrimitive or as a String; other types add nothing.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            AuthAndMangementSuite.add(j.toString());
                        }
                    } else if (propertyObject instanceof String) {
                        AuthAndMangementSuite.add((String) propertyObject);
                    }
                } else if (propertyInfo.name.equals("PairCipher")) {
                    // Unlike the string elements, the cipher and signal-strength elements accept
                    // only an exact SoapPrimitive, and a raw String value is ignored. The text
                    // goes through the enum's fromString.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            PairCipher.add(OnvifEnums.Dot11Cipher.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("GroupCipher")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            GroupCipher.add(OnvifEnums.Dot11Cipher.fromString(j.toString()));
                        }
                    }
                } else if (propertyInfo.name.equals("SignalStrength")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            SignalStrength = OnvifEnums.Dot11SignalStrength.fromString(j.toString());
                        }
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    // The envelope's get builds the nested extension from the raw property value.
                    Extension = (OnvifDot11AvailableNetworksExtension) envelope.get(propertyObject, OnvifDot11AvailableNetworksExtension.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    /**
     * The order here differs from the field order, because SignalStrength and Extension come
     * before the lists. With 2 suites, 1 pair cipher and 1 group cipher, indexes 4 and 5 give the
     * suites, 6 gives the pair cipher and 7 the group cipher, while 8 and above give null. A null
     * single field gives SoapPrimitive.NullSkip, and list entries are returned as stored.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return SSID != null ? SSID : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return BSSID != null ? BSSID : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return SignalStrength != null ? SignalStrength : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        if (index >= (superCount + 4) && index < (superCount + 4 + AuthAndMangementSuite.size()))
            return AuthAndMangementSuite.get(index - (superCount + 4));
        if (index >= (superCount + 4 + AuthAndMangementSuite.size()) && index < (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size()))
            return PairCipher.get(index - (superCount + 4 + AuthAndMangementSuite.size()));
        if (index >= (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size()) && index < (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size() + GroupCipher.size()))
            return GroupCipher.get(index - (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size()));
        return null;
    }

    /**
     * Four single elements plus one per list entry; the example above gives 4 + 2 + 1 + 1 = 8.
     */
    public int getPropertyCount() {
        return 0 + 4 + AuthAndMangementSuite.size() + PairCipher.size() + GroupCipher.size();
    }

    /**
     * Uses the same index ranges as getProperty, so both must change together. Each entry in a
     * list range gets that list's element name, so the name repeats once per entry. SignalStrength
     * and the cipher entries are declared STRING_CLASS.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SSID";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "BSSID";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SignalStrength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifDot11AvailableNetworksExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 4) && index < (superCount + 4 + AuthAndMangementSuite.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AuthAndMangementSuite";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 4 + AuthAndMangementSuite.size()) && index < (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PairCipher";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size()) && index < (superCount + 4 + AuthAndMangementSuite.size() + PairCipher.size() + GroupCipher.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GroupCipher";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
