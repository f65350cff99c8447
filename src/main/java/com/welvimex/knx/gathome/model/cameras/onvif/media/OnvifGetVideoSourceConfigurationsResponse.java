/*
 * Parses a SOAP reply into a list of video source configurations and exposes that list back to
 * ksoap2 by position. The constructor converts each structured child of the reply through the
 * envelope and appends it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetVideoSourceConfigurationsResponse extends Vector<OnvifVideoSourceConfiguration> implements KvmSerializable
{
    public OnvifGetVideoSourceConfigurationsResponse() {
    }

    @SuppressWarnings("unchecked")
    public OnvifGetVideoSourceConfigurationsResponse(Object obj, OnvifExtendedSoapSerializationEnvelope env)
    {
        if (obj == null)
            return;
        SoapObject soapobj = (SoapObject)obj;
        int cnt = soapobj.getPropertyCount();
        for (int cnti = 0; cnti < cnt; cnti++) {
            Object test = soapobj.getProperty(cnti);
            // Children that are not AttributeContainers, such as bare text, are skipped, so the
            // list can be shorter than the reply's property count.
            if ((test != null) &&
                    ((test instanceof AttributeContainer)))
            {
                this.add((OnvifVideoSourceConfiguration)env.get((AttributeContainer)soapobj.getProperty(cnti), OnvifVideoSourceConfiguration.class));
            }
        }
    }

    public Object getProperty(int index)
    {
        // A null slot is reported as a nil element rather than null, so positions still line up
        // with getPropertyCount.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    /**
     * The index is ignored, so every entry is described the same way and the list goes out as
     * repeated Configurations elements.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "Configurations";
        info.type = OnvifVideoSourceConfiguration.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }
}
