/*
 * Maps an ONVIF colour value, carried entirely as the XML attributes X, Y, Z and Colorspace, to
 * and from ksoap2 objects. The constructor reads these attributes off a parsed AttributeContainer.
 * When the object is written out, getAttributeCount and getAttributeInfo expose the same four
 * values at indices 0 to 3. The property methods report no child elements, so all of the colour's
 * data travels as attributes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifColor extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Defaults to 0 so an absent X attribute leaves a zero rather than null; Y and Z work the same
     * way.
     */
    public Float X = 0.0f;
    public Float Y = 0.0f;
    public Float Z = 0.0f;
    public String Colorspace;

    public OnvifColor()
    {
    }

    /**
     * A null source leaves the defaults in place; any other source must be an AttributeContainer
     * or the cast throws ClassCastException.
     */
    public OnvifColor(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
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
        // Attribute text is parsed with the Float(String) constructor, so "1.5" becomes 1.5f and
        // non-numeric text throws NumberFormatException out of the constructor.
        if (container.hasAttribute("X"))
        {
            Object attributeX = container.getAttribute("X");
            if (attributeX != null) {
                this.X = new Float(attributeX.toString());
            }
        }
        if (container.hasAttribute("Y"))
        {
            Object attributeY = container.getAttribute("Y");
            if (attributeY != null) {
                this.Y = new Float(attributeY.toString());
            }
        }
        if (container.hasAttribute("Z"))
        {
            Object attributeZ = container.getAttribute("Z");
            if (attributeZ != null) {
                this.Z = new Float(attributeZ.toString());
            }
        }
        if (container.hasAttribute("Colorspace"))
        {
            Object attributeColorspace = container.getAttribute("Colorspace");
            if (attributeColorspace != null) {
                this.Colorspace = attributeColorspace.toString();
            }
        }
    }

    /**
     * Must match the indices handled in getAttributeInfo: 4 means indices 0 to 3.
     */
    public int getAttributeCount()
    {
        return 4;
    }

    public Object getProperty(int index)
    {
        return null;
    }

    public int getPropertyCount()
    {
        return 0;
    }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {}

    public void setProperty(int index, Object value) {}

    public void getAttribute(int index, AttributeInfo info) {}

    /**
     * Each index sets the attribute name and an empty namespace, so the attribute is unqualified.
     * The value is set only when the field is non-null, so a null Colorspace at index 3 yields a
     * named info with no value.
     */
    public void getAttributeInfo(int index, AttributeInfo info)
    {
        if (index == 0)
        {
            info.name = "X";
            info.namespace = "";
            Float x = this.X;
            if (x != null) {
                info.setValue(x);
            }
        }
        if (index == 1)
        {
            info.name = "Y";
            info.namespace = "";
            Float y = this.Y;
            if (y != null) {
                info.setValue(y);
            }
        }
        if (index == 2)
        {
            info.name = "Z";
            info.namespace = "";
            Float z = this.Z;
            if (z != null) {
                info.setValue(z);
            }
        }
        if (index == 3)
        {
            info.name = "Colorspace";
            info.namespace = "";
            String colorspace = this.Colorspace;
            if (colorspace != null) {
                info.setValue(colorspace);
            }
        }
    }

    public void setAttribute(AttributeInfo info) {}
}
