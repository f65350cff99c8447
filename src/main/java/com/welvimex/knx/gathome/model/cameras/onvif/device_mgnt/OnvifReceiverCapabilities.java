/*
 * Turns the children of a receiver capabilities SOAP node into six typed fields: the service
 * address XAddr, three RTP transport flags and two integer limits. Each element may arrive as
 * SoapPrimitive text, which is parsed according to the field's type, or as an already-typed Java
 * value of the matching class; anything else leaves the field null. For serialization, getProperty
 * and getPropertyInfo walk the same fixed order XAddr, RTP_Multicast, RTP_TCP, RTP_RTSP_TCP,
 * SupportedReceivers, MaximumRTSPURILength at indexes 0 to 5, matching the count of 6 from
 * getPropertyCount.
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
 * Receiver service capabilities (tt:ReceiverCapabilities).
 */
public class OnvifReceiverCapabilities
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public String XAddr;
    /**
     * Each field stays null until its element is found and no defaults are set, so a caller must
     * test for null before unboxing.
     */
    public Boolean RTP_Multicast;
    public Boolean RTP_TCP;
    public Boolean RTP_RTSP_TCP;
    /**
     * Both Integer fields are filled by Integer.parseInt when the value arrives as text, so values
     * parsed that way fit in an int.
     */
    public Integer SupportedReceivers;
    public Integer MaximumRTSPURILength;

    public OnvifReceiverCapabilities() {
        super();
    }

    public OnvifReceiverCapabilities(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // The cast precedes the SoapObject test, so a non-AttributeContainer source throws
        // ClassCastException; other containers produce an object with every field null.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Element names are compared exactly and case-sensitively; unknown elements are
            // skipped, and a repeated element keeps its last value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("XAddr")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            XAddr = j.toString();
                        }
                    } else if (propertyObject instanceof String) {
                        XAddr = (String) propertyObject;
                    }
                } else if (propertyInfo.name.equals("RTP_Multicast")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // "true" in any letter case gives true; every other text, including
                            // "1", gives false.
                            RTP_Multicast = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        RTP_Multicast = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("RTP_TCP")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            RTP_TCP = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        RTP_TCP = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("RTP_RTSP_TCP")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            RTP_RTSP_TCP = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        RTP_RTSP_TCP = (Boolean) propertyObject;
                    }
                } else if (propertyInfo.name.equals("SupportedReceivers")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // For example, "3" becomes 3; non-decimal text or a value beyond the
                            // int range throws NumberFormatException from the constructor.
                            SupportedReceivers = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        SupportedReceivers = (Integer) propertyObject;
                    }
                } else if (propertyInfo.name.equals("MaximumRTSPURILength")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Parsed the same way as SupportedReceivers: "1024" gives 1024, and
                            // malformed text throws NumberFormatException.
                            MaximumRTSPURILength = Integer.parseInt(j.toString());
                        }
                    } else if (propertyObject instanceof Integer) {
                        MaximumRTSPURILength = (Integer) propertyObject;
                    }
                }
            }
        }
    }

    public int getAttributeCount() {
        // There are no attributes of its own, so only the inherited ones count.
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // An index at or beyond the inherited count leaves info as it was.
        if (index < superCount) {
            super.getAttributeInfo(index, info);
            return;
        }
    }

    public void getAttribute(int index, AttributeInfo info) {
    }

    public void setAttribute(AttributeInfo info) {
    }

    public Object getProperty(int index) {
        int superCount = 0;
        // Each unset field is returned as SoapPrimitive.NullSkip, while indexes outside 0..5
        // return null; superCount is 0, so the indexes are absolute.
        if (index == (superCount + 0)) return XAddr != null ? XAddr : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return RTP_Multicast != null ? RTP_Multicast : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return RTP_TCP != null ? RTP_TCP : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return RTP_RTSP_TCP != null ? RTP_RTSP_TCP : SoapPrimitive.NullSkip;
        if (index == (superCount + 4)) return SupportedReceivers != null ? SupportedReceivers : SoapPrimitive.NullSkip;
        if (index == (superCount + 5)) return MaximumRTSPURILength != null ? MaximumRTSPURILength : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of index branches in getProperty and getPropertyInfo.
        return 0 + 6;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        // The type, name and namespace set for each index must line up with what getProperty
        // returns at the same index.
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTP_Multicast";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTP_TCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 3)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTP_RTSP_TCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 4)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SupportedReceivers";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 5)) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaximumRTSPURILength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
