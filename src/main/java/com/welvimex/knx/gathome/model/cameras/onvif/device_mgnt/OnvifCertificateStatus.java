/*
 * Maps a certificate status element made of an ID, a boolean flag and arbitrary extra children.
 * The parsing constructor sorts each child of a SoapObject by name into CertificateID, Status or
 * the any list. The KvmSerializable methods then present fixed properties 0 and 1, followed by the
 * extension entries from index 2. getPropertyInfo gives matching metadata for each index so values
 * and names stay aligned when serialized.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A status of a certificate.
 */
@SuppressWarnings("serial")
public class OnvifCertificateStatus extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Property contains the ID of the Certificate.
     */
    public String CertificateID;
    /**
     * Status flag of the certificate.
     */
    public Boolean Status;
    /**
     * Extension Point
     */
    public ArrayList<PropertyInfo> any;

    /**
     * Status starts as false rather than null, so it reads false unless a parsed value replaces
     * it.
     */
    public OnvifCertificateStatus() {
        Status = false;
        any = new ArrayList<PropertyInfo>();

    }

    /**
     * Defaults are set before the null check, so a null source still yields Status false and an
     * empty list.
     */
    public OnvifCertificateStatus(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        Status = false;
        any = new ArrayList<PropertyInfo>();
        if (source == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) source;

        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                // A later duplicate child overwrites an earlier one.
                if (info.name.equals("CertificateID")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            CertificateID = primitive.toString();
                        }
                    } else if (obj != null) {
                        CertificateID = obj.toString();
                    }
                } else if (info.name.equals("Status")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // The Boolean string constructor yields true only for "true" ignoring
                            // case; for example "True" gives true and "1" gives false.
                            Status = new Boolean(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Boolean) {
                        Status = (Boolean) obj;
                    }
                } else {
                    // Unrecognised children are kept whole and in order, so they can be emitted
                    // again after the fixed properties.
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return CertificateID;
        } else if (index == 1) {
            return Status;
        } else if (index >= 2 && index < any.size() + 2) {
            return any.get(index - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // getProperty and getPropertyInfo accept exactly 0 up to this count minus one, so the
        // three must agree.
        return 2 + any.size();
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CertificateID";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        ;
        if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Status";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        ;
        // This uses the same offset of two as getProperty, so each index maps to the same
        // extension entry in both methods.
        if (index >= 2 && index < any.size() + 2) {
            PropertyInfo newProp = any.get(index - 2);
            info.type = newProp.type;
            info.name = newProp.name;
            info.namespace = newProp.namespace;
        }

    }

}
