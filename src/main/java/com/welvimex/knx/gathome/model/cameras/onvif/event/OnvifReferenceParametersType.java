/*
 * Holds an element whose children are all kept raw. The wrapping constructor copies every child
 * PropertyInfo of a SoapObject into any. getProperty, getPropertyCount and getPropertyInfo expose
 * that list to ksoap2 in document order. Index i maps directly to any.get(i).
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifReferenceParametersType
    extends org.ksoap2.serialization.AttributeContainer
    implements java.io.Serializable, 
                KvmSerializable

{

    /**
     * Raw child entries in document order; the size of this list is the whole property count.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    
public
OnvifReferenceParametersType () {
}

public 
OnvifReferenceParametersType(Object wrapped, OnvifExtendedSoapSerializationEnvelope __envelope) {

    // A null wrapper yields an empty object. An argument that is not an AttributeContainer fails
    // the next cast with ClassCastException.
    if (wrapped == null) {
        return;
    }
    AttributeContainer inObj = (AttributeContainer) wrapped;
    
    
    // Only SoapObject wrappers have children to copy; any other container leaves any empty.
    if (inObj instanceof SoapObject) 
    {
        SoapObject soapObject = (SoapObject)inObj;
        int size = soapObject.getPropertyCount();
        for (int i0=0;i0< size;i0++)
        {
            PropertyInfo info = soapObject.getPropertyInfo(i0);
            info.getValue();
            
            
            any.add(info);
            
        }
    }
}

public Object getProperty(int propertyIndex) {
    int count = 0;
    count += 0;
    
    // Any index outside 0 to any.size()-1, negative included, returns null.
    if (propertyIndex >= count && propertyIndex < any.size() + count) {
        return any.get(propertyIndex - count).getValue();
    }
    return null;
    
}


public int getPropertyCount() {
    return 0 + 
        any.size();
    
    
}

public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
    
    int count = 0;
    count += 0;
    // Copies only type, name and namespace; an out-of-range index leaves info unchanged.
    if (propertyIndex >= count && propertyIndex < any.size() + count) {
        
        PropertyInfo info1 = any.get(propertyIndex - count);
        info.type = info1.type;
        info.name = info1.name;
        info.namespace = info1.namespace;
    
    
    } 
    
    
}

public void setProperty(int arg0, Object arg1) 
{
}


}
