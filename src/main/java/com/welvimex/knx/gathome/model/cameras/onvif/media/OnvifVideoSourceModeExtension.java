/*
 * Wraps an extension element that has no typed members. Every child of the parsed SoapObject is
 * stored unchanged in any. getProperty, getPropertyCount and getPropertyInfo index straight into
 * that list with no offset, so writing emits the same children, in the same order, as were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVideoSourceModeExtension extends AttributeContainer implements Serializable, KvmSerializable{
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	
	public OnvifVideoSourceModeExtension()
	{
		
	}
	
	/**
	 * A null argument returns at once with an empty list, and a SoapObject with no children also
	 * gives a count of zero.
	 */
	public OnvifVideoSourceModeExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
    	if (soapObject == null)
    		return;
    	AttributeContainer container = (AttributeContainer)soapObject;
    	if (container instanceof SoapObject)
    	{
        	SoapObject root = (SoapObject)container;
    		int size = root.getPropertyCount();
            for (int i0=0;i0< size;i0++){
            	PropertyInfo propertyInfo = root.getPropertyInfo(i0);
            	propertyInfo.getValue();
            		any.add(propertyInfo);
            }
    	}
    }

	@Override
	public Object getProperty(int index) {
		if (index >= 0 && index < 0 + any.size())
			return this.any.get(index - 0).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// For an index outside 0..size-1, the passed info is left untouched, so the caller sees
		// whatever it held before.
		if (index >= 0 && index < 0 + any.size()) {
			PropertyInfo any_pi = this.any.get(index - 0);
			info.type = any_pi.type;
			info.name = any_pi.name;
			info.namespace = any_pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
