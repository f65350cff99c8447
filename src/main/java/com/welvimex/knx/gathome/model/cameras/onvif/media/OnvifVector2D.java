/*
 * Holds a two-component float vector plus an optional space string, all three carried as XML
 * attributes. The constructor reads x, y and space from the SOAP node. getAttributeCount and
 * getAttributeInfo expose them for writing at indices 0, 1 and 2, while the property methods
 * report no child elements.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector2D  extends AttributeContainer implements Serializable,  KvmSerializable{

	/**
	 * Stays null unless a non-null space attribute is present.
	 */
	public String space = null;
	/**
	 * x and y both stay 0 when their attributes are missing.
	 */
	public Float x = 0F;
	public Float y = 0F;


	@SuppressWarnings("rawtypes")

	public OnvifVector2D(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifVector2D(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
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
		// The three attributes are read independently of one another. Text -0.25 gives -0.25f, and
		// unparseable text throws NumberFormatException.
		if(obj.hasAttribute("x")) {
			Object value = obj.getAttribute("x");
			if (value != null)
			{
				this.x = new Float(value.toString());
			}

		}
		if(obj.hasAttribute("y")) {
			Object value = obj.getAttribute("y");
			if (value != null)
			{
				this.y = new Float(value.toString());
			}

		}
		if(obj.hasAttribute("space")) {
			Object value = obj.getAttribute("space");
			if (value != null)
			{
				// The attribute text is kept as it is.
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
		// No child elements, so only the three attributes are written.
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
		// This must equal the number of index branches in getAttributeInfo: 0 is x, 1 is y and 2
		// is space.
		return 3;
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
			info.name = "y";
			info.namespace = "";
			if(this.y != null)
			info.setValue(this.y);

		}
		if (index == 2)
		{
			info.name = "space";
			info.namespace = "";
			// A null space leaves the value unset but still names the attribute.
			if(this.space != null)
			info.setValue(this.space);

		}

	}

	@Override
	public void setAttribute(AttributeInfo arg0) {
	}



}
