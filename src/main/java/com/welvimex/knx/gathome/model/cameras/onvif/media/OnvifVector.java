/*
 * Holds a two-component float vector carried as the XML attributes x and y rather than as child
 * elements. The constructor reads those attributes from the SOAP node. getAttributeCount and
 * getAttributeInfo then expose them for writing, while the property methods report no child
 * elements at all.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector  extends AttributeContainer implements Serializable,  KvmSerializable{

	/**
	 * Stays 0 when the attribute is missing or its value is null, and the same holds for y.
	 */
	public Float x = 0F;
	public Float y = 0F;


	@SuppressWarnings("rawtypes")

	public OnvifVector(){}
	
	@SuppressWarnings({ "rawtypes"})
	public OnvifVector(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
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
		// Attributes are read whether or not the node is a SoapObject. Text 0.5 becomes 0.5f, and
		// text that Float cannot parse throws NumberFormatException.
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
	}


	@Override
	public Object getProperty(int propertyIndex)
	{
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// With zero properties, the serializer sees only the attributes.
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
		// This must match the indices handled in getAttributeInfo, where 0 is x and 1 is y.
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
			// A null component still gets its name, but its value is left unset.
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

	}

	@Override
	public void setAttribute(AttributeInfo arg0) {
	}



}
