/*
 * Maps an ONVIF device entity, whose only data is the token attribute, to and from ksoap2 objects.
 * The constructor reads token from the parsed container, and getAttributeCount and
 * getAttributeInfo expose it at index 0. The property methods report no child elements.
 * OnvifDigitalInput builds its own property indexing on top of these methods.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDeviceEntity extends AttributeContainer implements Serializable, KvmSerializable
{
    public String token;

    public OnvifDeviceEntity()
    {
    }

    /**
     * A null input leaves token null; a non-null input must be an AttributeContainer or the cast
     * throws.
     */
    public OnvifDeviceEntity(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer)soapObject;
        if ((container instanceof SoapObject))
        {
            SoapObject object = (SoapObject)container;
            int propertyCount = object.getPropertyCount();
            for (int i = 0; i < propertyCount; i++)
            {
                PropertyInfo propertyInfo = object.getPropertyInfo(i);
                propertyInfo.getValue();
            }
        }
        if (container.hasAttribute("token"))
        {
            Object attribute = container.getAttribute("token");
            if (attribute != null) {
                this.token = attribute.toString();
            }
        }
    }

    public int getAttributeCount()
    {
        return 1;
    }

    public Object getProperty(int index)
    {
        return null;
    }

    /**
     * Zero here is the offset after which subclasses such as OnvifDigitalInput place their own
     * properties.
     */
    public int getPropertyCount()
    {
        return 0;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {}

    public void setProperty(int index, Object value) {}

    public void getAttribute(int index, AttributeInfo info) {}

    /**
     * Only index 0 is described; its value stays unset when token is null.
     */
    public void getAttributeInfo(int index, AttributeInfo info)
    {
        if (index == 0)
        {
            info.name = "token";
            info.namespace = "";
            String token = this.token;
            if (token != null) {
                info.setValue(token);
            }
        }
    }

    public void setAttribute(AttributeInfo info) {}
}
