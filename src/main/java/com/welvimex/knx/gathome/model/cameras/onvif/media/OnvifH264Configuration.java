/*
 * Holds the H.264 encoder settings, a GOP length and a profile, and maps them both from and to
 * ksoap2 properties. The parsing constructor first sets the defaults, then overwrites each field
 * only when a matching child is present with a usable value. On output, index 0 is the GOP length
 * and index 1 is the profile, written as text.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifH264Configuration extends AttributeContainer
        implements Serializable, KvmSerializable
{
    public OnvifH264Configuration() {
        this.GovLength = 0;
        this.H264Profile_2 = OnvifEnums.H264Profile.Baseline;
    }

    public OnvifH264Configuration(Object obj, OnvifExtendedSoapSerializationEnvelope env) {
        // Defaults are set before the null check, so a null input still yields GovLength 0 and the
        // Baseline profile.
        this.GovLength = 0;
        this.H264Profile_2 = OnvifEnums.H264Profile.Baseline;

        if (obj == null)
            return;
        AttributeContainer inst = (AttributeContainer)obj;
        // Only a SoapObject is scanned. Any other AttributeContainer keeps the defaults.
        if ((inst instanceof SoapObject)) {
            SoapObject soap = (SoapObject)inst;

            int cnt = soap.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                Object propertyVal = info.getValue();
                if (info.name.equals("GovLength")) {
                    // A text primitive is parsed as a decimal number, so "30" gives GovLength 30,
                    // and non-numeric text makes Integer.parseInt throw NumberFormatException. An
                    // Integer value that has already been converted is taken as it is.
                    if ((propertyVal != null) && (propertyVal.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive)propertyVal;
                        if (primitive.toString() != null)
                            this.GovLength = Integer.parseInt(primitive.toString());
                    }
                    else if ((propertyVal != null) && ((propertyVal instanceof Integer))) {
                        this.GovLength =(Integer)propertyVal;
                    }
                }
                else if (info.name.equals("H264Profile")) {
                    // The profile text is mapped through fromString. An enum value that has
                    // already been converted is copied directly. Children with other names are
                    // ignored.
                    if ((propertyVal != null) && (propertyVal.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive primitive = (SoapPrimitive)propertyVal;
                        if (primitive.toString() != null)
                            this.H264Profile_2 = OnvifEnums.H264Profile.fromString(primitive.toString());
                    }
                    else if ((propertyVal != null) && ((propertyVal instanceof OnvifEnums.H264Profile))) {
                        this.H264Profile_2 = ((OnvifEnums.H264Profile)propertyVal);
                    }
                }
            }
        }
    }

    public Integer GovLength;
    public OnvifEnums.H264Profile H264Profile_2;

    public Object getProperty(int propertyIndex) {
        Object i = null;
        if (propertyIndex == 0) {
            i = this.GovLength;
        }
        else if (propertyIndex == 1) {
            // A null profile returns NullSkip, so the element is left out of the output rather
            // than written empty.
            if (this.H264Profile_2 != null)
                i = this.H264Profile_2.toString();
            else {
                return SoapPrimitive.NullSkip;
            }
        }
        // Any index other than 0 or 1 falls through and returns null.
        return i;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void setProperty(int propertyIndex, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "GovLength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "H264Profile";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
