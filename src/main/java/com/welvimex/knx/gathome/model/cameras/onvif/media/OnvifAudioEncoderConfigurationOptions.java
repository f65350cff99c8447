/*
 * Holds the audio-encoder options of a SOAP response as a Vector and exposes each element as one
 * indexed property for the ksoap2 serializer. The source constructor converts every child that is
 * an AttributeContainer into an OnvifAudioEncoderConfigurationOption through the envelope and
 * appends it in order. Other children are dropped. The property index equals the Vector index, and
 * every element is described under the same name.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The Supported options for Audio Encoder Configuration
 */
public class OnvifAudioEncoderConfigurationOptions extends Vector<OnvifAudioEncoderConfigurationOption> implements KvmSerializable {
    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioEncoderConfigurationOptions"/> class.
    /// </summary>
    public OnvifAudioEncoderConfigurationOptions() {
        super();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioEncoderConfigurationOptions"/> class.
    /// </summary>
    /// <param name="sourceObject">The source object.</param>
    public OnvifAudioEncoderConfigurationOptions(Object sourceObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();

        if (sourceObject == null)
            return;

        // The source must be a SoapObject; any other type fails this cast with ClassCastException.
        SoapObject aSoapObject = (SoapObject) sourceObject;

        for (int i = 0; i < aSoapObject.getPropertyCount(); i++) {
            Object classObject = aSoapObject.getProperty(i);

            if ((classObject != null) && (classObject instanceof AttributeContainer)) {
                this.add((OnvifAudioEncoderConfigurationOption) envelope.get(((AttributeContainer) aSoapObject.getProperty(i)), OnvifAudioEncoderConfigurationOption.class));
            }
        }
    }


    @Override
    public Object getProperty(int propertyIndex) {
        // A null element is reported as NullNilElement. An index outside 0 to size() - 1 makes get
        // throw ArrayIndexOutOfBoundsException.
        return (get(propertyIndex) != null) ? get(propertyIndex) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        // The index is ignored, so each element is described as a repeated Options element.
        info.name = "Options";
        info.type = OnvifAudioEncoderConfigurationOption.class;
        info.namespace = "http://www.onvif.org/ver10/schema";
    }

}
