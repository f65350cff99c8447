/*
 * Represents a two-component vector whose x and y travel as XML attributes rather than child
 * elements. The constructor reads the two attributes of the incoming container and parses their
 * text as floats. For writing, the class reports no properties and two attributes, exposed through
 * getAttributeCount and getAttributeInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Both components start at zero. They keep that value when the attribute is absent or null, or
     * when the input is null.
     */
    public Float x = (float) 0;
    public Float y = (float) 0;

    public OnvifVector ()
    {
    }

    public OnvifVector (Object paramObject,
                        OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject){
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i < NValues; i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                info.getValue();
            }
        }

        // Attributes are read from any AttributeContainer, whether or not it is a SoapObject.
        if (paramObj.hasAttribute ("x"))
        {
            Object    j=paramObj.getAttribute("x");
            if (j != null) {
                // Parses the attribute text, so x="0.5" gives 0.5f. Non-numeric text throws
                // NumberFormatException.
                x = new Float (j.toString());
            }
        }
        if (paramObj.hasAttribute ("y"))
        {
            Object    j=paramObj.getAttribute("y");
            if (j != null) {
                y = new Float (j.toString());
            }
        }

        return;
    }

    @Override
    public Object getProperty(int paramInt) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
    {
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public int getAttributeCount()
    {
        // Has to agree with getAttributeInfo, which answers index 0 for x and index 1 for y.
        return 2;
    }

    @Override
    public void getAttributeInfo(int paramInt, AttributeInfo paramAttributeInfo)
    {
        // Other indexes leave paramAttributeInfo unchanged. The value is set only when the
        // component is non-null.
        if (paramInt == 0)
        {
            paramAttributeInfo.name = "x";
            paramAttributeInfo.namespace = "";
            if ( x!=null)
            {

                paramAttributeInfo.setValue( x);
            }
        }
        if (paramInt == 1)
        {
            paramAttributeInfo.name = "y";
            paramAttributeInfo.namespace = "";
            if ( y!=null)
            {

                paramAttributeInfo.setValue( y);
            }
        }
    }

    @Override
    public void getAttribute(int arg0, AttributeInfo arg1) {
    }
    @Override
    public void setAttribute(AttributeInfo arg0) {
    }

}
