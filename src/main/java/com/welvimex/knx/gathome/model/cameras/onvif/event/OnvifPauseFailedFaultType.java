/*
 * Represents a SOAP fault with no fields of its own beyond OnvifBaseFaultType. Its constructor
 * forwards the wrapped object to the base. getProperty, getPropertyCount and getPropertyInfo
 * delegate to the base, so property indexes, counts and metadata are the base type's.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OnvifPauseFailedFaultType
    extends OnvifBaseFaultType
    implements java.io.Serializable, 
                KvmSerializable

{

    
public
OnvifPauseFailedFaultType () {
}

public 
OnvifPauseFailedFaultType(Object wrapped, OnvifExtendedSoapSerializationEnvelope __envelope) {

    // The base constructor gets the wrapper even when it is null; the check below only guards this
    // class's part.
    super(wrapped, __envelope);
    if (wrapped == null) {
        return;
    }
    AttributeContainer inObj = (AttributeContainer) wrapped;
}

public Object getProperty(int propertyIndex) {
    int count = 0;
    count += super.getPropertyCount();
    
    return super.getProperty(propertyIndex);
    
}


public int getPropertyCount() {
    return 0 + super.getPropertyCount();
    
    
}

public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
    
    int count = 0;
    count = super.getPropertyCount();
    
    super.getPropertyInfo(propertyIndex, arg1, info);
    
}

public void setProperty(int arg0, Object arg1) 
{
}


}
