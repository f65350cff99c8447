/*
 * Models a query element with a Dialect attribute and arbitrary child content. The wrapping
 * constructor copies each child PropertyInfo of a SoapObject into any and reads Dialect from the
 * wrapper's attributes. The KvmSerializable methods serve any back by index. The attribute methods
 * report Dialect as attribute 0 out of a fixed count of 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifQueryExpressionType
    extends org.ksoap2.serialization.AttributeContainer
    implements java.io.Serializable, 
                KvmSerializable

{

    /**
     * Null unless the wrapper carried a non-null Dialect attribute.
     */
    public String Dialect;
    /**
     * Raw child entries in document order; no child is converted to a typed object.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();
    
    
public
OnvifQueryExpressionType () {
}

public 
OnvifQueryExpressionType(Object wrapped, OnvifExtendedSoapSerializationEnvelope __envelope) {

    if (wrapped == null) {
        return;
    }
    // An argument that is not an AttributeContainer throws ClassCastException here.
    AttributeContainer inObj = (AttributeContainer) wrapped;
    
    
    // A wrapper that is not a SoapObject contributes no children, but its Dialect attribute is
    // still read below.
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
    
    
    Object j;
    
    // Dialect stays null when the attribute is absent or its value is null. Otherwise the value's
    // string form is kept.
    if (inObj.hasAttribute("Dialect")) {
        j = inObj.getAttribute("Dialect");
        if (j != null) {
            this.Dialect = j.toString();
        }
    }		
}

public Object getProperty(int propertyIndex) {
    int count = 0;
    count += 0;
    
    // Indexes 0 to any.size()-1 map straight into any; anything else returns null, e.g. index 3
    // with two children.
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
    // Only type, name and namespace are copied. An out-of-range index leaves info as the caller
    // passed it.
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

/**
 * The value is only set when the attribute is present.
 */

public void getAttributeInfo(int index, AttributeInfo attributeInfo) {

    // Only index 0 is handled; any other index leaves attributeInfo untouched.
    if (index == 0) {
        attributeInfo.name="Dialect";
        attributeInfo.namespace = "";
        String j = this.Dialect;
        if (j != null) {
            attributeInfo.setValue(j);
        }
    }
    
}

public void getAttribute(int arg0, AttributeInfo arg1) 
{
}

public void setAttribute(AttributeInfo arg0) 
{
}

public int getAttributeCount() 
{
    // Fixed at 1 even when Dialect is null, so the Dialect attribute is still asked for and then
    // carries no value.
    return 1;
}

}
