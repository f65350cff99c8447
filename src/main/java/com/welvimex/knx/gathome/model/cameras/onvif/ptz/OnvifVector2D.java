/*
 * Maps an ONVIF two-dimensional vector between a ksoap2 element and Java fields, using only the
 * attributes "x", "y" and "space". The parsing constructor reads the three attributes, and
 * getAttributeCount and getAttributeInfo return them to the serializer at indices 0, 1 and 2. No
 * child elements are reported, so nothing but the attributes is written.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector2D extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Both coordinates default to 0.0f, so a missing attribute reads as zero rather than null.
     */
    public Float x = 0.0f;
    public Float y = 0.0f;
    public String space;

    public OnvifVector2D()
    {
        // do nothing
    }

    /**
     * A null source leaves every field at its default; otherwise each attribute that is present
     * and non-null overwrites its field.
     */
    public OnvifVector2D(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
        if(o == null)
            return;

        // Throws ClassCastException if the source is not an AttributeContainer.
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
            // Parses the attribute text, so "-0.25" gives -0.25f; non-numeric text throws
            // NumberFormatException.
            if(obj != null)
                x = new Float(obj.toString());
        }

        if(inner.hasAttribute("y"))
        {
            Object obj = inner.getAttribute("y");
            if(obj != null)
                y = new Float(obj.toString());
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
        // Returning null here and zero from getPropertyCount means the vector has no child
        // elements.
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
        // Three attributes, matching indices 0 to 2 in getAttributeInfo; raising this without
        // adding a branch there would leave an unnamed attribute.
        return 3;
    }

    @Override
    public void getAttribute(int index, AttributeInfo ai) {

    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo ai) {
        if (index == 0) {
            ai.name = "x";
            ai.namespace = "";
            // A null coordinate leaves the value on ai unset, though its name is still filled in.
            if (x != null)
                ai.setValue(x);
        }

        if (index == 1) {
            ai.name = "y";
            ai.namespace = "";
            if (y != null)
                ai.setValue(y);
        }

        if (index == 2) {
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
