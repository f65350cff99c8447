/*
 * Keeps every child of an extension element as a raw entry and hands the entries back unchanged
 * for serialization. The reading constructor appends each child PropertyInfo of a SoapObject to
 * any, in order. getProperty and getPropertyInfo index into that list, and getPropertyCount
 * reports its size. An empty or null source therefore gives zero properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifWhiteBalance20Extension extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Child entries kept as received; list position equals property index.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<>();


	public OnvifWhiteBalance20Extension()
	{
		super();
	}

	public OnvifWhiteBalance20Extension(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

		// With a null source nothing is read, and the object serializes with no children.
		if(mainContainer == null) return;

		AttributeContainer root = (AttributeContainer)mainContainer;
		if(root instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)root;

			int numProperties = soapObject.getPropertyCount();
			for(int propertyIndex = 0 ; propertyIndex < numProperties; propertyIndex++)
			{
				PropertyInfo propertyInfo = soapObject.getPropertyInfo(propertyIndex);

				Object propertyValue = propertyInfo.getValue();

				any.add(propertyInfo);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		int index = 0;


		// Indices outside 0 to any.size() minus one return null.
		if(propertyIndex>=index && propertyIndex < index + any.size())
			return any.get(propertyIndex - index).getValue();


		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		int index = 0;


		// Out-of-range indices leave info as the caller passed it.
		if(propertyIndex >= index &&  propertyIndex < index + any.size())
		{
			PropertyInfo fromVec = any.get(propertyIndex - index);
			info.type = fromVec.getType();
			info.name = fromVec.getName();
			info.namespace = fromVec.getNamespace();
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
