/*
 * Maps a PTZ speed element with optional PanTilt and Zoom children. The source constructor walks
 * the source's children by name and lets the envelope convert each value into an OnvifVector2D or
 * OnvifVector1D. For output, index 0 is PanTilt and index 1 is Zoom in both getProperty and
 * getPropertyInfo, so the two methods must stay in step. An unset child is returned as
 * SoapPrimitive.NullSkip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZSpeed extends AttributeContainer implements KvmSerializable, Serializable {

    public OnvifVector2D PanTilt;
    public OnvifVector1D Zoom;

    public OnvifPTZSpeed() {
    }

    public OnvifPTZSpeed(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        final AttributeContainer soapObject = (AttributeContainer) source;

        if (soapObject instanceof SoapObject) {
            final SoapObject soapObjectProperties = ( SoapObject) soapObject;
            final int propertyCount = soapObjectProperties.getPropertyCount();

            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo pi = soapObjectProperties.getPropertyInfo(i);
                final Object pv = pi.getValue();
                // Children with other names are ignored, and if a name repeats, the later child
                // overwrites the earlier one.
                if (pi.name.equals("PanTilt")) {
                    PanTilt = (OnvifVector2D) envelope.get(pv, OnvifVector2D.class);
                } else if (pi.name.equals("Zoom")) {
                    Zoom = (OnvifVector1D) envelope.get(pv, OnvifVector1D.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0){
            // NullSkip rather than null marks an unset child so the serializer skips it instead of
            // writing an empty element.
            return PanTilt != null ? PanTilt : SoapPrimitive.NullSkip;
        }
        if (i == 1){
            return Zoom != null ? Zoom : SoapPrimitive.NullSkip;
        }
        // Any index other than 0 or 1 gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count stays 2 even when both children are unset; those slots then yield NullSkip.
        return 2;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Intentionally left empty
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Both slots use the ONVIF ver10 schema namespace, and an index other than 0 or 1 leaves
        // propertyInfo unchanged.
        if (i == 0) {
            propertyInfo.type = OnvifVector2D.class;
            propertyInfo.name = "PanTilt";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1) {
            propertyInfo.type = OnvifVector1D.class;
            propertyInfo.name = "Zoom";
            propertyInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
