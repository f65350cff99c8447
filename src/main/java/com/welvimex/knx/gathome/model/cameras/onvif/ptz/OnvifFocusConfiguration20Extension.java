/*
 * Holds an extension element without interpreting its content. The parsing constructor copies
 * every child PropertyInfo of a SoapObject into `any` in order, and the KvmSerializable methods
 * replay those children by index with their original name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifFocusConfiguration20Extension extends AttributeContainer implements Serializable, KvmSerializable{

	public ArrayList<PropertyInfo> any;
	
	public OnvifFocusConfiguration20Extension() {
		any = new ArrayList<PropertyInfo>();
	}
	
	/**
	 * obj must be an AttributeContainer or the cast throws; null or a container that is not a
	 * SoapObject leaves the list empty.
	 */
	public OnvifFocusConfiguration20Extension(Object obj, OnvifExtendedSoapSerializationEnvelope headers) {
		any = new ArrayList<PropertyInfo>();
		
        if (obj == null) return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        if (soapObject instanceof SoapObject) {
        	SoapObject soapObj = (SoapObject)soapObject;
        	int count = soapObj.getPropertyCount();
            int propIter = 0;
            while(propIter<count) {
            	PropertyInfo info = soapObj.getPropertyInfo(propIter);
                Object objectFound = info.getValue();
                
                // Each PropertyInfo is kept as it is, so when the object is written again each
                // child keeps its own element name and namespace.
                any.add(info);
                
                propIter++;
            }
        }
	}
	
	
	
	
	@Override
	public Object getProperty(int arg0) {
		// A valid index runs from 0 to size minus 1; any other index returns null.
		if ((arg0 >= 0) && arg0 < (0+any.size()))
			return any.get(arg0+0).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0+any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// An index out of range leaves info unchanged.
		if ((index >= 0) && index < (0+any.size())) {
			info.type = any.get(index+0).type;
			info.name = any.get(index+0).name;
			info.namespace= any.get(index+0).namespace;
		}
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		//istanza read only instantiate through parse xml response
	}

}
