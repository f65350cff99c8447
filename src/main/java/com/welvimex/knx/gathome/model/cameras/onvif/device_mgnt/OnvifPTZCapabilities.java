/*
 * Maps a PTZ capabilities SOAP element onto an object that the ksoap2 serializer can read and
 * write. The constructor walks the children of a parsed SoapObject. It keeps the XAddr text in its
 * own field and puts every other child into the any list. On the way out, getPropertyCount,
 * getProperty and getPropertyInfo present the same data as one flat index space. Index 0 is XAddr,
 * and indexes 1 onward walk the any list in the order the children arrived.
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

public class OnvifPTZCapabilities extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Children other than XAddr, kept as whole PropertyInfo objects so that their name, namespace,
     * type and value can be reported back unchanged.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo> ();
    public String XAddr;

    public OnvifPTZCapabilities()
    {
    }

    public OnvifPTZCapabilities(Object source, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        if (source == null) {
            return;
        }
        // A source that is not an AttributeContainer makes this cast throw ClassCastException. A
        // container that is not a SoapObject leaves both fields at their defaults.
        AttributeContainer attributeContainer = (AttributeContainer)source;
        if ((attributeContainer instanceof SoapObject))
        {
            SoapObject soapObject = (SoapObject)attributeContainer;
            int i = soapObject.getPropertyCount();
            for (int j = 0; j < i; j++)
            {
                PropertyInfo property = soapObject.getPropertyInfo(j);
                Object value = property.getValue();
                if (property.name.equals("XAddr"))
                {
                    // A value that is not a SoapPrimitive is taken through toString. A null value
                    // leaves XAddr unset and moves on to the next child.
                    if ((value == null) || (!value.getClass().equals(SoapPrimitive.class)))
                    {
                        if (value == null) {
                            continue;
                        }
                        this.XAddr = value.toString();
                    }
                    else
                    {
                        SoapPrimitive soapPrimitive = (SoapPrimitive)value;
                        if (soapPrimitive.toString() == null) {
                            continue;
                        }
                        this.XAddr = soapPrimitive.toString();
                    }
                }
                else {
                    this.any.add(property);
                }
            }

        }

    }

    public Object getProperty(int index)
    {
        if (index == 0) {
            return this.XAddr;
        }
        // With two extra children the count is 3: index 1 returns any.get(0), index 2 returns
        // any.get(1), and index 3 or a negative index falls through to null.
        if ((index >= 1) && (index < 1 + this.any.size())) {
            return this.any.get(index - 1).getValue();
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 1 + this.any.size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((index >= 1) && (index < 1 + this.any.size()))
        {
            PropertyInfo stored = this.any.get(index - 1);
            info.type = stored.type;
            info.name = stored.name;
            info.namespace = stored.namespace;
        }
    }

    public void setProperty(int index, Object value)
    {
    }
}
