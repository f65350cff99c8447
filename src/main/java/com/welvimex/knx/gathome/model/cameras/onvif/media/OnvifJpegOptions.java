/*
 * Holds the JPEG encoder options a camera reports: the available resolutions plus frame-rate and
 * encoding-interval ranges. The constructor reads the recognised children from a parsed
 * SoapObject, converts each through the envelope and ignores other names. For writing, the two
 * ranges take indexes 0 and 1 and the resolutions follow from index 2 on. OnvifJpegOptions2
 * depends on this layout when it appends its own properties after getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifJpegOptions extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * One entry per ResolutionsAvailable child, in input order.
     */
    public ArrayList<OnvifVideoResolution> ResolutionsAvailable = new ArrayList<>();

    public OnvifIntRange FrameRateRange;
    public OnvifIntRange EncodingIntervalRange;

    //Constructor
    public OnvifJpegOptions() {
    }

    public OnvifJpegOptions(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("ResolutionsAvailable")) {
                    if (ResolutionsAvailable == null) {
                        ResolutionsAvailable = new ArrayList<>();
                    }
                    // Each repeated child appends one entry. A null returned by the envelope is
                    // appended too and still counts toward getPropertyCount.
                    ResolutionsAvailable.add((OnvifVideoResolution) __envelope.get(value, OnvifVideoResolution.class));
                }
                else if (info.name.equals("FrameRateRange")) {
                    // A second FrameRateRange child replaces the first, and the same applies to
                    // EncodingIntervalRange.
                    FrameRateRange = (OnvifIntRange) __envelope.get(value, OnvifIntRange.class);
                }
                else if (info.name.equals("EncodingIntervalRange")) {
                    EncodingIntervalRange = (OnvifIntRange) __envelope.get(value, OnvifIntRange.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Both ranges are returned even when null, without a NullSkip marker.
            return FrameRateRange;
        } else if (index == 1) {
            return EncodingIntervalRange;
        } else if (2 <= index && index < 2 + ResolutionsAvailable.size()) {
            return ResolutionsAvailable.get(index-2);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The two range slots are always counted, whether or not the ranges were present in the
        // input.
        return 2 + ResolutionsAvailable.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each branch names the element for the same index that getProperty uses. Indexes past the
        // end leave info untouched.
        if (index == 0) {
            info.type = OnvifIntRange.class;
            info.name = "FrameRateRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifIntRange.class;
            info.name = "EncodingIntervalRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (2 <= index && index < 2 + ResolutionsAvailable.size()) {
            info.type = OnvifVideoResolution.class;
            info.name = "ResolutionsAvailable";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
