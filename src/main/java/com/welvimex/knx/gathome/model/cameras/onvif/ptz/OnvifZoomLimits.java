/*
 * Wraps a zoom-limits element whose only child is Range. The reading constructor finds the Range
 * child by name and lets the envelope's get build an OnvifSpace1DDescription from it. Any other
 * child is ignored. For serialization a single slot at index 0 returns Range, and getPropertyCount
 * is fixed at 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifZoomLimits extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Stays null when the source has no Range child; getProperty then returns plain null, not
	 * NullSkip.
	 */
	public OnvifSpace1DDescription Range;


	public OnvifZoomLimits()
	{
		super();
	}

	public OnvifZoomLimits(Object mainContainer, OnvifExtendedSoapSerializationEnvelope cr)
	{
		super();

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

				if(propertyInfo.name.equals("Range"))
				{
					// The envelope does the nested conversion. If Range appears more than once,
					// the last occurrence wins.
					Range = (OnvifSpace1DDescription)cr.get(propertyValue, OnvifSpace1DDescription.class);

				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		int index = 0;
		if(propertyIndex==0+index)
			return Range;

		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		int index = 0;
		if(propertyIndex ==0+index)
		{
			// Typed as the nested class, so Range is written as a child element and not as text.
			info.type = OnvifSpace1DDescription.class;
			info.name = "Range";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value)
	{
	}
}
