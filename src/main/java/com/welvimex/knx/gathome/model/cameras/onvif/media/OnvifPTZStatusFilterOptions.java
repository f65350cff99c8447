/*
 * Builds the ONVIF PTZ status filter options from a ksoap2 SoapObject response, and exposes the
 * same values back to ksoap2 through the KvmSerializable index protocol. The constructor walks the
 * response's child elements once. It converts four boolean flags, hands the nested Extension
 * element to the envelope, and stores any unmatched children in `any`. getProperty,
 * getPropertyCount and getPropertyInfo share one index layout: slots 0 to 4 are the fixed
 * elements, and index 5 onward walks `any`. All three must change together when a field is added.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Fields are public and read directly by callers; only the constructor fills them from a response.
 */
public class OnvifPTZStatusFilterOptions extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * The two status flags start as false, so a response that omits them still reads false rather
     * than null, and getProperty returns them as they are.
     */
    public Boolean PanTiltStatusSupported = false;
    public Boolean ZoomStatusSupported = false;
    /**
     * The position flags stay null when their element is absent, which getProperty turns into the
     * NullSkip marker instead of a value.
     */
    public Boolean PanTiltPositionSupported;
    public Boolean ZoomPositionSupported;
    public OnvifPTZStatusFilterOptionsExtension Extension;
    /**
     * Holds every child element whose name matches none of the five known names, in the order
     * received; these entries occupy property indexes from 5 on.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifPTZStatusFilterOptions() {
    }

    /**
     * A null source returns with the defaults kept; a source that is not an AttributeContainer
     * fails the cast with ClassCastException, and one that is not a SoapObject leaves every field
     * at its default.
     */
    public OnvifPTZStatusFilterOptions(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                Object obj = curProperty.getValue();
                // Children are matched by exact, case-sensitive name, so if a name repeats, the
                // later value overwrites the earlier one.
                if (curProperty.name.equals("PanTiltStatusSupported")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            // Boolean(String) gives true only for text equal to "true" ignoring
                            // case, so "TRUE" yields true while "1" or "yes" yields false.
                            this.PanTiltStatusSupported = new Boolean(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Boolean) {
                        this.PanTiltStatusSupported = (Boolean) obj;
                    }
                } else if (curProperty.name.equals("ZoomStatusSupported")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            this.ZoomStatusSupported = new Boolean(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Boolean) {
                        this.ZoomStatusSupported = (Boolean) obj;
                    }
                } else if (curProperty.name.equals("PanTiltPositionSupported")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            this.PanTiltPositionSupported = new Boolean(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Boolean) {
                        this.PanTiltPositionSupported = (Boolean) obj;
                    }
                } else if (curProperty.name.equals("ZoomPositionSupported")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive = (SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            this.ZoomPositionSupported = new Boolean(primitive.toString());
                        }
                    } else if (obj != null && obj instanceof Boolean) {
                        this.ZoomPositionSupported = (Boolean) obj;
                    }
                } else if (curProperty.name.equals("Extension")) {
                    // The raw child value and the target class go to the envelope, which decides
                    // how the nested element is converted.
                    this.Extension = (OnvifPTZStatusFilterOptionsExtension) envelope.get(obj, OnvifPTZStatusFilterOptionsExtension.class);
                } else {
                    // Unknown children are kept as whole PropertyInfo objects, so their name,
                    // namespace and type can be reported again by getPropertyInfo.
                    any.add(curProperty);
                }

            }

        }

    }

    @Override
    public Object getProperty(int index) {
        // Indexes 0 to 4 follow the same order that getPropertyInfo uses to name the elements.
        if (index == 0)
            return this.PanTiltStatusSupported;
        if (index == 1)
            return this.ZoomStatusSupported;
        if (index == 2)
            return this.PanTiltPositionSupported != null ? this.PanTiltPositionSupported : SoapPrimitive.NullSkip;
        if (index == 3)
            return this.ZoomPositionSupported != null ? this.ZoomPositionSupported : SoapPrimitive.NullSkip;
        if (index == 4)
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        // Example: with two extra elements stored, index 6 returns any.get(1).getValue(), and
        // index 7 falls through to null.
        if ((index >= 5) && (index < 5 + this.any.size()))
            return this.any.get(index - 5).getValue();

        return null;
    }

    @Override
    public int getPropertyCount() {
        // All five fixed slots are counted even when the optional ones are null and will be
        // returned as NullSkip.
        return 5 + this.any.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex, Hashtable hashtable, PropertyInfo info) {
        // Each branch fills the caller's PropertyInfo with type, element name and the ONVIF schema
        // namespace; an index outside 0 to 4 plus the size of `any` leaves info untouched.
        if (propIndex == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "PanTiltStatusSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ZoomStatusSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "PanTiltPositionSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ZoomPositionSupported";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propIndex == 4) {
            info.type = OnvifPTZStatusFilterOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((propIndex >= 5) && (propIndex < 5 + this.any.size())) {
            PropertyInfo curProp = this.any.get(propIndex - 5);
            info.type = curProp.type;
            info.name = curProp.name;
            info.namespace = curProp.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
