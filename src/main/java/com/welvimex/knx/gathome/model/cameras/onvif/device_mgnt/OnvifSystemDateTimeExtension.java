/*
 * Keeps every child element of an extension block as raw PropertyInfo entries, in document order,
 * and replays them when serialized, so content this code does not model is carried through
 * unchanged.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSystemDateTimeExtension extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifSystemDateTimeExtension()
	{
	}
	
	public OnvifSystemDateTimeExtension(Object src, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (src == null)
		{
			return;
		}
		
		// src must be an AttributeContainer or this cast throws ClassCastException.
		AttributeContainer container = (AttributeContainer) src;

		if (src instanceof SoapObject)
		{
			SoapObject root = (SoapObject) src;

			int size = root.getPropertyCount();

			for (int i0 = 0; i0 < size; i0++)
			{
				PropertyInfo propertyInfo = root.getPropertyInfo(i0);

				Object obj = propertyInfo.getValue();
				
				// Every child is kept, duplicates included, with no name check.
				this.any.add(propertyInfo);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Indices map straight onto the any list with a zero offset; an index outside 0 to size
		// minus 1 returns null.
		if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
		{
			return this.any.get(propertyIndex - 0).getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 0 + any.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// Copies type, name and namespace from the stored entry; an out-of-range index leaves info
		// unchanged.
		if (propertyIndex >= 0 && propertyIndex < 0 + any.size())
		{
			PropertyInfo pInfo = this.any.get(propertyIndex - 0);
			info.type = pInfo.type;
			info.name = pInfo.name;
			info.namespace = pInfo.namespace;
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
