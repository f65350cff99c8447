/*
 * Maps an ONVIF one-dimensional vector between a ksoap2 element and Java fields, carried only as
 * the attributes "x" and "space". The parsing constructor copies those attributes in, and
 * getAttributeCount and getAttributeInfo hand them back to the serializer by index 0 and 1. The
 * vector reports no child elements, so its content travels in attributes alone.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector1D extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Defaults to 0.0f, so an element with no "x" attribute, or a null input, reads as zero.
     */
    public Float x = 0.0f;
    public String space;

    public OnvifVector1D()
    {
        // do nothing
    }

    /**
     * A null source returns at once and leaves the defaults in place; otherwise only the
     * attributes are read.
     */
    public OnvifVector1D(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if(o == null)
            return;

        // Throws ClassCastException if the source is not a ksoap2 AttributeContainer.
        AttributeContainer inner = (AttributeContainer) o;
        if(inner instanceof SoapObject)
        {
            SoapObject soapEntity = (SoapObject)inner;

            // loop for childs
            int count = soapEntity.getPropertyCount();
            for(int i=0; i< count; i++)
            {
                PropertyInfo pInfo = soapEntity.getPropertyInfo(i);
                Object property = pInfo.getValue();
            }
        }

        if(inner.hasAttribute("x"))
        {
            Object obj = inner.getAttribute("x");
            // new Float parses the attribute text, for example "0.5" becomes 0.5f; text that is
            // not a number throws NumberFormatException.
            if(obj != null)
                x = new Float(obj.toString());
        }

        if(inner.hasAttribute("space"))
        {
            Object obj = inner.getAttribute("space");
            if(obj != null)
                space = obj.toString();
        }
    }

    @Override
    public Object getProperty(int index)
    {
        // With no properties and a count of zero, the element has no child content.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 0;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo pInfo)
    {
        // nothing to do
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
        // nothing to do
    }

    @Override
    public int getAttributeCount() {
        // Must match the highest index handled in getAttributeInfo plus one: index 0 is "x" and
        // index 1 is "space".
        return 2;
    }

    @Override
    public void getAttribute(int index, AttributeInfo ai) {

    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo ai) {
        if (index == 0) {
            ai.name = "x";
            ai.namespace = "";
            // When the value is null the name is still set, but the value on ai is left as it was.
            if (x != null)
                ai.setValue(x);
        }

        if (index == 1) {
            ai.name = "space";
            ai.namespace = "";
            if (space != null)
                ai.setValue(space);
        }
    }

    @Override
    public void setAttribute(AttributeInfo ai) {

    }
}
