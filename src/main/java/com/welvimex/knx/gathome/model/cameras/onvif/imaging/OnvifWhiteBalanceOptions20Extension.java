/*
 * Stores an extension element of the white balance options by keeping each child of the incoming
 * SoapObject as a PropertyInfo, in the order received. When the object is serialized, that same
 * list supplies the count, the value at each index and the name, namespace and type at each index.
 * As a result, the element is echoed back unchanged.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 
 * Keeps every child element of the extension as it was received.
 *
 */
public class OnvifWhiteBalanceOptions20Extension  extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Keeps the original PropertyInfo entries rather than copies of their values, so the names and
     * namespaces survive a round trip.
     */
    public ArrayList<PropertyInfo> any = new ArrayList <PropertyInfo>();

    public OnvifWhiteBalanceOptions20Extension ()
    {
    }

    public OnvifWhiteBalanceOptions20Extension (Object soapObject, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        // A null input yields an empty list; getPropertyCount then returns 0 and nothing is
        // written.
        if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer)soapObject;
        // Non-SoapObject containers pass the cast but contribute no children.
        if (inObj instanceof SoapObject)
        {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i1 = 0; i1 < size; i1++) {
                PropertyInfo info = soap.getPropertyInfo(i1);
                info.getValue();
                any.add(info);
            }

        }
    }

    public Object getProperty(int index)
    {
    	if( index>=0 && index<(0+any.size())) {
            return any.get(index + 0).getValue();
        }
        return null;
    }

    public int getPropertyCount()
    {
        return (0+any.size());
    }

    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
    	if( propertyIndex>=0 && propertyIndex<(0+any.size()) ) {
    		PropertyInfo orig = any.get(propertyIndex + 0);
    		info.type = orig.type;
            info.name = orig.name;
            info.namespace = orig.namespace;
        }
    }
    
    public void setProperty(int index, Object value)
    {
    }

}
