/*
 * Maps an ONVIF configuration entity, with Name and UseCount child elements and a token attribute,
 * to and from ksoap2 objects. The constructor walks the parsed child properties by name and reads
 * token from the attributes. getPropertyCount, getProperty and getPropertyInfo describe the two
 * elements at indices 0 and 1 in the ONVIF schema namespace. getAttributeCount and
 * getAttributeInfo describe token at index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifConfigurationEntity extends AttributeContainer implements Serializable, KvmSerializable
{
    public String Name;
    /**
     * Starts at 0 so a missing UseCount element reads as zero rather than null.
     */
    public Integer UseCount = 0;
    public String token;

    public OnvifConfigurationEntity()
    {
    }

    /**
     * Null input leaves the defaults in place; a non-null value must be an AttributeContainer or
     * the cast throws.
     */
    public OnvifConfigurationEntity(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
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
                Object value = propertyInfo.getValue();
                // Child elements other than Name and UseCount are skipped.
                if (propertyInfo.name.equals("Name"))
                {
                    // A value may arrive either as SoapPrimitive text or as an already typed
                    // object, so both forms are accepted; a value of any other type leaves the
                    // field unchanged.
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive namePrimitive = (SoapPrimitive)value;
                        if (namePrimitive.toString() != null) {
                            this.Name = namePrimitive.toString();
                        }
                    }
                    else if ((value != null) && ((value instanceof String))) {
                        this.Name = ((String)value);
                    }
                }
                else if (propertyInfo.name.equals("UseCount"))
                {
                    if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
                    {
                        SoapPrimitive useCountPrimitive = (SoapPrimitive)value;
                        if (useCountPrimitive.toString() != null) {
                            // Text such as "3" becomes 3; non-integer text throws
                            // NumberFormatException out of the constructor.
                            this.UseCount = Integer.valueOf(Integer.parseInt(useCountPrimitive.toString()));
                        }
                    }
                    else if ((value != null) && ((value instanceof Integer))) {
                        this.UseCount = ((Integer)value);
                    }
                }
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

    /**
     * Indices other than 0 and 1 return null, in line with getPropertyCount returning 2.
     */
    public Object getProperty(int index)
    {
        if (index == 0) {
            return this.Name;
        }
        if (index == 1) {
            return this.UseCount;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "UseCount";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int index, Object value) {}

    public void getAttribute(int index, AttributeInfo info) {}

    /**
     * token carries an empty namespace, so it is written as an unqualified attribute. Its value
     * stays unset when token is null.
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
