/*
 * Maps a tt:CertificateInformation element between a parsed ksoap2 SoapObject and typed fields,
 * and exposes those fields back to ksoap2 for writing. The reading constructor walks the child
 * properties by name. It takes text for the string fields, parses KeyLength as an integer and
 * hands nested types to the envelope's get. For writing, getPropertyCount, getProperty and
 * getPropertyInfo share one fixed order of eleven elements, so a change to one of them must be
 * made in all three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Information about a certificate (tt:CertificateInformation).
 */
public class OnvifCertificateInformation
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String CertificateID;
    public String IssuerDN;
    public String SubjectDN;
    public OnvifCertificateUsage KeyUsage;
    public OnvifCertificateUsage ExtendedKeyUsage;
    public Integer KeyLength;
    public String Version;
    public String SerialNum;
    public String SignatureAlgorithm;
    public OnvifDateTimeRange Validity;
    public OnvifCertificateInformationExtension Extension;

    /**
     * Leaves every field null, so getProperty answers SoapPrimitive.NullSkip at each index until
     * fields are set.
     */
    public OnvifCertificateInformation() {
        super();
    }

    /**
     * Null input gives an object with all fields null. Any other input must be an
     * AttributeContainer, or the cast throws ClassCastException; a container that is not a
     * SoapObject, such as a SoapPrimitive, also leaves every field null. Property names not
     * matched below are ignored, and when a name repeats, the later value replaces the earlier
     * one.
     */
    public OnvifCertificateInformation(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("CertificateID")) {
                    // Only an exact SoapPrimitive counts here, not a subclass, and its text
                    // becomes the value. A raw String is taken as is, and any other type leaves
                    // the field unchanged.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            CertificateID = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        CertificateID = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("IssuerDN")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            IssuerDN = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        IssuerDN = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SubjectDN")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            SubjectDN = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        SubjectDN = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("KeyUsage")) {
                    // The envelope's get builds the OnvifCertificateUsage from the nested value.
                    // ExtendedKeyUsage, Validity and Extension use the same call with their own
                    // classes.
                    KeyUsage = (OnvifCertificateUsage) envelope.get(propertyObject, OnvifCertificateUsage.class);
                } else if (propertyInfo.name.equals("ExtendedKeyUsage")) {
                    ExtendedKeyUsage = (OnvifCertificateUsage) envelope.get(propertyObject, OnvifCertificateUsage.class);
                } else if (propertyInfo.name.equals("KeyLength")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Text that is not a plain decimal int, such as "2048 " with a
                            // trailing space or an empty element, makes parseInt throw
                            // NumberFormatException, and that exception leaves the constructor.
                            KeyLength = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        // An Integer that the parser has already converted is taken as is.
                        KeyLength = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Version")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Version = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Version = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SerialNum")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            SerialNum = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        SerialNum = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SignatureAlgorithm")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            SignatureAlgorithm = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        SignatureAlgorithm = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Validity")) {
                    Validity = (OnvifDateTimeRange) envelope.get(propertyObject, OnvifDateTimeRange.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifCertificateInformationExtension) envelope.get(propertyObject, OnvifCertificateInformationExtension.class);
                }
            }
        }
    }

    /**
     * The class adds no attributes of its own, so the count is the inherited one.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * An index at or above the inherited count leaves info untouched.
     */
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
     * Indexes 0 to 10 follow the element order CertificateID, IssuerDN, SubjectDN, KeyUsage,
     * ExtendedKeyUsage, KeyLength, Version, SerialNum, SignatureAlgorithm, Validity, Extension. A
     * null field yields SoapPrimitive.NullSkip instead of null, so every element keeps its index;
     * an index outside 0..10 returns null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return CertificateID != null ? CertificateID : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return IssuerDN != null ? IssuerDN : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return SubjectDN != null ? SubjectDN : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return KeyUsage != null ? KeyUsage : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return ExtendedKeyUsage != null ? ExtendedKeyUsage : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return KeyLength != null ? KeyLength : SoapPrimitive.NullSkip;
        if (index == (superCount + 6)) return Version != null ? Version : SoapPrimitive.NullSkip;
        if (index == (superCount + 7)) return SerialNum != null ? SerialNum : SoapPrimitive.NullSkip;
        if (index == (superCount + 8)) return SignatureAlgorithm != null ? SignatureAlgorithm : SoapPrimitive.NullSkip;
        if (index == (superCount + 9)) return Validity != null ? Validity : SoapPrimitive.NullSkip;
        if (index == (superCount + 10)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Always eleven, whether or not the fields are set; getProperty answers NullSkip for the
        // absent ones.
        return 0 + 11;
    }

    /**
     * Fills type, name and the tt schema namespace in the same index order as getProperty. Index 5
     * is declared INTEGER_CLASS, and the nested types are declared by their own class. An index
     * outside 0..10 leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CertificateID";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IssuerDN";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SubjectDN";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            // KeyUsage and ExtendedKeyUsage share the OnvifCertificateUsage type and differ only
            // by element name.
            info.type = OnvifCertificateUsage.class;
            info.name = "KeyUsage";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifCertificateUsage.class;
            info.name = "ExtendedKeyUsage";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "KeyLength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 6)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Version";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 7)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SerialNum";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 8)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SignatureAlgorithm";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 9)) {
            info.type = OnvifDateTimeRange.class;
            info.name = "Validity";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 10)) {
            info.type = OnvifCertificateInformationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
