/*
 * Holds a pan-tilt range and reports it as a ksoap2 object with a single property. The prototype
 * constructor looks only for a Range child, converts it through the envelope into an
 * OnvifSpace2DDescription, and ignores every other child.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPanTiltLimits extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifSpace2DDescription Range;

	public OnvifPanTiltLimits()
	{
	}

	/**
	 * A null prototype, or one that is an AttributeContainer but not a SoapObject, leaves Range
	 * null. A repeated Range child keeps the last value.
	 */
	public OnvifPanTiltLimits(Object Prototype, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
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
                if (info.name.equals("Range"))
                {
	               	this.Range = (OnvifSpace2DDescription)soapEnvelope.get(obj, OnvifSpace2DDescription.class);
                }
			}
		}
	}
    public Object getProperty(int index)
    {
        // Range is returned as is, null included. Every index other than 0 gives null.
        if (index == 0)
        {
        	return this.Range;
        }
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 1;
    }

    public void setProperty(int index, Object value)
    {
    }
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Only index 0 fills info; any other index leaves it unchanged.
        if (index == 0)
        {
            info.type = OnvifSpace2DDescription.class;
            info.name = "Range";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
