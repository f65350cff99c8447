/*
 * Holds a one-component float vector plus an optional space string, both carried as XML
 * attributes. The constructor reads x and space from the SOAP node. getAttributeCount and
 * getAttributeInfo expose them in that order for writing, while the property methods report no
 * child elements.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector1D  extends AttributeContainer implements Serializable,  KvmSerializable{

	/**
	 * Stays null unless the node carries a non-null space attribute.
	 */
	public String space = null;
	/**
	 * Stays 0 when no x attribute is present.
	 */
	public Float x = 0F;


	@SuppressWarnings("rawtypes")

	public OnvifVector1D(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifVector1D(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		AttributeContainer obj = (AttributeContainer) soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soapObject2 = (SoapObject) obj;
			int propertyCount = soapObject2.getPropertyCount();
			for (int i = 0; i < propertyCount; i++)
			{
				soapObject2.getPropertyInfo(i).getValue();
			}


		}
		// Text 1.5 becomes 1.5f. Non-numeric text throws NumberFormatException and aborts
		// construction.
		if(obj.hasAttribute("x")) {
			Object value = obj.getAttribute("x");
			if (value != null)
			{
				this.x = new Float(value.toString());
			}

		}
		if(obj.hasAttribute("space")) {
			Object value = obj.getAttribute("space");
			if (value != null)
			{
				// The attribute text is stored as it is, without any check.
				this.space = value.toString();
			}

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
		// No child elements, so getPropertyInfo has nothing to fill.
		return 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo info)
	{

	}

	@Override
	public void setProperty(int index, Object arg1)
	{
	}

	@Override
	public int getAttributeCount() {
		// Index 0 is x and index 1 is space, as laid out in getAttributeInfo.
		return 2;
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		if (index == 0)
		{
			info.name = "x";
			info.namespace = "";
			if(this.x != null)
			info.setValue(this.x);

		}
		if (index == 1)
		{
			info.name = "space";
			info.namespace = "";
			// When space is null only the name is set, and the value stays unset.
			if(this.space != null)
			info.setValue(this.space);

		}

	}

	@Override
	public void setAttribute(AttributeInfo arg0) {
	}



}
