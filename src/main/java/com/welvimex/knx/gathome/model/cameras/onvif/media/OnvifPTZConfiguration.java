/*
 * Maps a PTZ configuration element for the ksoap2 library, adding twelve child elements on top of
 * the fields of OnvifConfigurationEntity. The parsing constructor passes its input to the base
 * constructor first, then scans the SoapObject's children by name. Eight elements are kept as
 * strings, while the speed, the two limit structures and the extension are converted through the
 * envelope's get. On output the base class owns property indices below its own count, and this
 * class's twelve elements follow at offsets 0 to 11 from that count.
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
 * PTZ configuration (tt:PTZConfiguration), a configuration entity: the PTZ node it uses, its default
 * spaces, speed and timeout, and the pan/tilt and zoom limits.
 */
public class OnvifPTZConfiguration
        extends OnvifConfigurationEntity
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String NodeToken;
    /**
     * These six space fields hold the element text as read, with no parsing or checking of the
     * value.
     */
    public String DefaultAbsolutePantTiltPositionSpace;
    public String DefaultAbsoluteZoomPositionSpace;
    public String DefaultRelativePanTiltTranslationSpace;
    public String DefaultRelativeZoomTranslationSpace;
    public String DefaultContinuousPanTiltVelocitySpace;
    public String DefaultContinuousZoomVelocitySpace;
    public OnvifPTZSpeed DefaultPTZSpeed;
    /**
     * Kept as the raw element text; it is not converted to a duration here.
     */
    public String DefaultPTZTimeout;
    public OnvifPanTiltLimits PanTiltLimits;
    public OnvifZoomLimits ZoomLimits;
    public OnvifPTZConfigurationExtension Extension;

    /**
     * Calls the base no-argument constructor and leaves every field declared here null.
     */
    public OnvifPTZConfiguration() {
        super();
    }

    /**
     * The base constructor runs with the same arguments before the null check here, as Java
     * requires the super call to come first.
     */
    public OnvifPTZConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        super(paramSoapObject, envelope);
        if (paramSoapObject == null) {
            return;
        }
        // Input that is not an AttributeContainer fails this cast with ClassCastException.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        // Only a SoapObject exposes child properties, so for any other container the twelve fields
        // declared here stay null.
        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Every child of the node is visited. Names other than the twelve below are not
            // handled here, and a repeated name overwrites the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("NodeToken")) {
                    // The exact-class test accepts element text wrapped in a SoapPrimitive and
                    // stores its string form, and an already-typed String is kept as is. A null or
                    // other value leaves the field as it was.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            NodeToken = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        NodeToken = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultAbsolutePantTiltPositionSpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultAbsolutePantTiltPositionSpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultAbsolutePantTiltPositionSpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultAbsoluteZoomPositionSpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultAbsoluteZoomPositionSpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultAbsoluteZoomPositionSpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultRelativePanTiltTranslationSpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultRelativePanTiltTranslationSpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultRelativePanTiltTranslationSpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultRelativeZoomTranslationSpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultRelativeZoomTranslationSpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultRelativeZoomTranslationSpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultContinuousPanTiltVelocitySpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultContinuousPanTiltVelocitySpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultContinuousPanTiltVelocitySpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultContinuousZoomVelocitySpace")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultContinuousZoomVelocitySpace = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultContinuousZoomVelocitySpace = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("DefaultPTZSpeed")) {
                    // Nested structures go to the envelope's get with their target class instead
                    // of being parsed inline.
                    DefaultPTZSpeed = (OnvifPTZSpeed) envelope.get(propertyObject, OnvifPTZSpeed.class);
                } else if (propertyInfo.name.equals("DefaultPTZTimeout")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            DefaultPTZTimeout = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        DefaultPTZTimeout = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("PanTiltLimits")) {
                    PanTiltLimits = (OnvifPanTiltLimits) envelope.get(propertyObject, OnvifPanTiltLimits.class);
                } else if (propertyInfo.name.equals("ZoomLimits")) {
                    ZoomLimits = (OnvifZoomLimits) envelope.get(propertyObject, OnvifZoomLimits.class);
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifPTZConfigurationExtension) envelope.get(propertyObject, OnvifPTZConfigurationExtension.class);
                }
            }
        }
    }

    /**
     * No own attributes, so the count comes entirely from the base class.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 0;
    }

    /**
     * Indices inside the base range are delegated, and any larger index leaves info untouched.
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
     * Own elements sit at offsets 0 to 11 from the base count. For example, if the base reports 3
     * properties, index 3 returns NodeToken, index 10 DefaultPTZSpeed and index 14 Extension. An
     * unset field becomes SoapPrimitive.NullSkip so its element is omitted.
     */
    public Object getProperty(int index) {
        int superCount = super.getPropertyCount();
        if (index == (superCount + 0)) return NodeToken != null ? NodeToken : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return DefaultAbsolutePantTiltPositionSpace != null ? DefaultAbsolutePantTiltPositionSpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return DefaultAbsoluteZoomPositionSpace != null ? DefaultAbsoluteZoomPositionSpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return DefaultRelativePanTiltTranslationSpace != null ? DefaultRelativePanTiltTranslationSpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return DefaultRelativeZoomTranslationSpace != null ? DefaultRelativeZoomTranslationSpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return DefaultContinuousPanTiltVelocitySpace != null ? DefaultContinuousPanTiltVelocitySpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 6)) return DefaultContinuousZoomVelocitySpace != null ? DefaultContinuousZoomVelocitySpace : SoapPrimitive.NullSkip;
        if (index == (superCount + 7)) return DefaultPTZSpeed != null ? DefaultPTZSpeed : SoapPrimitive.NullSkip;
        if (index == (superCount + 8)) return DefaultPTZTimeout != null ? DefaultPTZTimeout : SoapPrimitive.NullSkip;
        if (index == (superCount + 9)) return PanTiltLimits != null ? PanTiltLimits : SoapPrimitive.NullSkip;
        if (index == (superCount + 10)) return ZoomLimits != null ? ZoomLimits : SoapPrimitive.NullSkip;
        if (index == (superCount + 11)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Any index that matches none of the twelve offsets, including every base index below
        // superCount, is answered by the base class.
        return super.getProperty(index);
    }

    /**
     * Twelve own elements follow the base count, so a base count of 3 gives a total of 15. This
     * must match the twelve offsets in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return super.getPropertyCount() + 12;
    }

    /**
     * Returns early for base indices so the base describes its own elements. For the rest, index
     * minus superCount selects the name and type, with eight STRING_CLASS entries and four complex
     * types in the same order as getProperty. An index past the last offset leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = super.getPropertyCount();
        if (index < superCount) {
            super.getPropertyInfo(index, properties, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "NodeToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultAbsolutePantTiltPositionSpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultAbsoluteZoomPositionSpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultRelativePanTiltTranslationSpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultRelativeZoomTranslationSpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultContinuousPanTiltVelocitySpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 6)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultContinuousZoomVelocitySpace";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 7)) {
            // The declared class matches the object returned at offset 7, which is the
            // OnvifPTZSpeed instance itself.
            info.type = OnvifPTZSpeed.class;
            info.name = "DefaultPTZSpeed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 8)) {
            // Declared as STRING_CLASS, matching the raw text stored by the constructor.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DefaultPTZTimeout";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 9)) {
            info.type = OnvifPanTiltLimits.class;
            info.name = "PanTiltLimits";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 10)) {
            info.type = OnvifZoomLimits.class;
            info.name = "ZoomLimits";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 11)) {
            // The last offset, 11, so the property count must be the base count plus 12.
            info.type = OnvifPTZConfigurationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
