/*
 * Wraps an open-ended extension element by keeping each child of the incoming SoapObject, in
 * document order, and replaying those children when ksoap2 writes the object back out. The
 * constructor fills the any list. getPropertyCount, getProperty and getPropertyInfo all read that
 * list with the same zero-based index, so the count and the name, type, namespace and value at
 * each index stay in step.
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
public class OnvifWhiteBalance20Extension extends AttributeContainer implements Serializable, KvmSerializable
{
    /**
     * Holds the received PropertyInfo objects themselves, so each replayed child keeps its
     * original name, namespace and type.
     */
    public ArrayList<PropertyInfo> any = new ArrayList <PropertyInfo>();

    public OnvifWhiteBalance20Extension ()
    {
    }

    public OnvifWhiteBalance20Extension (Object soapObject, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        // A null input leaves an empty extension, the same as the no-argument constructor.
        if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer)soapObject;
        // An AttributeContainer that is not a SoapObject is accepted but adds no children; any
        // other type fails at the cast above with ClassCastException.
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
