/*
 * Collects the metadata configurations of a SOAP reply into a Vector and exposes that Vector to
 * ksoap2 for writing. The two-argument constructor converts each usable child through the
 * envelope's get into an OnvifMetadataConfiguration and appends it in document order. The
 * KvmSerializable methods index directly into the Vector.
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
 * Response of GetCompatibleMetadataConfigurations: the list of OnvifMetadataConfiguration, one repeated Configurations child each.
 */
public class OnvifGetCompatibleMetadataConfigurationsResponse extends Vector<OnvifMetadataConfiguration> implements KvmSerializable
{
    public OnvifGetCompatibleMetadataConfigurationsResponse() {
    }

    /**
     * obj is expected to be a SoapObject or null; null yields an empty list, and another type
     * throws at the cast.
     */
    @SuppressWarnings("unchecked")
    public OnvifGetCompatibleMetadataConfigurationsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope env)
    {
        if (obj == null)
            return;
        SoapObject soapobj = (SoapObject)obj;
        int cnt = soapobj.getPropertyCount();
        for (int cnti = 0; cnti < cnt; cnti++) {
            Object test = soapobj.getProperty(cnti);
            // Null and non-AttributeContainer children are skipped, so the list may hold fewer
            // entries than cnt.
            if ((test != null) &&
                    ((test instanceof AttributeContainer)))
            {
                this.add((OnvifMetadataConfiguration)env.get((AttributeContainer)soapobj.getProperty(cnti), OnvifMetadataConfiguration.class));
            }
        }
    }

    public Object getProperty(int index)
    {
        // A null element is returned as a nil element rather than being omitted.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "Configurations";
        info.type = OnvifMetadataConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }
}
