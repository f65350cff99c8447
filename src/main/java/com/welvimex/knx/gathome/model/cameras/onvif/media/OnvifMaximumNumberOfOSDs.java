/*
 * Maps an element whose data are all XML attributes, each an optional Integer count, for the
 * ksoap2 library. The constructor reads the six attributes by name from any AttributeContainer. On
 * output, getAttributeCount and getAttributeInfo append them after any attributes the base
 * container already holds. No child elements are declared: getPropertyCount returns 0 and
 * getProperty returns null.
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
 * Maximum numbers of OSDs (tt:MaximumNumberOfOSDs), all given as attributes.
 */
public class OnvifMaximumNumberOfOSDs
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Attributes
    public Integer Total;
    /**
     * Like Total, each of these counts stays null when its attribute is missing or has a null
     * value.
     */
    public Integer Image;
    public Integer PlainText;
    public Integer Date;
    public Integer Time;
    public Integer DateAndTime;

    public OnvifMaximumNumberOfOSDs() {
        super();
    }

    /**
     * Reading does not require a SoapObject, because attributes are available on any
     * AttributeContainer, but a non-container input fails the cast with ClassCastException.
     * Nothing here adds to this object's own base attribute list.
     */
    public OnvifMaximumNumberOfOSDs(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;
        // hasAttribute guards the lookup, and the value's string form is parsed, so "4" gives 4.
        // Non-numeric text throws NumberFormatException, and the attributes after it are not read.
        if (soapObjectCandidate.hasAttribute("Total")) {
            Object tmp = soapObjectCandidate.getAttribute("Total");
            if (tmp != null) {
                Total = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("Image")) {
            Object tmp = soapObjectCandidate.getAttribute("Image");
            if (tmp != null) {
                Image = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("PlainText")) {
            Object tmp = soapObjectCandidate.getAttribute("PlainText");
            if (tmp != null) {
                PlainText = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("Date")) {
            Object tmp = soapObjectCandidate.getAttribute("Date");
            if (tmp != null) {
                Date = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("Time")) {
            Object tmp = soapObjectCandidate.getAttribute("Time");
            if (tmp != null) {
                Time = Integer.parseInt(tmp.toString());
            }
        }
        if (soapObjectCandidate.hasAttribute("DateAndTime")) {
            Object tmp = soapObjectCandidate.getAttribute("DateAndTime");
            if (tmp != null) {
                DateAndTime = Integer.parseInt(tmp.toString());
            }
        }
    }

    /**
     * Six own attributes follow the base count, which must stay in step with the six offsets
     * handled in getAttributeInfo.
     */
    public int getAttributeCount() {
        return super.getAttributeCount() + 6;
    }

    /**
     * Indices below the base count are answered by the base class. Offsets 0 to 5 from that count
     * map to Total, Image, PlainText, Date, Time and DateAndTime, so with a base count of 0, index
     * 2 names PlainText. An unset field leaves the info value unset, and the empty namespace makes
     * the attribute unqualified.
     */
    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
        if (index == (superCount + 0)) {
            info.name = "Total";
            info.namespace = "";
            if (Total != null) {
                info.setValue(Total);
            }
        }
        if (index == (superCount + 1)) {
            info.name = "Image";
            info.namespace = "";
            if (Image != null) {
                info.setValue(Image);
            }
        }
        if (index == (superCount + 2)) {
            info.name = "PlainText";
            info.namespace = "";
            if (PlainText != null) {
                info.setValue(PlainText);
            }
        }
        if (index == (superCount + 3)) {
            info.name = "Date";
            info.namespace = "";
            if (Date != null) {
                info.setValue(Date);
            }
        }
        if (index == (superCount + 4)) {
            info.name = "Time";
            info.namespace = "";
            if (Time != null) {
                info.setValue(Time);
            }
        }
        if (index == (superCount + 5)) {
            info.name = "DateAndTime";
            info.namespace = "";
            if (DateAndTime != null) {
                info.setValue(DateAndTime);
            }
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    /**
     * Returns null for every index, consistent with a property count of 0.
     */
    public Object getProperty(int index) {
        int superCount = 0;
        return null;
    }

    public int getPropertyCount() {
        return 0 + 0;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
    }

    public void setProperty(int index, Object value) {
    }

}
