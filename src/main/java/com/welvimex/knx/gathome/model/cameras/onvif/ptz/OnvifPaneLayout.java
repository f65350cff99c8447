/*
 * Holds a pane layout entry, made of a pane reference as text and an Area rectangle, read from a
 * SOAP element. The prototype constructor matches children by name. It takes Pane as text from a
 * SoapPrimitive or a String, converts Area through the envelope, and keeps every other child in
 * any. getProperty and getPropertyInfo agree on one layout: 0 Pane, 1 Area, and from 2 onward the
 * kept extras in arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPaneLayout extends AttributeContainer implements Serializable, KvmSerializable
{
	public String Pane;
	public OnvifRectangle Area;
	/**
	 * Unknown children are kept whole so they can be reported back from index 2 onward.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifPaneLayout()
	{
	}

	public OnvifPaneLayout(Object Prototype, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
	{
		if (Prototype == null)
			return ;
		AttributeContainer inst = (AttributeContainer)Prototype;
		if (inst instanceof SoapObject)
		{
            SoapObject soapObject=(SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("Pane"))
                {
	               	// Only an exact SoapPrimitive or a String sets Pane. A null value or any other
	               	// type leaves it null.
	               	if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
	               	{
	                   	SoapPrimitive j =(SoapPrimitive) obj;
	                   	if (j.toString() != null)
	                    	this.Pane = j.toString();
	            	}
	               	else if ((obj != null) && (obj instanceof String))
	               	{
	               		String j =(String) obj;
	                   	this.Pane = j;
	            	}
                }
                else if (info.name.equals("Area"))
                {
	               	this.Area = (OnvifRectangle)soapEnvelope.get(obj, OnvifRectangle.class);
                }
                else
                    this.any.add(info);
			}
		}
	}
    public Object getProperty(int index)
    {
        if (index == 0)
        {
        	// Pane and Area are returned as is, null included, with no NullSkip marker.
        	return this.Pane;
        }
        else if (index == 1)
        {
        	return this.Area;
        }
        else if ((index >= 2) && (index < this.any.size()+2))
            return this.any.get(index-2).getValue();
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 2 + this.any.size();
    }
    public void setProperty(int index, Object value)
    {
    }
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Pane";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifRectangle.class;
            info.name = "Area";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Extra entries copy type, name and namespace from the stored PropertyInfo, so they keep
        // the identity of the element they came from.
        if ((index>=2) && (index<this.any.size()+2))
        {
            info.type = this.any.get(index-2).type;
            info.name = this.any.get(index-2).name;
            info.namespace = this.any.get(index-2).namespace;
        }            
    }
}
