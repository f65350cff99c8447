/*
 * Represents an audio source configuration as the shared configuration-entity data plus the token
 * of the audio input it refers to. The base constructor parses the source first. This class then
 * reads SourceToken and keeps every other child except Name and UseCount in any. SourceToken sits
 * right after the base class's properties and the any entries follow. getProperty and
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
import org.ksoap2.serialization.SoapPrimitive;

/// <summary>
/// An audio source configuration
/// </summary>
public class OnvifAudioSourceConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {
    /**
     * Reference to the physical audio input
     */
    public String SourceToken;
    /// <summary>
    /// Child elements without a dedicated field.
    /// </summary>
    public ArrayList<PropertyInfo> any;


    /**
     * Initializes a new instance of the <see cref="OnvifAudioSourceConfiguration"/> class.
     */
    public OnvifAudioSourceConfiguration() {
        // SourceToken is left null here, and it also stays null after parsing when the response
        // has no SourceToken element.
        any = new ArrayList<>();
    }

    /**
     * Initializes a new instance of the <see cref="OnvifAudioSourceConfiguration"/> class.
     *
     * @param sourceObject The source object.
     */
    public OnvifAudioSourceConfiguration(Object sourceObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        // any is assigned only after the base constructor returns, so it is still null while that
        // constructor runs.
        super(sourceObject, soapEnvelope);
        any = new ArrayList<PropertyInfo>();

        // A null source leaves SourceToken null and any empty, alongside whatever the base
        // constructor set.
        if (sourceObject == null)
            return;

        AttributeContainer aSoapObject = (AttributeContainer) sourceObject;
        if (aSoapObject instanceof SoapObject) {
            SoapObject aSoapObject2 = (SoapObject) aSoapObject;
            for (int i = 0; i < aSoapObject2.getPropertyCount(); i++) {
                PropertyInfo property = aSoapObject2.getPropertyInfo(i);
                Object value = property.getValue();
                if (property.name.equals("SourceToken")) {
                    // Only an exact SoapPrimitive or a String is accepted. A later SourceToken
                    // element overwrites an earlier one.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class))) {
                        if (((SoapPrimitive) value).toString() != null)
                            SourceToken = ((SoapPrimitive) value).toString();
                    } else if ((value != null) && (value instanceof String))
                        SourceToken = (String) value;
                } else if (!property.name.equals("Name") && !property.name.equals("UseCount")) {
                    // Child elements not named SourceToken, except those the base class read,
                    // are kept in any.
                    any.add(property);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        int propertyPosition = super.getPropertyCount() + 0;
        // A missing token is returned as plain null.
        if (propertyIndex == 0 + propertyPosition)
            return SourceToken;
        // For example, with N = 2 base properties and one any entry the count is 4. SourceToken is
        // index 2, any[0] is index 3, and indices 0 and 1 go to the base.
        if ((propertyIndex >= 1 + propertyPosition) && (propertyIndex < 1 + propertyPosition + any.size())) {
            return any.get(propertyIndex - (1 + propertyPosition)).getValue();
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }


    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        int propertyPosition = super.getPropertyCount() + 0;
        if (propertyIndex == 0 + propertyPosition) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SourceToken";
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
