/*
 * Converts each structured child of a response element into an OnvifAudioSourceConfiguration
 * through the envelope and stores them in this Vector in document order. When written back, the
 * list size is the property count. Every position is a Configurations element in the media wsdl
 * namespace, and a null entry is emitted as NullNilElement.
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
 * Response of GetAudioSourceConfigurations: the list of OnvifAudioSourceConfiguration, one repeated Configurations child each.
 */
public class OnvifGetAudioSourceConfigurationsResponse extends Vector<OnvifAudioSourceConfiguration> implements KvmSerializable
{
    public OnvifGetAudioSourceConfigurationsResponse() {
    }

    @SuppressWarnings("unchecked")
    public OnvifGetAudioSourceConfigurationsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope env)
    {
        // A null source yields an empty list; a source that is not a SoapObject throws
        // ClassCastException.
        if (obj == null)
            return;
        SoapObject soapobj = (SoapObject)obj;
        int cnt = soapobj.getPropertyCount();
        for (int cnti = 0; cnti < cnt; cnti++) {
            Object test = soapobj.getProperty(cnti);
            // Children that are null or not AttributeContainer, such as plain text, are skipped
            // rather than converted.
            if ((test != null) &&
                    ((test instanceof AttributeContainer)))
            {
                this.add((OnvifAudioSourceConfiguration)env.get((AttributeContainer)soapobj.getProperty(cnti), OnvifAudioSourceConfiguration.class));
            }
        }
    }

    public Object getProperty(int index)
    {
        // An index outside 0 to size()-1 makes Vector.get throw ArrayIndexOutOfBoundsException.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * The index is ignored because all entries share one element name, type and namespace.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "Configurations";
        info.type = OnvifAudioSourceConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }
}
