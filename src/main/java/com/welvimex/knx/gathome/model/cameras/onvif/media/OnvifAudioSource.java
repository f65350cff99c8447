/*
 * Represents an audio source as the shared device-entity data plus a channel count and the other
 * child elements. The base constructor parses the source first. This class then reads Channels and
 * puts every child not named Channels into any. The property layout places Channels right after
 * the base class's properties and the any entries after it. Every method takes that offset from
 * super.getPropertyCount().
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

/// <summary>
/// Audio Source 
/// </summary>
public class OnvifAudioSource extends OnvifDeviceEntity implements Serializable, KvmSerializable {
    /**
     * Number of audio channels the source provides.
     */
    public Integer Channels;
    /// <summary>
    /// Child elements without a dedicated field.
    /// </summary>
    public ArrayList<PropertyInfo> any;

    /**
     * Initializes a new instance of the <see cref="OnvifAudioSource"/> class.
     */
    public OnvifAudioSource() {
        // Channels defaults to 0 here and before parsing, so a missing element reads as 0
        // channels.
        Channels = 0;
        any = new ArrayList<>();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioSource"/> class.
    /// </summary>
    /// <param name="sourceObject">The source object.</param>
    public OnvifAudioSource(Object sourceObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        super(sourceObject, soapEnvelope);
        Channels = 0;
        any = new ArrayList<PropertyInfo>();

        if (sourceObject == null)
            return;

        AttributeContainer aSoapObject = (AttributeContainer) sourceObject;
        if (aSoapObject instanceof SoapObject) {
            SoapObject aSoapObject2 = (SoapObject) aSoapObject;
            for (int i = 0; i < aSoapObject2.getPropertyCount(); i++) {
                PropertyInfo property = aSoapObject2.getPropertyInfo(i);
                Object value = property.getValue();
                if (property.name.equals("Channels")) {
                    // Text is parsed with Integer.parseInt, so non-numeric or out-of-range text
                    // throws NumberFormatException out of the constructor. A repeated Channels
                    // element overwrites the earlier one.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        if (((SoapPrimitive) value).toString() != null)
                            Channels = Integer.parseInt(((SoapPrimitive) value).toString());
                    } else if ((value != null) && (value instanceof Integer))
                        Channels = (Integer) value;
                } else {
                    any.add(property);
                }
            }
        }
    }


    @Override
    public Object getProperty(int propertyIndex) {
        int propertyPosition = super.getPropertyCount() + 0;
        // With N base properties, Channels is at index N and any[k] is at N + 1 + k. For example,
        // N = 2 puts Channels at 2 and any[0] at 3, and indices 0 and 1 go to the base.
        if (propertyIndex == 0 + propertyPosition)
            return Channels;
        if ((propertyIndex >= 1 + propertyPosition) && (propertyIndex < 1 + propertyPosition + any.size())) {
            return any.get(propertyIndex - (1 + propertyPosition)).getValue();
        }


        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // The 1 counts the Channels slot, which is present even when no Channels element was
        // received.
        return super.getPropertyCount() + 1 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }


    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        int propertyPosition = super.getPropertyCount() + 0;
        if (propertyIndex == 0 + propertyPosition) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Channels";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((propertyIndex >= 1 + propertyPosition) && (propertyIndex < 1 + propertyPosition + any.size())) {
            PropertyInfo anyPropInfo = any.get(propertyIndex - (1 + propertyPosition));
            info.type = anyPropInfo.type;
            info.name = anyPropInfo.name;
            info.namespace = anyPropInfo.namespace;
        }

        // The base call runs for every index, after this class's branches have written info.
        super.getPropertyInfo(propertyIndex, ht, info);
    }


}
