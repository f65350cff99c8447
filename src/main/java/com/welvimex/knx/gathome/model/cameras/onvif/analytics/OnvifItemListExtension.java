/*
 * Keeps the extension content of an item list as raw PropertyInfo records, one for each child of
 * the parsed element, in document order and uninterpreted. getPropertyCount, getProperty and
 * getPropertyInfo map slot i directly to list entry i, so the children are written back with their
 * stored names, types and namespaces.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemListExtension extends AttributeContainer implements 
    Serializable, KvmSerializable
{
    /**
     * The only state of this class; its size determines how many properties kSOAP writes.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifItemListExtension() {
    }
    
    public OnvifItemListExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        AttributeContainer inObj=(AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
                propertyInfo.getValue();

                // The PropertyInfo object read from the SoapObject is kept by reference, along
                // with its name, type and namespace.
                any.add(propertyInfo);
            }
        }
    }
    
	@Override
	public java.lang.Object getProperty(int propertyIndex) {
		// Out-of-range indexes return null; with an empty list, every index does.
		if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
			return any.get(propertyIndex + 0).getValue();
		}
		return null;
	}
    
    @Override
	public int getPropertyCount() {
		return any.size() + 0;
	}
    
    @Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// If the index is out of range, info is left as it was.
		if (propertyIndex >= 0 && propertyIndex < any.size() + 0) {
			PropertyInfo pi = any.get(propertyIndex + 0);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
    
    @Override
	public void setProperty(int index, Object value) {
	}
}
