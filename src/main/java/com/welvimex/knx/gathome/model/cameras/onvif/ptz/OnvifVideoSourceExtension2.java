/*
 * Holds an element whose children are all unrecognised, and exposes them back to the ksoap2
 * serializer through KvmSerializable. The reading constructor copies every child PropertyInfo of a
 * SoapObject into any, in document order. getPropertyCount reports the list size, and getProperty
 * and getPropertyInfo read the same index from that list. A caller walks indices 0 to count minus
 * one and pairs each value with its name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoSourceExtension2 extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Raw child entries in arrival order; property index i is list index i, because no named
	 * fields come before them.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<>();


	public OnvifVideoSourceExtension2()
	{
		super();
	}

	public OnvifVideoSourceExtension2(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

		// A null source leaves the list empty, so getPropertyCount returns 0.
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
		// A negative index, or one at or past any.size(), falls through to null instead of
		// throwing.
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
		// Outside that range info is left untouched, so it keeps whatever values the caller put in
		// it.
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
