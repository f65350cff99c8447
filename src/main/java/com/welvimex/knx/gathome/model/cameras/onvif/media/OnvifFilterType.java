/*
 * Keeps every child of a ksoap2 element as a raw PropertyInfo, without interpreting names or
 * types. The deserializing constructor copies each child of a SoapObject into any in document
 * order. getProperty and getPropertyInfo then read back by position, so serialization writes the
 * same children again with their stored name, namespace, type and value.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifFilterType extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Children in source order; position i here is index i for getProperty and getPropertyInfo.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    /**
     * A null source leaves any empty. A source that is not an AttributeContainer throws
     * ClassCastException. An AttributeContainer that is not a SoapObject adds nothing.
     */
    public OnvifFilterType(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope){
        if (soapObject == null)
            return;

        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject)
        {

            SoapObject solidSoapObj = (SoapObject) inObj;

            for (int ix = 0; ix < solidSoapObj.getPropertyCount(); ix++)
            {
                PropertyInfo pi = solidSoapObj.getPropertyInfo(ix);
                pi.getValue();
                any.add(pi);
            }
        }

    }

    public OnvifFilterType(){}

    @Override
    public Object getProperty(int i) {
        int cnt = 0;
        // With cnt at 0 the valid range is 0 to any.size()-1; with 3 children, index 3 falls
        // through and returns null.
        if (i >= cnt && i < any.size() + cnt) {
            return any.get(i - cnt).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        int cnt = 0;
        // Out-of-range indexes leave propertyInfo untouched.
        if (i >= cnt && i < any.size() + cnt) {
            PropertyInfo pi = any.get(i - cnt);
            propertyInfo.type = pi.type;
            propertyInfo.name = pi.name;
            propertyInfo.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
