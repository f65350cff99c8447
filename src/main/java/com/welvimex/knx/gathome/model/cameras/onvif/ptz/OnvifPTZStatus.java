/*
 * Holds a PTZ status read from a SOAP response and exposes it again through ksoap2's indexed
 * KvmSerializable interface. The prototype constructor walks the child elements of a SoapObject.
 * It converts Position and MoveStatus through the envelope, takes Error as text and turns UtcTime
 * into a Date, and keeps every element it does not recognise in any. getProperty, getPropertyInfo
 * and getPropertyCount share one index layout: 0 Position, 1 MoveStatus, 2 Error, 3 UtcTime, and
 * from 4 onward the kept extra elements in arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZStatus extends AttributeContainer implements Serializable, KvmSerializable
{
	public Date UtcTime;
	public OnvifPTZVector Position;
	public OnvifPTZMoveStatus MoveStatus;
	public String Error;
	/**
	 * Unrecognised child elements, kept whole with name, namespace, type and value, so they can be
	 * reported back at indexes 4 and up.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifPTZStatus()
	{
	}

	/**
	 * A null prototype leaves every field null. A prototype that is not an AttributeContainer
	 * fails the cast with ClassCastException, and one that is not a SoapObject is read no further.
	 */
	public OnvifPTZStatus(Object Prototype, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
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
                if (info.name.equals("Position"))
                {
	               	Position = (OnvifPTZVector)soapEnvelope.get(obj, OnvifPTZVector.class);
                }
                else if (info.name.equals("MoveStatus"))
                {
	               	MoveStatus = (OnvifPTZMoveStatus)soapEnvelope.get(obj, OnvifPTZMoveStatus.class);
                }
                else if (info.name.equals("Error"))
                {
	               	// The exact-class test means a subclass of SoapPrimitive is not matched here;
	               	// it then fails the String check too, so Error stays null.
	               	if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
	               	{
	                   	SoapPrimitive j =(SoapPrimitive) obj;
	                   	if (j.toString() != null)
	                    	Error = j.toString();
	            	}
	               	else if ((obj != null) && (obj instanceof String))
	               	{
	               		String j =(String) obj;
	                   	Error = j;
	            	}
                }
                else if (info.name.equals("UtcTime"))
                {
	               	// Text is parsed by OnvifHelper.ConvertFromWebService, and a value the
	               	// envelope already turned into a Date is taken as is. Any other type leaves
	               	// UtcTime null.
	               	if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class)))
	               	{
	                   	SoapPrimitive j =(SoapPrimitive) obj;
	                   	if (j.toString() != null)
	                    	UtcTime = OnvifHelper.ConvertFromWebService(j.toString());
	            	}
	               	else if ((obj != null) && (obj instanceof Date))
	               	{
	               		Date j =(Date) obj;
	                   	UtcTime = j;
	            	}
                }
                else
                    this.any.add(info);
			}
		}
	}
    public Object getProperty(int index)
    {
        if (index == 0)
        {
            // An unset field returns ksoap2's SoapPrimitive.NullSkip marker rather than null, and
            // indexes 1 to 3 follow the same rule.
            if (this.Position == null)
                return SoapPrimitive.NullSkip;
            else
               return this.Position;
        }
        else if (index == 1)
        {
        	if (this.MoveStatus == null)
        		return SoapPrimitive.NullSkip;
           	else
        	   return this.MoveStatus;
        }
        else if (index == 2)
        {
        	if (this.Error == null)
        		return SoapPrimitive.NullSkip;
           	else
        	   return this.Error;
        }
        else if (index == 3)
        {
        	if (this.UtcTime == null)
        		return SoapPrimitive.NullSkip;
           	else
           	{
	        	// The Date goes back out as text in OnvifHelper's format, which is why
	        	// getPropertyInfo declares UtcTime as a string.
	        	SimpleDateFormat j = OnvifHelper.getDateTimeFormat();
	        	return j.format(this.UtcTime);
           	}
        }
        else if ((index >= 4) && (index < this.any.size()+4))
            return this.any.get(index-4).getValue();
        else
            return null;
    }

    public int getPropertyCount()
    {
        return 4 + this.any.size();
    }
    public void setProperty(int index, Object value)
    {
    }
    /**
     * Fills info for the same index layout as getProperty. The checks are independent ifs, and an
     * index outside 0 to count minus 1 leaves info untouched.
     */
    @SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index == 0)
        {
            info.type = OnvifPTZVector.class;
            info.name = "Position";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1)
        {
            info.type = OnvifPTZMoveStatus.class;
            info.name = "MoveStatus";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Error";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UtcTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((index>=4) && (index<this.any.size()+4))
        {
            info.type = this.any.get(index-4).type;
            info.name = this.any.get(index-4).name;
            info.namespace = this.any.get(index-4).namespace;
        }            
    }
}
