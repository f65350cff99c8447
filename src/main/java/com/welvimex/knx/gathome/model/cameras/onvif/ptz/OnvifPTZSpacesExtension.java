/*
 * Keeps every child of a PTZ spaces extension element as an untyped PropertyInfo and writes the
 * same children back. The parsing constructor stores each child's PropertyInfo in any in document
 * order. The KvmSerializable readers then expose that list by index, reusing each stored name,
 * namespace and type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZSpacesExtension extends AttributeContainer implements Serializable, KvmSerializable 
{
	/**
	 * Holds the source PropertyInfo objects themselves, with no conversion of their values. An
	 * empty list means the extension serialises with no children.
	 */
	public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();
	
	public OnvifPTZSpacesExtension() {
	}
	
	public OnvifPTZSpacesExtension (Object soap,OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		// A null source, or one that is not a SoapObject, leaves any empty.
		if (soap == null)	//空
			return;
		AttributeContainer object = (AttributeContainer) soap;
		if ( object instanceof SoapObject )		//SOAP对象
        {
			SoapObject j = (SoapObject) object;
            int cnt = j.getPropertyCount();
            for ( int i = 0; i < cnt; i++ )		//所有属性
            {
          	  	PropertyInfo p = j.getPropertyInfo(i);
          	  	p.getValue();
          	  	any.add(p);
            }
		}
	}
	
	@Override
	public Object getProperty(int index) {
		int size=0;
		// size counts the fixed slots before any, here zero, so the index maps straight onto the
		// list. An out-of-range index returns null.
		if(index>=size&&index<any.size()+size)
		{
			return any.get(index+size).getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return any.size()+0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int size=0;
		if(index>=size&&index<any.size()+size)
		{
			PropertyInfo temp=any.get(index+size);
			info.type=temp.type;
			info.name=temp.name;
			info.namespace=temp.namespace;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}

}
