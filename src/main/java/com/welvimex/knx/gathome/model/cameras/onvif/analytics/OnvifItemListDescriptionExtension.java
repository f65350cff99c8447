/*
 * Keeps the extension content of an item list description as raw kSOAP PropertyInfo records, one
 * per child of the incoming element, without interpreting them. The same list serves both parsing
 * and writing: slot i of getProperty and getPropertyInfo is entry i of the list, with its stored
 * name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemListDescriptionExtension extends AttributeContainer implements 
    Serializable, KvmSerializable
{
    /**
     * Keeps the children in document order; its size is the property count reported to kSOAP.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifItemListDescriptionExtension() {
    }
    
    public OnvifItemListDescriptionExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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

                // The parsed PropertyInfo reference itself is stored, so writing reuses the name
                // and namespace it had when it was read.
                any.add(propertyInfo);
            }
        }
    }
    
	@Override
	public java.lang.Object getProperty(int propertyIndex) {
		// Indexes outside 0 to size minus one, and every index when the list is empty, return null
		// instead of throwing.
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
		// An out-of-range index leaves info unchanged.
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
