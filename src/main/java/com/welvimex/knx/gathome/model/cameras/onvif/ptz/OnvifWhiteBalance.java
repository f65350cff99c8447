/*
 * Maps a white-balance element with a mode and two gains between a ksoap2 SoapObject and typed
 * fields. The reading constructor walks the children once, matches Mode, CrGain and CbGain by
 * name, and keeps every other child in any. getProperty and getPropertyInfo share a fixed layout:
 * index 0 is Mode, 1 is CrGain, 2 is CbGain, and 3 onward are the extra entries. getPropertyCount
 * returns 3 plus the extra count. All three methods must keep the same order, or values get paired
 * with the wrong names.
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

public class OnvifWhiteBalance extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * These defaults stay when a child is missing: AUTO mode and 0.0 gains, so the gains are never
	 * null after construction.
	 */
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	public Float CrGain = 0.0f;
	public Float CbGain = 0.0f;

	/**
	 * Children with any other name, in arrival order, emitted after the three fixed properties.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<>();

	public OnvifWhiteBalance()
	{
		super();
	}

	public OnvifWhiteBalance(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

		if(mainContainer == null) return;

		// The cast comes before the instanceof test, so a source that is not an AttributeContainer
		// throws ClassCastException here.
		AttributeContainer root = (AttributeContainer)mainContainer;
		if(root instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)root;

			int numProperties = soapObject.getPropertyCount();
			for(int propertyIndex = 0 ; propertyIndex < numProperties; propertyIndex++)
			{
				PropertyInfo propertyInfo = soapObject.getPropertyInfo(propertyIndex);

				Object propertyValue = propertyInfo.getValue();


				if(propertyInfo.name.equals("Mode"))
				{
					// Text from the wire arrives as a SoapPrimitive and goes through fromString.
					// An already typed enum is taken as is. Any other value leaves the default in
					// place.
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						if(j.toString()!=null)
							Mode = OnvifEnums.WhiteBalanceMode.fromString(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof OnvifEnums.WhiteBalanceMode )
						Mode = (OnvifEnums.WhiteBalanceMode)propertyValue;

				}
				else if(propertyInfo.name.equals("CrGain"))
				{
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						// new Float parses the text, so a non-numeric value such as "abc" throws
						// NumberFormatException and construction fails.
						if(j.toString()!=null)
							CrGain = new Float(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof Float )
						CrGain = (Float)propertyValue;

				}
				else if(propertyInfo.name.equals("CbGain"))
				{
					if(propertyValue!=null && propertyValue.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive)propertyValue;
						if(j.toString()!=null)
							CbGain = new Float(j.toString());
					}
					else if (propertyValue!= null && propertyValue instanceof Float )
						CbGain = (Float)propertyValue;

				}
				else
				{
					// Name matching is exact and case-sensitive, so a child named "mode" ends up
					// here, not in Mode.
					any.add(propertyInfo);
				}
			}
		}
	}
	@Override
	public Object getProperty(int propertyIndex)
	{
		int index = 0;
		if(propertyIndex==0+index)
			return (Mode != null ? Mode.toString() : SoapPrimitive.NullSkip);
		index = index + 1;
		if(propertyIndex == index)
			return CrGain;
		index = index + 1;
		if(propertyIndex == index)
			return CbGain;
		index = index + 1;

		// With two extra entries, index 3 maps to any.get(0), 4 maps to any.get(1), and 5 returns
		// null.
		if(propertyIndex>=index && propertyIndex < index + any.size())
			return any.get(propertyIndex - index ).getValue();


		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3+any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		int index = 0;
		if(propertyIndex ==0+index)
		{
			// Declared as a string to match the toString value that getProperty returns for index
			// 0.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		index = index + 1;
		if(propertyIndex==index)
		{
			info.type = Float.class;
			info.name = "CrGain";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		index = index + 1;
		if(propertyIndex==index)
		{
			info.type = Float.class;
			info.name = "CbGain";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		index = index + 1;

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
