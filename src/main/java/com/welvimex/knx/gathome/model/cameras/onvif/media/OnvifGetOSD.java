/*
 * Holds an OSD token plus any other child elements, which are kept whole as PropertyInfo entries
 * in any. Parsing lifts the OSDToken child into its field and appends every other child to any in
 * document order. The KvmSerializable methods replay that layout: index 0 is the token and indexes
 * 1 to any.size() are the kept entries, so getPropertyCount reports 1 + any.size().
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

public class OnvifGetOSD extends AttributeContainer implements Serializable, KvmSerializable
{
	public String OSDToken;
	
	/**
	 * Extra children are stored whole so their name, namespace, type and value can all be written
	 * back.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifGetOSD()
	{
		super();
	}
	
	public OnvifGetOSD(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		super();
		if (source == null) return;
		// The cast throws ClassCastException for a source that is not an AttributeContainer; a
		// container that is not a SoapObject leaves the token null and any empty.
		AttributeContainer typecast = (AttributeContainer)source;
		Object obj = null;
		if (typecast instanceof SoapObject) {
			SoapObject inObj = (SoapObject)typecast;
			int size = inObj.getPropertyCount();
			for (int i0=0;i0<size;i0++) {
				PropertyInfo info = inObj.getPropertyInfo(i0);
				obj = info.getValue();
				if (info.name.equals("OSDToken")) {
					// Only a plain SoapPrimitive (by its text) or a String sets the token, and a
					// repeated OSDToken keeps the last one; a value of another type leaves it as
					// it was.
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) obj;
						if (primitive.toString()!= null)
							OSDToken = primitive.toString();

					}else if (obj!= null && obj instanceof String){
						OSDToken = (String) obj;
					}
				} else {
					this.any.add(info);
				}
			}
		}
	}
	
	public Object getProperty(int index)
	{
		// For example, with two extra children index 0 gives the token, index 2 gives
		// any.get(1).getValue(), and index 3 or higher gives null.
		if(index == 0) {
			return this.OSDToken;
        }
		else if (index >= 1 && index < this.any.size() + 1)
			return this.any.get(index - 1).getValue();
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount()
	{
		return 1 + this.any.size();
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Index 0 gets a fixed string description, while the kept children reuse the type, name
		// and namespace recorded when they were parsed; other indexes leave info untouched.
		if(index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OSDToken";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
		else if (index >= 1 && index < this.any.size() + 1)
		{
			PropertyInfo inf = this.any.get(index - 1);
			info.type = inf.type;
			info.name = inf.name;
			info.namespace = inf.namespace;
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value)
	{

	}

}
