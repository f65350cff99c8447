/*
 * Model object that exposes an optional documentation child, read from the WS-Topics namespace, to
 * ksoap2 as a KvmSerializable with exactly one property. The parsing constructor scans a
 * SoapObject's properties and converts the one named "documentation" through the envelope's get.
 * The property accessors use the same name and namespace on the write side.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifExtensibleDocumented extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifDocumentation documentation;

    /**
     * A non-null input must be an AttributeContainer, otherwise the cast throws
     * ClassCastException. Input that is not a SoapObject leaves documentation null. Properties
     * with other names are ignored, and if "documentation" repeats, the last occurrence wins.
     */
    public OnvifExtensibleDocumented(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope){
        if (soapObject == null)
            return;

        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject)
        {

            SoapObject solidSoapObj = (SoapObject) inObj;

            for (int ix = 0; ix < solidSoapObj.getPropertyCount(); ix++)
            {
                PropertyInfo pi = solidSoapObj.getPropertyInfo(ix);
                Object obj = pi.getValue();
                if (pi.name.equals("documentation")){
                    documentation = (OnvifDocumentation)envelope.get(obj, OnvifDocumentation.class);
                }
            }
        }
    }

    public OnvifExtensibleDocumented(){}

    @Override
    public Object getProperty(int i) {
        if(i == 0) {
            // NullSkip makes the serializer leave out a missing documentation element rather than
            // write it as nil.
            return documentation == null ? SoapPrimitive.NullSkip : documentation;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at one, so only index 0 returns a value from getProperty and getPropertyInfo;
        // other indexes give null or leave propertyInfo unchanged.
        return 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0){
            propertyInfo.type = OnvifDocumentation.class;
            propertyInfo.name = "documentation";
            propertyInfo.namespace = "http://docs.oasis-open.org/wsn/t-1";
        }
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
