/*
 * Models the extension element of a PTZ node. The constructor sorts the SoapObject children into
 * SupportedPresetTour and a nested Extension, both built through the envelope's get, and keeps
 * anything else in the any list. Serialization uses a fixed layout: index 0 is
 * SupportedPresetTour, index 1 is Extension, and index 2 onward are the other children. So
 * getPropertyCount is always at least 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZNodeExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Unrecognised children, kept whole so that getPropertyInfo can report back their original
     * name, namespace and type.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo> ();
    public OnvifPTZNodeExtension2 Extension;
    public OnvifPTZPresetTourSupported SupportedPresetTour;

    public OnvifPTZNodeExtension()
    {
    }

    public OnvifPTZNodeExtension(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        if (source == null) {
            return;
        }
        // A non-AttributeContainer source throws ClassCastException here. Other containers that
        // are not a SoapObject leave every field at its default.
        AttributeContainer attributeContainer = (AttributeContainer)source;
        if ((attributeContainer instanceof SoapObject))
        {
            SoapObject soapObject = (SoapObject)attributeContainer;
            int i = soapObject.getPropertyCount();
            int j = 0;
            for (;;)
            {
                if (j >= i) {
                    break;
                }
                PropertyInfo property = soapObject.getPropertyInfo(j);
                Object value = property.getValue();
                // Children are matched by name only. If SupportedPresetTour or Extension is
                // repeated, each later child overwrites the earlier one, so the last one wins.
                if (property.name.equals("SupportedPresetTour")) {
                    this.SupportedPresetTour = ((OnvifPTZPresetTourSupported)soapEnvelope.get(value, OnvifPTZPresetTourSupported.class));
                } else if (property.name.equals("Extension")) {
                    this.Extension = ((OnvifPTZNodeExtension2)soapEnvelope.get(value, OnvifPTZNodeExtension2.class));
                } else {
                    this.any.add(property);
                }
                j++;
            }

        }

    }

    public Object getProperty(int index)
    {
        if (index == 0)
        {
            // A missing nested element is reported as the ksoap2 NullSkip marker rather than null.
            if (this.SupportedPresetTour == null)
                return SoapPrimitive.NullSkip;
            return this.SupportedPresetTour;
        }
        if (index == 1)
        {
            if (this.Extension == null)
                return  SoapPrimitive.NullSkip;
            return this.Extension;
        }
        // Example: with one unknown child the count is 3, index 2 maps to any.get(0), and index 3
        // returns null.
        if ((index >= 2) && (index < 2 + this.any.size())) {
            return this.any.get(index - 2).getValue();
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 2 + this.any.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = OnvifPTZPresetTourSupported.class;
            info.name = "SupportedPresetTour";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifPTZNodeExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies only the type, name and namespace from the stored child; its value is supplied
        // separately by getProperty.
        if ((index >= 2) && (index < 2 + this.any.size()))
        {
            PropertyInfo stored = this.any.get(index - 2);
            info.type = stored.type;
            info.name = stored.name;
            info.namespace = stored.namespace;
        }
    }

    public void setProperty(int index, Object value)
    {
    }
}
