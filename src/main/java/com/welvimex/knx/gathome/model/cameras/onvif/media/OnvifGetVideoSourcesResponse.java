/*
 * Collects the video sources in a SOAP reply into a list and serves them to ksoap2 by index.
 * Structured children are mapped through the envelope into video source objects, and anything else
 * is ignored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetVideoSourcesResponse extends Vector<OnvifVideoSource> implements KvmSerializable
{
    public OnvifGetVideoSourcesResponse() {
    }

    @SuppressWarnings("unchecked")
    public OnvifGetVideoSourcesResponse(Object obj, OnvifExtendedSoapSerializationEnvelope env)
    {
        if (obj == null)
            return;
        SoapObject soapobj = (SoapObject)obj;
        int cnt = soapobj.getPropertyCount();
        for (int cnti = 0; cnti < cnt; cnti++) {
            Object test = soapobj.getProperty(cnti);
            // The null and instanceof checks keep text or empty children out of the list.
            if ((test != null) &&
                    ((test instanceof AttributeContainer)))
            {
                this.add((OnvifVideoSource)env.get((AttributeContainer)soapobj.getProperty(cnti), OnvifVideoSource.class));
            }
        }
    }

    public Object getProperty(int index)
    {
        // A null element is replaced by the nil marker instead of being returned as null.
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The same name, type and namespace apply at every index, giving repeated VideoSources
        // elements.
        info.name = "VideoSources";
        info.type = OnvifVideoSource.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }
}
