/*
 * Holds the contents of a layout extension element as raw ksoap2 PropertyInfo entries, one for
 * each child, whatever its name. The same entries are then returned by position for serialization,
 * so the output repeats each child's name, namespace, type and value as they were parsed.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifLayoutExtension extends AttributeContainer implements Serializable , KvmSerializable
{	
	public ArrayList<PropertyInfo> any;
	public OnvifLayoutExtension()
	{
		this.any = new ArrayList<PropertyInfo>();
	}
	public OnvifLayoutExtension(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		this.any = new ArrayList<PropertyInfo>();
		if (o == null)
			return;
		AttributeContainer inst = (AttributeContainer)o;
		if (inst instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inst;
			int size = soapObject.getPropertyCount();
			for (int i=0;i<size;i++)
			{
				PropertyInfo info = soapObject.getPropertyInfo(i);
				// Every child is appended without any check on its name, so nothing in an
				// extension is dropped.
				info.getValue(); 
				{ 
					any.add(info); 
				} 
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		// Positions map directly onto the list, and the stored value is returned rather than the
		// PropertyInfo itself; out-of-range indexes give null.
		if (index>=0 && index<any.size()+0)
			return any.get(0+index).getValue();
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		return any.size()+0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// The stored entry's type, name and namespace are copied, so on output each child keeps
		// the element name it had on input.
		if (index>=0 && index<any.size()+0)
		{
			PropertyInfo curInfo = any.get(0+index);
			info.type = curInfo.type;
			info.name = curInfo.name;
			info.namespace = curInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
