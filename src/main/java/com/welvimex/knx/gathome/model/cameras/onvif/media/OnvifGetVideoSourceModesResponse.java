/*
 * Builds a list of video source modes from a SOAP reply and lets ksoap2 read it back element by
 * element. Each structured child is converted by the envelope into a mode object. A null reply
 * gives an empty list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetVideoSourceModesResponse extends Vector<OnvifVideoSourceMode> implements KvmSerializable
{
    public OnvifGetVideoSourceModesResponse() {
    }

    @SuppressWarnings("unchecked")
    public OnvifGetVideoSourceModesResponse(Object obj, OnvifExtendedSoapSerializationEnvelope env)
    {
        if (obj == null)
            return;
        SoapObject soapobj = (SoapObject)obj;
        int cnt = soapobj.getPropertyCount();
        for (int cnti = 0; cnti < cnt; cnti++) {
            Object test = soapobj.getProperty(cnti);
            // Only AttributeContainer children are converted; other children are dropped without
            // an error.
            if ((test != null) &&
                    ((test instanceof AttributeContainer)))
            {
                this.add((OnvifVideoSourceMode)env.get((AttributeContainer)soapobj.getProperty(cnti), OnvifVideoSourceMode.class));
            }
        }
    }

    public Object getProperty(int index)
    {
        // Null entries become a nil marker so the element count stays equal to size().
        return this.get(index) != null ? this.get(index) : SoapPrimitive.NullNilElement;
    }

    public int getPropertyCount()
    {
        return this.size();
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // One description serves every index, so each mode is written as a VideoSourceModes
        // element.
        info.name = "VideoSourceModes";
        info.type = OnvifVideoSourceMode.class;
        info.namespace = "http://www.onvif.org/ver10/media/wsdl";
    }
}
