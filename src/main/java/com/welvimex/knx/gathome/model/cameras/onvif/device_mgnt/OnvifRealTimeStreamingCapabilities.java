/*
 * Reads the three RTP transport flags and the Extension child of a real-time streaming
 * capabilities SOAP node into fields, and lays them out again for ksoap2 serialization. Booleans
 * come from either SoapPrimitive text or already-typed Boolean values, and the Extension element
 * is handed to the envelope to be built as OnvifRealTimeStreamingCapabilitiesExtension.
 * getProperty and getPropertyInfo share the fixed order RTPMulticast, RTP_TCP, RTP_RTSP_TCP,
 * Extension at indexes 0 to 3, and getPropertyCount returns 4 to match. Fields that are not set
 * stay null, with no defaults.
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
 * Streaming capabilities (tt:RealTimeStreamingCapabilities).
 */
public class OnvifRealTimeStreamingCapabilities
        extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public Boolean RTPMulticast;
    /**
     * Like RTPMulticast, each field stays null when its element is absent, and getProperty then
     * reports it as SoapPrimitive.NullSkip.
     */
    public Boolean RTP_TCP;
    public Boolean RTP_RTSP_TCP;
    public OnvifRealTimeStreamingCapabilitiesExtension Extension;

    public OnvifRealTimeStreamingCapabilities() {
        super();
    }

    public OnvifRealTimeStreamingCapabilities(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (paramSoapObject == null) {
            return;
        }
        // The cast comes before the SoapObject test, so a source that is not an AttributeContainer
        // throws ClassCastException.
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectCandidate;
            // Elements with unknown names are skipped, and a repeated name overwrites the earlier
            // value.
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("RTPMulticast")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // Boolean.valueOf yields true only for "true" in any letter case:
                            // "TRUE" gives true, while "1" or "yes" give false.
                            RTPMulticast = Boolean.valueOf(j.toString());
                        }
                    } else if (propertyObject instanceof Boolean) {
                        RTPMulticast = (Boolean) propertyObject;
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
                } else if (propertyInfo.name.equals("Extension")) {
                    // There is no null or type test on this branch: the raw value goes straight to
                    // envelope.get together with the target class, and the result is cast to the
                    // extension type.
                    Extension = (OnvifRealTimeStreamingCapabilitiesExtension) envelope.get(propertyObject, OnvifRealTimeStreamingCapabilitiesExtension.class);
                }
            }
        }
    }

    public int getAttributeCount() {
        // There are no attributes of its own, so the count is just the inherited one.
        return super.getAttributeCount() + 0;
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        int superCount = super.getAttributeCount();
        // Indexes past the inherited attributes leave info untouched.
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
        // An unset field yields SoapPrimitive.NullSkip rather than null, which keeps it distinct
        // from an index outside 0..3, which returns null; superCount is 0, so the indexes are
        // absolute.
        if (index == (superCount + 0)) return RTPMulticast != null ? RTPMulticast : SoapPrimitive.NullSkip;
        if (index == (superCount + 1)) return RTP_TCP != null ? RTP_TCP : SoapPrimitive.NullSkip;
        if (index == (superCount + 2)) return RTP_RTSP_TCP != null ? RTP_RTSP_TCP : SoapPrimitive.NullSkip;
        if (index == (superCount + 3)) return Extension != null ? Extension : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 0 + 4;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int superCount = 0;
        if (index == (superCount + 0)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTPMulticast";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 1)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTP_TCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == (superCount + 2)) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "RTP_RTSP_TCP";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Index 3 must stay in step with getProperty, which returns the Extension object or
        // NullSkip at the same index.
        if (index == (superCount + 3)) {
            info.type = OnvifRealTimeStreamingCapabilitiesExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {
    }

}
