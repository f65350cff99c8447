/*
 * Maps a certificate paired with its private key, plus any extra children. The parsing constructor
 * sorts each child of a SoapObject by name. The ID comes from text, both binary parts are
 * converted by the envelope into OnvifBinaryData, and everything else goes into any. For
 * serialization, indexes 0 to 2 are the ID, certificate and private key, and extension entries
 * follow from index 3. getProperty and getPropertyInfo share that layout so values and metadata
 * line up.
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
 * A certificate together with its private key.
 */
@SuppressWarnings("serial")
public class OnvifCertificateWithPrivateKey extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * The ID of the certificate; skipped on serialization when null.
     */
    public String CertificateID;
    /**
     * The certificate data.
     */
    public OnvifBinaryData Certificate;
    /**
     * The private key data.
     */
    public OnvifBinaryData PrivateKey;
    /**
     * Extension Point
     */
    public ArrayList<PropertyInfo> any;

    public OnvifCertificateWithPrivateKey() {
        any = new ArrayList<PropertyInfo>();
    }

    /**
     * any is created before the null check, so it is never null. A non-null source that is not an
     * AttributeContainer makes the cast throw.
     */
    public OnvifCertificateWithPrivateKey(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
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

                // Text arrives either as a SoapPrimitive or as another object read through
                // toString. A null value leaves the ID unchanged, and a later duplicate child
                // overwrites an earlier one.
                if (info.name.equals("CertificateID")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            CertificateID = primitive.toString();
                        }
                    } else if (obj != null) {
                        CertificateID = obj.toString();
                    }
                } else if (info.name.equals("Certificate")) {
                    // A missing Certificate or PrivateKey child leaves that field null, and
                    // neither is replaced by a skip marker on output.
                    Certificate = (OnvifBinaryData) soapEnvelope.get(obj, OnvifBinaryData.class);
                } else if (info.name.equals("PrivateKey")) {
                    PrivateKey = (OnvifBinaryData) soapEnvelope.get(obj, OnvifBinaryData.class);
                } else {
                    // Unrecognised children are kept whole and in order, so they can be emitted
                    // after the three fixed properties.
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // The NullSkip marker is returned here in place of null, so the serializer receives a
            // marker object rather than a missing value.
            return CertificateID == null ? SoapPrimitive.NullSkip : CertificateID;
        } else if (index == 1) {
            return Certificate;
        } else if (index == 2) {
            return PrivateKey;
        } else if (index >= 3 && index < any.size() + 3) {
            return any.get(index - 3).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // getProperty and getPropertyInfo accept exactly 0 up to this count minus one, so the
        // three must agree.
        return 3 + any.size();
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
            info.type = OnvifBinaryData.class;
            info.name = "Certificate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        ;
        if (index == 2) {
            info.type = OnvifBinaryData.class;
            info.name = "PrivateKey";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        ;
        // This uses the same offset of three as getProperty; an out-of-range index leaves info
        // untouched.
        if (index >= 3 && index < any.size() + 3) {
            PropertyInfo newProp = any.get(index - 3);
            info.type = newProp.type;
            info.name = newProp.name;
            info.namespace = newProp.namespace;
        }

    }

}
