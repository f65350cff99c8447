/*
 * Holds a pan/tilt range read from a SoapObject response. The constructor looks only for a child
 * named Range and has the envelope convert it into an OnvifSpace2DDescription. The three
 * KvmSerializable methods then present that single field as property 0 in the ONVIF schema
 * namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPanTiltLimits extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Stays null when the source is null, is not a SoapObject, or has no Range child.
     */
    public OnvifSpace2DDescription Range;


    public OnvifPanTiltLimits() {
    }

    public OnvifPanTiltLimits(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;
        AttributeContainer inObj = (AttributeContainer) source;
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo curProperty = soapObject.getPropertyInfo(i);
                Object obj = curProperty.getValue();
                // Children with any other name are dropped rather than kept, and a repeated Range
                // child overwrites the earlier one.
                if (curProperty.name.equals("Range")) {
                    this.Range = (OnvifSpace2DDescription) envelope
                            .get(obj, OnvifSpace2DDescription.class);
                }

            }

        }

    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return this.Range;

        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is fixed at 1 even when Range is null, so getProperty(0) can hand ksoap2 a
        // null value.
        return 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getPropertyInfo(int propIndex,
                                Hashtable hashtable,
                                PropertyInfo info) {
        if (propIndex == 0) {
            info.type = OnvifSpace2DDescription.class;
            info.name = "Range";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
