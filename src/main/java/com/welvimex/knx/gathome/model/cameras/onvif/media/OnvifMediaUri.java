/*
 * Maps the ONVIF MediaUri element, which carries the stream URI, two Boolean invalidation flags
 * and a Timeout. The parsing constructor reads these four children by name and keeps every other
 * child as a raw PropertyInfo in any. For serialization, positions 0 to 3 are the four named
 * fields in a fixed order, and positions from 4 onward are the extra children. Property values
 * arrive either as SoapPrimitive text or as already-typed objects, and each field accepts only the
 * forms its branch checks for. setProperty ignores writes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMediaUri extends AttributeContainer implements Serializable , KvmSerializable
{
	/** The Uri element in the schema */
	public String Uri;
	/** The InvalidAfterConnect element in the schema */
	public Boolean InvalidAfterConnect;
	/** The InvalidAfterReboot element in the schema */
	public Boolean InvalidAfterReboot;
	/** The Timeout element in the schema */
	public String Timeout;

	public ArrayList<PropertyInfo> any;
	public OnvifMediaUri()
	{
		// Both flags start at false, so a reply without these elements reads as false rather than
		// null.
		this.InvalidAfterConnect = false;this.InvalidAfterReboot = false;this.any = new ArrayList<PropertyInfo>();
	}
	public OnvifMediaUri(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		this.InvalidAfterConnect = false;		this.InvalidAfterReboot = false;		this.any = new ArrayList<PropertyInfo>();
		if (o == null)
			return;
		// The input must be an AttributeContainer; null or a non-SoapObject input leaves the
		// defaults in place.
		AttributeContainer inst = (AttributeContainer)o;

		if (inst instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inst;
			int size = soapObject.getPropertyCount();
			for (int i=0;i<size;i++)
			{
				// Children are matched by exact, case-sensitive name, and any name not listed here
				// is kept in any.
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object obj = info.getValue();
				if (info.name.equals("Uri"))
				{
					// Uri takes the primitive's text, or the toString of any other non-null value.
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){SoapPrimitive j =(SoapPrimitive) obj; if (j.toString() != null){Uri = j.toString();}}
					else if (obj!= null){Uri = obj.toString();}
				}
				else if (info.name.equals("InvalidAfterConnect"))
				{
					// new Boolean(String) is true only for "true" in any letter case, so text such
					// as "1" gives false; any non-Boolean object other than a primitive leaves the
					// default.
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){SoapPrimitive j =(SoapPrimitive) obj; if (j.toString() != null){InvalidAfterConnect = new Boolean (j.toString());}}
					else if (obj != null && obj instanceof Boolean)
					{
						InvalidAfterConnect = (Boolean)obj;
					}
				}
				else if (info.name.equals("InvalidAfterReboot"))
				{
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){SoapPrimitive j =(SoapPrimitive) obj; if (j.toString() != null){InvalidAfterReboot = new Boolean (j.toString());}}
					else if (obj != null && obj instanceof Boolean)
					{
						InvalidAfterReboot = (Boolean)obj;
					}
				}
				else if (info.name.equals("Timeout"))
				{
					// Timeout is kept as raw text; values that are neither a SoapPrimitive nor a
					// String leave it null.
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){SoapPrimitive j =(SoapPrimitive) obj; if (j.toString() != null){Timeout = j.toString();}}
					else if (obj != null && obj instanceof String)
					{
						Timeout = (String)obj;
					}
				}
				else
				{
					{ any.add(info); }
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {     
		switch(index){
		case 0:
			return this.Uri;
		case 1:
			return this.InvalidAfterConnect;
		case 2:
			return this.InvalidAfterReboot;
		case 3:
			return this.Timeout;
		}
		// Extra children follow the four fixed slots: with two extras the count is 6, index 4
		// gives any[0]'s value, index 5 gives any[1]'s value, and index 6 gives null.
		if (index>=4 && index<any.size()+4)
			return any.get(index-4).getValue();
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		// The count is never below 4, even when Uri or Timeout is null.
		return any.size()+4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Indexes 0 to 3 describe the fixed fields with their schema types, and at most one of
		// these separate checks can match.
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;info.name = "Uri";info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;info.name = "InvalidAfterConnect";info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;info.name = "InvalidAfterReboot";info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;info.name = "Timeout";info.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (index>=4 && index<any.size()+4)
		{
			// Extra children are written back with the type, name and namespace they were parsed
			// with.
			PropertyInfo curInfo = any.get(index-4);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
	}

	/**
	 * Writes are ignored; fields change only through the constructor or direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
