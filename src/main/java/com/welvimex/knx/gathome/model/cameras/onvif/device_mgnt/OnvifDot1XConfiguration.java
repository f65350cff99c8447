/*
 * Maps an 802.1X configuration element to typed fields and back. The constructor reads string
 * fields from primitive text, parses EAPMethod as an integer and appends every CACertificateID
 * child to a list. It hands the EAPMethodConfiguration and Extension children to the envelope to
 * build nested objects. On output, indexes 0 to 5 are the scalar and nested fields, and indexes
 * from 6 onward list the certificate IDs, one element each.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unchecked,unused")
public class OnvifDot1XConfiguration extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable {

    public String Dot1XConfigurationToken;
    public String Identity;
    public String AnonymousID;
    /**
     * Defaults to 0, so the EAPMethod slot has a value even when the element was absent from the
     * input.
     */
    public Integer EAPMethod = 0;
    public OnvifEAPMethodConfiguration EAPMethodConfiguration;
    /**
     * Repeated element holding one entry per CACertificateID child in document order; the entries
     * are emitted after the six fixed slots.
     */
    public java.util.ArrayList<String> CACertificateID = new java.util.ArrayList<String>();
    public OnvifDot1XConfigurationExtension Extension;

    public OnvifDot1XConfiguration() {
    }

    /**
     * Null input keeps the defaults. Children are matched by exact name, and unrecognised children
     * are dropped because this class keeps no any list.
     */
    public OnvifDot1XConfiguration(Object paramObj, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                if (info.name.equals("Dot1XConfigurationToken")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Dot1XConfigurationToken = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        Dot1XConfigurationToken = (String) obj;
                    }
                } else if (info.name.equals("Identity")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            Identity = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        Identity = (String) obj;
                    }
                } else if (info.name.equals("AnonymousID")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            AnonymousID = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        AnonymousID = (String) obj;
                    }
                } else if (info.name.equals("EAPMethod")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Integer.parseInt throws NumberFormatException on non-numeric text,
                            // and the exception propagates out of the constructor.
                            EAPMethod = Integer.parseInt(j.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        EAPMethod = (Integer) obj;
                    }
                } else if (info.name.equals("CACertificateID")) {
                    // Re-creates the list if it was set to null, so each further CACertificateID
                    // child is still appended.
                    if (CACertificateID == null) {
                        CACertificateID = new java.util.ArrayList<String>();
                    }
                    // The value's toString is stored, so a SoapPrimitive contributes its text.
                    inObj2 = obj;
                    CACertificateID.add(inObj2.toString());
                } else if (info.name.equals("EAPMethodConfiguration")) {
                    // The envelope converts the child into an OnvifEAPMethodConfiguration;
                    // Extension below is built the same way.
                    EAPMethodConfiguration = (OnvifEAPMethodConfiguration) envelope.get(obj, OnvifEAPMethodConfiguration.class);
                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifDot1XConfigurationExtension) envelope.get(obj, OnvifDot1XConfigurationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {
        if (paramInt == 0) {
            return Dot1XConfigurationToken;
        }
        if (paramInt == 1) {
            return Identity;
        }
        if (paramInt == 2) {
            // Optional parts return NullSkip when unset so the element is left out. The token,
            // Identity and EAPMethod slots return their values directly.
            return AnonymousID != null ? AnonymousID : SoapPrimitive.NullSkip;
        }
        if (paramInt == 3) {
            return EAPMethod;
        }
        if (paramInt == 4) {
            return EAPMethodConfiguration != null ? EAPMethodConfiguration : SoapPrimitive.NullSkip;
        }
        if (paramInt == 5) {
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }
        // Certificate slots start at 6; for example, with two IDs index 7 returns the second ID
        // and index 8 returns null.
        int indx = paramInt - (0 + 6);
        if (paramInt >= (0 + 6) && paramInt < (0 + 6) + CACertificateID.size()) {
            return CACertificateID.get(indx + 0);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Six fixed slots plus the certificate IDs; for example, three IDs give 9.
        return (0 + 6 + CACertificateID.size());
    }

    @Override
    public void getPropertyInfo(int paramInt, @SuppressWarnings("rawtypes") Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        if (paramInt == 0) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Dot1XConfigurationToken";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 1) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "Identity";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 2) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "AnonymousID";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 3) {
            // EAPMethod is declared as an integer type and the two nested slots as their own
            // classes, which tells the envelope how to write each one.
            paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
            paramPropertyInfo.name = "EAPMethod";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 4) {
            paramPropertyInfo.type = OnvifEAPMethodConfiguration.class;
            paramPropertyInfo.name = "EAPMethodConfiguration";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (paramInt == 5) {
            paramPropertyInfo.type = OnvifDot1XConfigurationExtension.class;
            paramPropertyInfo.name = "Extension";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Every index from 6 up to 6 plus the list size is described with the same name, so each
        // certificate ID is written as a separate CACertificateID element.
        if (paramInt >= (0 + 6) && paramInt <= (0 + 6) + CACertificateID.size()) {
            paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
            paramPropertyInfo.name = "CACertificateID";
            paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int paramInt, Object paramObject) {
    }
}
