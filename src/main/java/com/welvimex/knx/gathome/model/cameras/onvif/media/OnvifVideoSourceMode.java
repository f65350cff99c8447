/*
 * Holds one ONVIF video source mode and maps it to and from ksoap2. The second constructor walks a
 * parsed SoapObject's children into typed fields, converting framerate text to Float and reboot
 * text to Boolean, and then reads the token and Enabled attributes. getAttributeCount and
 * getAttributeInfo place those two attributes after the base container's own, while
 * getPropertyCount, getProperty and getPropertyInfo list the six elements at indices 0 to 5 for
 * writing. The resolution and extension children are built by the envelope's get method rather
 * than here.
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
 * A video source mode (tt:VideoSourceMode).
 */
public class OnvifVideoSourceMode
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public String token;
    /**
     * Read from an XML attribute, not a child element; it stays null when the attribute is absent.
     */
    public Boolean Enabled;

    // Elements
    public Float MaxFramerate;
    public OnvifVideoResolution MaxResolution;
    /**
     * Held as one string exactly as received; it is not split here.
     */
    public String Encodings;
    public Boolean Reboot;
    public String Description;
    public OnvifVideoSourceModeExtension Extension;

    public OnvifVideoSourceMode() {
        super();
    }

    /**
     * A null source leaves every field null; a source that is not an AttributeContainer fails the
     * cast.
     */
    public OnvifVideoSourceMode(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Children are matched by name: unknown ones are ignored, and a repeated child
            // overwrites the earlier value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("MaxFramerate")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Float.parseFloat throws NumberFormatException on text that is not a
                            // number, which aborts construction; text such as 29.97 becomes
                            // 29.97f.
                            MaxFramerate = Float.parseFloat(j.toString());
                        }
                    } else if (propertyObject instanceof Float) {
                        MaxFramerate = (Float) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MaxResolution")) {
                    MaxResolution = (OnvifVideoResolution) envelope.get(propertyObject, OnvifVideoResolution.class);
                } else if (propertyInfo.name.equals("Encodings")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Encodings = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Encodings = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Reboot")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Boolean.valueOf gives true only for the text true in any letter
                            // case, so 1 or yes become false.
                            Reboot = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        Reboot = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Description")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Description = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Description = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifVideoSourceModeExtension) envelope.get(propertyObject, OnvifVideoSourceModeExtension.class);
                }
            }
        }
        // Attributes are read even when the source is not a SoapObject, since every
        // AttributeContainer can carry them.
        if (soapObjectCandidate.hasAttribute("token")) {
            Object tmp = soapObjectCandidate.getAttribute("token");
            if (tmp != null) {
                token = tmp.toString();
            }
        }
        if (soapObjectCandidate.hasAttribute("Enabled")) {
            Object tmp = soapObjectCandidate.getAttribute("Enabled");
            if (tmp != null) {
                Enabled = Boolean.valueOf(tmp.toString());
            }
        }
    }

    public int getAttributeCount() {
        // Adds token and Enabled after the base attributes; this count must agree with the indices
        // used in getAttributeInfo.
        return super.getAttributeCount() + 2;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        // With no inherited attributes, index 0 is token and 1 is Enabled; with two inherited
        // ones, they move to indices 2 and 3.
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.name = "token";
            info.namespace = "";
            // An unset value still fills in the name and namespace, leaving only the value empty.
            if (token != null) {
                info.setValue(token);
            }
        }
        if (index == (superCount + 1)) {
            info.name = "Enabled";
            info.namespace = "";
            if (Enabled != null) {
                info.setValue(Enabled);
            }
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        // No properties come from the base class, so element indices start at zero.
        int superCount = 0;
        // NullSkip marks an unset element so that the ksoap2 writer leaves it out.
        if (index == (superCount + 0)) return MaxFramerate != null ? MaxFramerate : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return MaxResolution != null ? MaxResolution : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return Encodings != null ? Encodings : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Reboot != null ? Reboot : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return Description != null ? Description : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        // Any index outside 0 to 5 yields null.
        return null;
    }

    public int getPropertyCount() {
        return 0 + 6;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        // The index order here must match getProperty, or values would be written under the wrong
        // element names and types.
        if (index == (superCount + 0)) {
            info.type = Float.class;
            info.name = "MaxFramerate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifVideoResolution.class;
            info.name = "MaxResolution";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Encodings";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Reboot";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Description";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = OnvifVideoSourceModeExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
