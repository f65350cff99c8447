/*
 * Maps a certificate element between a ksoap2 SOAP tree and Java fields in both directions. The
 * parsing constructor walks the child properties of a SoapObject by name. It fills CertificateID
 * from a text value and hands the Certificate child to the envelope, which converts it to
 * OnvifBinaryData. The KvmSerializable methods then expose the two fields as indexed properties 0
 * and 1, and getPropertyInfo supplies the matching name, type and schema namespace for each index
 * so a serializer can write them back out.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class OnvifCertificate extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * The ID of the certificate.
     */
    public String CertificateID;
    /**
     * The certificate data.
     */
    public OnvifBinaryData Certificate;

    public OnvifCertificate() {
    }

    /**
     * A non-null source must be an AttributeContainer or the cast throws ClassCastException. A
     * container that is not a SoapObject leaves both fields null, and children with other names
     * are ignored. If a name repeats, the later value wins.
     */
    public OnvifCertificate(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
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

                if (info.name.equals("CertificateID")) {
                    // Text usually arrives as a SoapPrimitive. Any other non-null value falls back
                    // to its toString, and a null value leaves the field unchanged.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            CertificateID = primitive.toString();
                        }
                    } else if (obj != null) {
                        CertificateID = obj.toString();
                    }
                } else if (info.name.equals("Certificate")) {
                    // The envelope receives the raw child value, which may be null, and does the
                    // conversion into OnvifBinaryData.
                    Certificate = (OnvifBinaryData) soapEnvelope.get(obj, OnvifBinaryData.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // These indexes must match those in getPropertyInfo; any index outside 0..1 yields null.
        if (index == 0) {
            return CertificateID;
        } else if (index == 1) {
            return Certificate;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // An index outside 0..1 leaves info untouched.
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
    }

}
