/*
 * Builds a list of OnvifAudioDecoderConfiguration from a GetAudioDecoderConfigurations response.
 * The constructor asks the envelope to convert each child element that is an AttributeContainer,
 * and appends each result in response order. The KvmSerializable methods write the list back as
 * repeated Configurations elements, one for each entry.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetAudioDecoderConfigurationsResponse extends Vector<OnvifAudioDecoderConfiguration> implements KvmSerializable {
    public OnvifGetAudioDecoderConfigurationsResponse() {
    }

    ;

    /**
     * The source must be a SoapObject, or the cast throws. Children that are null or not
     * AttributeContainers are skipped, so the list can be shorter than the source's property
     * count.
     */
    public OnvifGetAudioDecoderConfigurationsResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;

        OnvifAudioDecoderConfiguration resultVector;

        SoapObject soapObj = (SoapObject) source;

        int cnt = soapObj.getPropertyCount();
        for (int i = 0; i < cnt; i++) {
            Object curProp = soapObj.getProperty(i);
            if (curProp != null && curProp instanceof AttributeContainer) {
                AttributeContainer ac = (AttributeContainer) soapObj.getProperty(i);
                resultVector = (OnvifAudioDecoderConfiguration) envelope.get(ac, OnvifAudioDecoderConfiguration.class);
                add(resultVector);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // A null entry is replaced by SoapPrimitive.NullNilElement. An index outside the list
        // throws from Vector.get.
        return get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo info) {
        // The same name, type and namespace are given for every index, because all entries are
        // elements of one kind.
        info.name = "Configurations";
        info.type = OnvifAudioDecoderConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
