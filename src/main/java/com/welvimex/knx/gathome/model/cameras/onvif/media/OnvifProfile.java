/*
 * Holds one ONVIF media profile and converts it both ways for ksoap2. The second constructor walks
 * a parsed SoapObject and fills the fields. getAttributeCount, getAttributeInfo, getPropertyCount,
 * getProperty and getPropertyInfo describe the same fields back to the serializer when the object
 * is written. token and fixed are XML attributes placed after any the base AttributeContainer
 * holds, while the nine child elements are properties at fixed indices 0 to 8. Nested
 * configurations are not parsed here but handed to the envelope's get method with their target
 * class, and getProperty and getPropertyInfo must keep the same index order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A media profile (tt:Profile): its token and fixed attributes, and the configurations it binds.
 */
public class OnvifProfile
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public String token;
    /**
     * A Boolean wrapper rather than a primitive, so a missing attribute stays null and can be told
     * apart from false.
     */
    public Boolean fixed;

    // Elements
    public String Name;
    public OnvifVideoSourceConfiguration VideoSourceConfiguration;
    public OnvifAudioSourceConfiguration AudioSourceConfiguration;
    public OnvifVideoEncoderConfiguration VideoEncoderConfiguration;
    public OnvifAudioEncoderConfiguration AudioEncoderConfiguration;
    public OnvifVideoAnalyticsConfiguration VideoAnalyticsConfiguration;
    public OnvifPTZConfiguration PTZConfiguration;
    public OnvifMetadataConfiguration MetadataConfiguration;
    public OnvifProfileExtension Extension;

    /**
     * Creates an empty profile whose fields are all null, for building one by hand before it is
     * written.
     */
    public OnvifProfile() {
        super();
    }

    /**
     * Builds a profile from a parsed response element; a null source leaves every field null, and
     * a source that is not an AttributeContainer fails the cast with ClassCastException.
     */
    public OnvifProfile(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        // Only a SoapObject carries child elements; any other AttributeContainer, such as a
        // SoapPrimitive, skips straight to the attribute reads below.
        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Each child is matched by its name: unknown names are ignored, and a repeated element
            // overwrites the earlier value, so the last one wins.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Name")) {
                    // Text arrives either as a SoapPrimitive, whose text is taken, or already as a
                    // String; any other value type leaves Name as it was.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("VideoSourceConfiguration")) {
                    // Nested configuration objects are built by the envelope from the raw child
                    // value and cast to the expected type.
                    VideoSourceConfiguration = (OnvifVideoSourceConfiguration) envelope.get(propertyObject, OnvifVideoSourceConfiguration.class);
                } else if (propertyInfo.name.equals("AudioSourceConfiguration")) {
                    AudioSourceConfiguration = (OnvifAudioSourceConfiguration) envelope.get(propertyObject, OnvifAudioSourceConfiguration.class);
                } else if (propertyInfo.name.equals("VideoEncoderConfiguration")) {
                    VideoEncoderConfiguration = (OnvifVideoEncoderConfiguration) envelope.get(propertyObject, OnvifVideoEncoderConfiguration.class);
                } else if (propertyInfo.name.equals("AudioEncoderConfiguration")) {
                    AudioEncoderConfiguration = (OnvifAudioEncoderConfiguration) envelope.get(propertyObject, OnvifAudioEncoderConfiguration.class);
                } else if (propertyInfo.name.equals("VideoAnalyticsConfiguration")) {
                    VideoAnalyticsConfiguration = (OnvifVideoAnalyticsConfiguration) envelope.get(propertyObject, OnvifVideoAnalyticsConfiguration.class);
                } else if (propertyInfo.name.equals("PTZConfiguration")) {
                    PTZConfiguration = (OnvifPTZConfiguration) envelope.get(propertyObject, OnvifPTZConfiguration.class);
                } else if (propertyInfo.name.equals("MetadataConfiguration")) {
                    MetadataConfiguration = (OnvifMetadataConfiguration) envelope.get(propertyObject, OnvifMetadataConfiguration.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifProfileExtension) envelope.get(propertyObject, OnvifProfileExtension.class);
                }
            }
        }
        // Attributes are read after the elements, from the container itself, whether or not it is
        // a SoapObject.
        if (soapObjectCandidate.hasAttribute("token")) {
            Object tmp = soapObjectCandidate.getAttribute("token");
            if (tmp != null) {
                token = tmp.toString();
            }
        }
        if (soapObjectCandidate.hasAttribute("fixed")) {
            Object tmp = soapObjectCandidate.getAttribute("fixed");
            if (tmp != null) {
                // Boolean.valueOf yields true only for the text true in any letter case, so a
                // value such as 1 becomes false.
                fixed = Boolean.valueOf(tmp.toString());
            }
        }
    }

    public int getAttributeCount() {
        // Two attributes are added after whatever the base container holds, matching the two extra
        // indices handled in getAttributeInfo.
        return super.getAttributeCount() + 2;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        // Indices below the base count are delegated; with one inherited attribute, index 0 goes
        // to the base, 1 is token and 2 is fixed.
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.name = "token";
            info.namespace = "";
            // A null token still sets the name and namespace but leaves the value unset.
            if (token != null) {
                info.setValue(token);
            }
        }
        if (index == (superCount + 1)) {
            info.name = "fixed";
            info.namespace = "";
            if (fixed != null) {
                info.setValue(fixed);
            }
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // The base class contributes no properties, so element indices start at zero.
        int superCount = 0;
        // SoapPrimitive.NullSkip stands in for an unset element so that ksoap2's writer omits it
        // instead of writing an empty tag.
        if (index == (superCount + 0)) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return VideoSourceConfiguration != null ? VideoSourceConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return AudioSourceConfiguration != null ? AudioSourceConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return VideoEncoderConfiguration != null ? VideoEncoderConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return AudioEncoderConfiguration != null ? AudioEncoderConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return VideoAnalyticsConfiguration != null ? VideoAnalyticsConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 6)) return PTZConfiguration != null ? PTZConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 7)) return MetadataConfiguration != null ? MetadataConfiguration : SoapPrimitive.NullSkip;
        if (index == (superCount + 8)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Any index outside 0 to 8 yields null.
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo.
        return 0 + 9;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        // Each index describes the value returned at the same index by getProperty; reordering one
        // method without the other writes values under the wrong element names.
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifVideoSourceConfiguration.class;
            info.name = "VideoSourceConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = OnvifAudioSourceConfiguration.class;
            info.name = "AudioSourceConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifVideoEncoderConfiguration.class;
            info.name = "VideoEncoderConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifAudioEncoderConfiguration.class;
            info.name = "AudioEncoderConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = OnvifVideoAnalyticsConfiguration.class;
            info.name = "VideoAnalyticsConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 6)) {
            info.type = OnvifPTZConfiguration.class;
            info.name = "PTZConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 7)) {
            info.type = OnvifMetadataConfiguration.class;
            info.name = "MetadataConfiguration";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 8)) {
            info.type = OnvifProfileExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
