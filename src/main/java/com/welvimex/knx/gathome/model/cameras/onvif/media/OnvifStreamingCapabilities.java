/*
 * Reads streaming capability flags that arrive as XML attributes rather than child elements, along
 * with whatever child elements the element carries. The constructor first copies every child
 * property into any, then reads each of five boolean attributes from the same container when
 * present. On the writing side, getAttributeCount and getAttributeInfo describe the five
 * attributes by index 0 to 4 in declaration order. The property methods cover only the any list,
 * so child content and attributes travel through separate channels.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifStreamingCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Every flag defaults to false in both constructors and stays false when its attribute is
     * absent or null.
     */
    public Boolean RTPMulticast;
    public Boolean RTP_TCP;
    public Boolean RTP_RTSP_TCP;
    public Boolean NonAggregateControl;
    public Boolean NoRTSPStreaming;

    /**
     * Initialised at declaration, so it is non-null before either constructor body runs.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifStreamingCapabilities() {

        RTPMulticast = false;
        RTP_TCP = false;
        RTP_RTSP_TCP = false;
        NonAggregateControl = false;
        NoRTSPStreaming = false;
    }

    public OnvifStreamingCapabilities(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {

        RTPMulticast = false;
        RTP_TCP = false;
        RTP_RTSP_TCP = false;
        NonAggregateControl = false;
        NoRTSPStreaming = false;
        // Null input leaves all five flags false and any empty.
        if (inObj == null) return;

        // A non-AttributeContainer input throws ClassCastException here.
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                // Every child goes into any whatever its name; no child element is interpreted.
                any.add(info);
            }
        }

        // Attributes are read from inst even when it is not a SoapObject. Boolean(String) gives
        // true only for the text "true" in any letter case, so "TRUE" yields true and any other
        // text yields false.
        if (inst.hasAttribute("RTPMulticast")) {
            Object obj1 = inst.getAttribute("RTPMulticast");
            if (obj1 != null) {
                this.RTPMulticast = new Boolean(obj1.toString());
            }
        }
        if (inst.hasAttribute("RTP_TCP")) {
            Object obj1 = inst.getAttribute("RTP_TCP");
            if (obj1 != null) {
                this.RTP_TCP = new Boolean(obj1.toString());
            }
        }
        if (inst.hasAttribute("RTP_RTSP_TCP")) {
            Object obj1 = inst.getAttribute("RTP_RTSP_TCP");
            if (obj1 != null) {
                this.RTP_RTSP_TCP = new Boolean(obj1.toString());
            }
        }
        if (inst.hasAttribute("NonAggregateControl")) {
            Object obj1 = inst.getAttribute("NonAggregateControl");
            if (obj1 != null) {
                this.NonAggregateControl = new Boolean(obj1.toString());
            }
        }
        if (inst.hasAttribute("NoRTSPStreaming")) {
            Object obj1 = inst.getAttribute("NoRTSPStreaming");
            if (obj1 != null) {
                this.NoRTSPStreaming = new Boolean(obj1.toString());
            }
        }
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {

    }

    @Override
    public int getAttributeCount() {
        // Fixed at five, one per flag, matching the indexes handled in getAttributeInfo.
        return 5;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {

        // Each index sets the attribute name with an empty namespace, so the attribute is written
        // unqualified; a value is set only when the flag is non-null, and indexes outside 0 to 4
        // leave info untouched.
        if (index == 0) {
            info.name = "RTPMulticast";
            info.namespace = "";
            if (this.RTPMulticast != null) {
                info.setValue(this.RTPMulticast);
            }
        }
        if (index == 1) {
            info.name = "RTP_TCP";
            info.namespace = "";
            if (this.RTP_TCP != null) {
                info.setValue(this.RTP_TCP);
            }
        }
        if (index == 2) {
            info.name = "RTP_RTSP_TCP";
            info.namespace = "";
            if (this.RTP_RTSP_TCP != null) {
                info.setValue(this.RTP_RTSP_TCP);
            }
        }
        if (index == 3) {
            info.name = "NonAggregateControl";
            info.namespace = "";
            if (this.NonAggregateControl != null) {
                info.setValue(this.NonAggregateControl);
            }
        }
        if (index == 4) {
            info.name = "NoRTSPStreaming";
            info.namespace = "";
            if (this.NoRTSPStreaming != null) {
                info.setValue(this.NoRTSPStreaming);
            }
        }
    }

    @Override
    public Object getProperty(int index) {

        int cnt =  0;
        // Property indexes map directly onto any; the five attributes are not counted here.
        if (index >= cnt && index < cnt + any.size()) {
            return any.get(index - cnt).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return  0 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        int cnt =  0;
        // Copies the stored child's type, name and namespace so it is written back as it was read.
        if (propertyIndex >= cnt && propertyIndex < cnt + any.size()) {
            PropertyInfo tmpInfo = any.get(propertyIndex - cnt);
            info.type = tmpInfo.type;
            info.name = tmpInfo.name;
            info.namespace = tmpInfo.namespace;
        }
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
