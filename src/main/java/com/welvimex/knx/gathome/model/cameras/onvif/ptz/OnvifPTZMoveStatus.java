/*
 * Carries the movement state of the pan-tilt and zoom axes as OnvifEnums.MoveStatus values. The
 * parsing constructor turns element text into enum constants through fromString. On output each
 * enum is written as its string form under a string type, at indexes 0 and 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZMoveStatus extends AttributeContainer
        implements java.io.Serializable, KvmSerializable {

    // Elements
    public OnvifEnums.MoveStatus PanTilt;
    /**
     * Both PanTilt and Zoom stay null when the response lacks that element.
     */
    public OnvifEnums.MoveStatus Zoom;

    public OnvifPTZMoveStatus() {
        super();
    }

    /**
     * A null input leaves both fields null. So does an AttributeContainer that is not a
     * SoapObject. Children other than PanTilt and Zoom are ignored.
     */
    public OnvifPTZMoveStatus(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObjectCandidate = (AttributeContainer) paramSoapObject;

        if (soapObjectCandidate instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) soapObjectCandidate;

            for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                Object propertyObject = propertyInfo.getValue();
                if (propertyInfo.name.equals("PanTilt")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            // The enum's own fromString maps the element text to a MoveStatus
                            // constant.
                            PanTilt = OnvifEnums.MoveStatus.fromString(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof OnvifEnums.MoveStatus) {
                        PanTilt = (OnvifEnums.MoveStatus) propertyObject;
                    }
                } else if (propertyInfo.name.equals("Zoom")) {
                    if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) propertyObject;
                        if (j.toString() != null) {
                            Zoom = OnvifEnums.MoveStatus.fromString(j.toString());
                        }
                    } else if (propertyObject != null && propertyObject instanceof OnvifEnums.MoveStatus) {
                        Zoom = (OnvifEnums.MoveStatus) propertyObject;
                    }
                }
            }
        }
    }

    public Object getProperty(int arg0) {
        // A null field returns NullSkip, so ksoap2 leaves that element out instead of writing an
        // empty one.
        if (arg0 == 0) return PanTilt != null ? PanTilt.toString() : SoapPrimitive.NullSkip;
        if (arg0 == 1) return Zoom != null ? Zoom.toString() : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    /**
     * Both enums are declared as STRING_CLASS to match the toString values that getProperty
     * returns.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PanTilt";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Zoom";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    /**
     * Ignored, so the fields are set only by the parsing constructor or by direct assignment.
     */
    public void setProperty(int arg0, Object arg1) {
        return;
    }

}
