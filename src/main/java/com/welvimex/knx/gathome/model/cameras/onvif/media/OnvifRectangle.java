/*
 * Represents a rectangle held entirely in four float attributes, bottom, top, right and left, with
 * no child elements. The parsing constructor starts all four edges at 0 and overwrites each one
 * whose attribute is present on the source container. On output, getAttributeCount and
 * getAttributeInfo publish the four values by index, while the property methods report that there
 * are no children. The setters ignore input, so values change only through parsing or direct field
 * assignment.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifRectangle extends AttributeContainer implements Serializable, KvmSerializable
{
	//Attributes
	public Float left;
	public Float right;
	public Float top;
	public Float bottom;

    /**
     * All edges default to 0.0f, so an unparsed rectangle has zero width and height.
     */
    public OnvifRectangle()
    {
        left = 0.0f;
        right = 0.0f;
        top = 0.0f;
        bottom = 0.0f;
    }

    public OnvifRectangle(Object obj, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {
        Object objectValue;

        left = 0.0f;
        right = 0.0f;
        top = 0.0f;
        bottom = 0.0f;

        // With a null source all four edges stay at 0.
        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer)obj;

        if (inObj instanceof SoapObject)
        {
        		SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();

            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
        		objectValue = info.getValue();
        		
            } 
        }
        

            // Each edge is parsed on its own: a missing attribute keeps 0, and a value such as
            // "0.25" becomes 0.25f. A non-numeric value makes Float.parseFloat throw
            // NumberFormatException, which aborts construction.
            if (inObj.hasAttribute("bottom"))
            {
                objectValue = inObj.getAttribute("bottom");
                if (objectValue != null)
                bottom = Float.parseFloat(objectValue.toString());
            }

            if (inObj.hasAttribute("top"))
            {
                objectValue = inObj.getAttribute("top");
                if (objectValue != null)
                top =Float.parseFloat(objectValue.toString());
            }

            if (inObj.hasAttribute("right"))
            {
                objectValue = inObj.getAttribute("right");
                if (objectValue != null)
                right =Float.parseFloat(objectValue.toString());
            }

            if (inObj.hasAttribute("left"))
            {
                objectValue = inObj.getAttribute("left");
                if (objectValue != null)
                left = Float.parseFloat(objectValue.toString());
            }
    }

    @Override
	public Object getProperty(int propertyIndex) 
    {
        return null;
    }

    @Override
	public int getPropertyCount() 
    {
        // Reports no children, so serialization writes only the four attributes.
        return 0;
    }

    @Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
    {
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
    {
        // nothing to be done
    }

    @Override
	public void getAttribute(int index, AttributeInfo attributeInfo) 
    {
        // nothing to be done
    }

    @Override
	public int getAttributeCount() 
    {
        // Must match the indices handled in getAttributeInfo; changing one means changing the
        // other.
        return 4;
    }

    @Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) 
    {

        // Attribute order is bottom, top, right, left for indices 0 to 3, and any other index
        // leaves attributeInfo unchanged. The empty namespace makes each attribute unqualified.
        if (index == 0)
        {
            attributeInfo.name = "bottom";
            attributeInfo.namespace= "";
            if (bottom != null)
            	attributeInfo.setValue(bottom);
        }
        if (index == 1)
        {
            attributeInfo.name = "top";
            attributeInfo.namespace= "";
            if (top != null)
            	attributeInfo.setValue(top);
        }
        if (index == 2)
        {
            attributeInfo.name = "right";
            attributeInfo.namespace= "";
            if (right != null)
            	attributeInfo.setValue(right);
        }
        if (index == 3)
        {
            attributeInfo.name = "left";
            attributeInfo.namespace= "";
            if (left != null)
            	attributeInfo.setValue(left);
        }
    }

    @Override
	public void setAttribute(AttributeInfo arg0) 
    {
        // nothing to be done
    }
}
