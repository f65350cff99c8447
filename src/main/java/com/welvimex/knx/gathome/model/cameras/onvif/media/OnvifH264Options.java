/*
 * Describes the H.264 capabilities a device advertises: three integer ranges, a list of supported
 * resolutions and a list of supported profiles. The parsing constructor sorts each named child
 * into its field, and repeated elements are appended to the lists. For serialization the fields
 * are laid out in one index space: the three ranges come first, then every resolution, then every
 * profile. getProperty, getPropertyCount and getPropertyInfo must all use that same layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifH264Options extends AttributeContainer
        implements Serializable, KvmSerializable
{
    public OnvifH264Options() {
    }

    public OnvifH264Options(Object obj, OnvifExtendedSoapSerializationEnvelope env) {
        if (obj == null)
            return;
        AttributeContainer inst = (AttributeContainer)obj;
        if ((inst instanceof SoapObject)) {
            SoapObject soap = (SoapObject)inst;

            int cnt = soap.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                Object value = info.getValue();
                // Each ResolutionsAvailable occurrence adds one entry, so three such elements in
                // the reply yield three resolutions in order.
                if (info.name.equals("ResolutionsAvailable"))
                {
                    if (this.ResolutionsAvailable == null)
                        this.ResolutionsAvailable = new ArrayList();
                    this.ResolutionsAvailable.add((OnvifVideoResolution)env.get(value, OnvifVideoResolution.class));
                }
                else if (info.name.equals("GovLengthRange"))
                {
                    // Single-valued ranges are overwritten, so if a name repeats, the last
                    // occurrence wins.
                    this.GovLengthRange = ((OnvifIntRange)env.get(value, OnvifIntRange.class));
                }
                else if (info.name.equals("FrameRateRange")) {
                    this.FrameRateRange = ((OnvifIntRange)env.get(value, OnvifIntRange.class));
                }
                else if (info.name.equals("EncodingIntervalRange")) {
                    this.EncodingIntervalRange = ((OnvifIntRange)env.get(value, OnvifIntRange.class));
                }
                else if (info.name.equals("H264ProfilesSupported")) {
                    if (this.H264ProfilesSupported == null)
                        this.H264ProfilesSupported = new ArrayList();
                    // Profiles arrive as text and are converted one by one with fromString.
                    this.H264ProfilesSupported.add(OnvifEnums.H264Profile.fromString(value.toString()));
                }
            }
        }
    }

    public OnvifIntRange GovLengthRange;
    public OnvifIntRange FrameRateRange;
    public OnvifIntRange EncodingIntervalRange;
    /**
     * Both lists start empty instead of null, so the size arithmetic below works even when the
     * reply has none of these elements.
     */
    public ArrayList<OnvifVideoResolution> ResolutionsAvailable = new ArrayList();
    public ArrayList<OnvifEnums.H264Profile> H264ProfilesSupported = new ArrayList();

    public Object getProperty(int propertyIndex) {
        Object i = null;

        if (propertyIndex == 0) {
            i = this.GovLengthRange;
            return i;
        }

        if (propertyIndex == 1) {
            i = this.FrameRateRange;
            return i;
        }

        if (propertyIndex == 2) {
            i = this.EncodingIntervalRange;
            return i;
        }

        // Resolutions occupy indices starting at 3. With two resolutions they sit at 3 and 4, and
        // get(propertyIndex - 3) picks 0 or 1.
        if ((propertyIndex >= 3) && (propertyIndex < 3 + this.ResolutionsAvailable.size())) {
            i = this.ResolutionsAvailable.get(propertyIndex - 3);
            return i;
        }

        // Profiles follow the resolutions. With two resolutions and one profile, index 5 maps to
        // profile 5 - (3 + 2) = 0.
        if ((propertyIndex >= 3 + this.ResolutionsAvailable.size()) && (propertyIndex < 3 + this.ResolutionsAvailable.size() + this.H264ProfilesSupported.size())) {
            i = this.H264ProfilesSupported.get(propertyIndex - (3 + this.ResolutionsAvailable.size()));
            return i;
        }

        // Indices beyond the total return null.
        return null;
    }

    public int getPropertyCount() {
        // The count is 3 for the ranges plus both list lengths. Two resolutions and one profile
        // give 6.
        return 3 + this.ResolutionsAvailable.size() + this.H264ProfilesSupported.size();
    }

    public void setProperty(int propertyIndex, Object value) {
    }

    /**
     * The blocks below are exclusive, so at most one of them sets the fields.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = OnvifIntRange.class;
            info.name = "GovLengthRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = OnvifIntRange.class;
            info.name = "FrameRateRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 2) {
            info.type = OnvifIntRange.class;
            info.name = "EncodingIntervalRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if ((propertyIndex >= 3) && (propertyIndex < 3 + this.ResolutionsAvailable.size())) {
            info.type = OnvifVideoResolution.class;
            info.name = "ResolutionsAvailable";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if ((propertyIndex >= 3 + this.ResolutionsAvailable.size()) && (propertyIndex < 3 + this.ResolutionsAvailable.size() + this.H264ProfilesSupported.size())) {
            // Profile entries are declared as strings because the schema carries them as text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "H264ProfilesSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
