/*
 * Holds a PTZ position made of a pan-tilt part and a zoom part, built from a SOAP element and read
 * back through ksoap2's indexed interface. The prototype constructor picks the PanTilt and Zoom
 * children by name and converts each one through the envelope. Any other child is dropped, so
 * nothing extra is echoed back. Index 0 is PanTilt and index 1 is Zoom, in getProperty and
 * getPropertyInfo alike.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZVector extends AttributeContainer implements Serializable, KvmSerializable
{
	public OnvifVector2D PanTilt;
	public OnvifVector1D Zoom;

	public OnvifPTZVector()
	{
	}

	/**
	 * A null prototype leaves both parts null. If a child name appears twice, the later value
	 * replaces the earlier one.
	 */
	public OnvifPTZVector(Object Prototype, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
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
                if (info.name.equals("PanTilt"))
                {
	               	this.PanTilt = (OnvifVector2D)soapEnvelope.get(obj, OnvifVector2D.class);
                }
                else if (info.name.equals("Zoom"))
                {
	               	this.Zoom = (OnvifVector1D)soapEnvelope.get(obj, OnvifVector1D.class);
                }
			}
		}
	}
    public Object getProperty(int index)
    {
        // An unset part yields SoapPrimitive.NullSkip instead of null. Indexes other than 0 and 1
        // return null.
        if (index == 0)
        {
        	if (this.PanTilt == null)
        		return SoapPrimitive.NullSkip;
           	else
        	   return this.PanTilt;
        }
        else if (index == 1)
        {
        	if (this.Zoom == null)
        		return SoapPrimitive.NullSkip;
           	else
        	   return this.Zoom;
        }
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 2;
    }

    public void setProperty(int index, Object value)
    {
    }
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // Indexes other than 0 and 1 leave info unchanged, which matches the fixed count of 2.
        if (index == 0)
        {
            info.type = OnvifVector2D.class;
            info.name = "PanTilt";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifVector1D.class;
            info.name = "Zoom";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
