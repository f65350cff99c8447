/*
 * Keeps every child element of a received extension exactly as ksoap2 delivered it, so that
 * unknown content can be written back out. The constructor stores each child's PropertyInfo in
 * order, and the output methods replay those entries by index, returning the stored value and
 * copying the stored name, namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZPresetTourSupportedExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Holds the original PropertyInfo objects in document order; the property count is its size.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo> ();

    public OnvifPTZPresetTourSupportedExtension()
    {
    }

    public OnvifPTZPresetTourSupportedExtension(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        // A null source, or a container that is not a SoapObject, leaves the list empty.
        if (source == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer)source;
        if ((attributeContainer instanceof SoapObject))
        {
            SoapObject soapObject = (SoapObject)attributeContainer;
            int i = soapObject.getPropertyCount();
            for (int j = 0; j < i; j++)
            {
                PropertyInfo property = soapObject.getPropertyInfo(j);
                property.getValue();
                // The whole PropertyInfo is kept, carrying name, namespace, type and value
                // together.
                this.any.add(property);
            }
        }
    }

    public Object getProperty(int index)
    {
        // Valid indices run from 0 to size - 1; anything else returns null.
        if ((index >= 0) && (index < 0 + this.any.size())) {
            return this.any.get(index + 0).getValue();
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 0 + this.any.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if ((index >= 0) && (index < 0 + this.any.size()))
        {
            // Copies only the metadata; the value itself is supplied by getProperty for the same
            // index.
            PropertyInfo stored = this.any.get(index + 0);
            info.type = stored.type;
            info.name = stored.name;
            info.namespace = stored.namespace;
        }
    }

    public void setProperty(int index, Object value)
    {
    }
}
