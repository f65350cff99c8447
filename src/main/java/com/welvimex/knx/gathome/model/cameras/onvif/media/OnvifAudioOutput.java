/*
 * Represents an audio output as the shared device-entity data plus a list of raw child elements.
 * The base constructor parses the source first. Then every child element of a SoapObject source is
 * copied into any with no name filtering, so children the base also reads appear in both places.
 * The property layout appends any after the base class's properties. getProperty and
 * getPropertyInfo both compute that offset from super.getPropertyCount().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/// <summary>
/// Onvif Audio Output
/// </summary>
public class OnvifAudioOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable {
    /// <summary>
    /// Child elements without a dedicated field.
    /// </summary>
    public ArrayList<PropertyInfo> any;

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioOutput"/> class.
    /// </summary>
    public OnvifAudioOutput() {
        any = new ArrayList<PropertyInfo>();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioOutput"/> class.
    /// </summary>
    /// <param name="sourceObject">The source object.</param>
    public OnvifAudioOutput(Object sourceObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        // any is assigned only after the base constructor returns, so it is still null while that
        // constructor runs.
        super(sourceObject, soapEnvelope);

        any = new ArrayList<PropertyInfo>();

        if (sourceObject == null)
            return;

        AttributeContainer aSoapObject = (AttributeContainer) sourceObject;
        if (aSoapObject instanceof SoapObject) {
            SoapObject aSoapObject2 = (SoapObject) aSoapObject;
            for (int i = 0; i < aSoapObject2.getPropertyCount(); i++) {
                PropertyInfo property = aSoapObject2.getPropertyInfo(i);
                Object value = property.getValue();
                any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // With N base properties, indices N to N + any.size() - 1 read any. For example, N = 2
        // with two entries puts any[0] at 2 and any[1] at 3, and lower indices go to the base.
        int propertyPosition = super.getPropertyCount() + 0;

        if ((propertyIndex >= propertyPosition) && (propertyIndex < propertyPosition + any.size())) {
            return any.get(propertyIndex - propertyPosition).getValue();
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 0 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        int propertyPosition = super.getPropertyCount() + 0;

        if ((propertyIndex >= propertyPosition) && (propertyIndex < propertyPosition + any.size())) {
            PropertyInfo anyPropInfo = any.get(propertyIndex - propertyPosition);
            info.type = anyPropInfo.type;
            info.name = anyPropInfo.name;
            info.namespace = anyPropInfo.namespace;
        }

        // The base call runs for every index, after the any branch has already filled info.
        super.getPropertyInfo(propertyIndex, ht, info);
    }

}
