/*
 * Models a preset tour, with a token attribute and name, status, auto-start flag, starting
 * condition, any number of tour spots, and an extension. The constructor walks the SoapObject's
 * children by name, keeping text and boolean values directly, appending each TourSpot to a list
 * and passing the other nested elements to the envelope for conversion; it then reads the token
 * attribute. Output exposes the five single elements at indices 0 to 4 and the spots from index 5
 * onward, and adds the token after any base attributes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A preset tour (tt:PresetTour): its token, name, status, starting condition and spots.
 */
public class OnvifPresetTour
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public String token;

    // Elements
    public String Name;
    /**
     * Converted by the envelope from the Status child element.
     */
    public OnvifPTZPresetTourStatus Status;
    /**
     * Null when no AutoStart element was present, so null can be told apart from false.
     */
    public Boolean AutoStart;
    public OnvifPTZPresetTourStartingCondition StartingCondition;
    /**
     * Starts empty so that the constructor can append spots and the count methods can read its
     * size without a null check.
     */
    public ArrayList<OnvifPTZPresetTourSpot> TourSpot = new ArrayList<>();
    public OnvifPTZPresetTourExtension Extension;

    public OnvifPresetTour() {
        super();
    }

    /**
     * A null source leaves every field null and the spot list empty.
     */
    public OnvifPresetTour(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // A non-AttributeContainer source throws ClassCastException; a container that is not a
        // SoapObject skips the element loop but still reaches the token check.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Unknown children are ignored, and a repeated single-valued element overwrites the
            // earlier one.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("Name")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Name = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        Name = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Status")) {
                    Status = (OnvifPTZPresetTourStatus) envelope.get(propertyObject, OnvifPTZPresetTourStatus.class);
                } else if (propertyInfo.name.equals("AutoStart")) {
                    // Boolean.valueOf is true only for text equal to "true" ignoring case, so "1"
                    // parses as false.
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            AutoStart = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        AutoStart = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("StartingCondition")) {
                    StartingCondition = (OnvifPTZPresetTourStartingCondition) envelope.get(propertyObject, OnvifPTZPresetTourStartingCondition.class);
                } else if (propertyInfo.name.equals("TourSpot")) {
                    // Each TourSpot element appends one converted spot, keeping their order; three
                    // spots give a list of size 3.
                    TourSpot.add((OnvifPTZPresetTourSpot) envelope.get(propertyObject, OnvifPTZPresetTourSpot.class));
                } else if (propertyInfo.name.equals("Extension")) {
                    Extension = (OnvifPTZPresetTourExtension) envelope.get(propertyObject, OnvifPTZPresetTourExtension.class);
                }
            }
        }
        // The token is read from the attributes after the elements, and only when it is present
        // and non-null.
        if (soapObjectCandidate.hasAttribute("token")) {
            Object tmp = soapObjectCandidate.getAttribute("token");
            if (tmp != null) {
                token = tmp.toString();
            }
        }
    }

    public int getAttributeCount() {
        // One attribute, token, is added after those of the base class.
        return super.getAttributeCount() + 1;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
        // The token is written unqualified, with an empty namespace; when the token is null the
        // value of info is left unset.
        if (index == (superCount + 0)) {
            info.name = "token";
            info.namespace = "";
            if (token != null) {
                info.setValue(token);
            }
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    /**
     * Fixed elements come first at 0 to 4 and spots follow: with three spots, index 6 returns the
     * second spot and index 8 returns null.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        if (index == (superCount + 0)) return Name != null ? Name : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return Status != null ? Status : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return AutoStart != null ? AutoStart : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return StartingCondition != null ? StartingCondition : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        if (index >= (superCount + 5) && index < (superCount + 5 + TourSpot.size()))
            return TourSpot.get(index - (superCount + 5));
        return null;
    }

    public int getPropertyCount() {
        // Example: three spots give 5 + 3 = 8 properties.
        return 0 + 5 + TourSpot.size();
    }

    /**
     * Uses the same index layout as getProperty, so every spot index is described as a TourSpot
     * element of the spot class.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = OnvifPTZPresetTourStatus.class;
            info.name = "Status";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoStart";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = OnvifPTZPresetTourStartingCondition.class;
            info.name = "StartingCondition";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = OnvifPTZPresetTourExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= (superCount + 5) && index < (superCount + 5 + TourSpot.size())) {
            info.type = OnvifPTZPresetTourSpot.class;
            info.name = "TourSpot";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
