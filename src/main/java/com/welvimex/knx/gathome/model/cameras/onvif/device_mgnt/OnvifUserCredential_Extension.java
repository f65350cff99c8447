/*
 * Stores the unparsed content of a user credential extension so it can be sent back unchanged.
 * Each child PropertyInfo of the incoming SoapObject is appended to the any list in order. The
 * count, info and value methods all read that list by index, keeping the element names,
 * namespaces, types and values as received.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifUserCredential_Extension extends AttributeContainer implements Serializable, KvmSerializable
{

    /**
     * Empty for objects built with the no-argument constructor, in which case getPropertyCount is
     * zero and nothing is written.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifUserCredential_Extension ()
    {
    }

    public OnvifUserCredential_Extension (Object paramObject,
                                          OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i< NValues; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();

                // Keep the any property, which is not deserialized
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {

        // Retrieve the property
        if (paramInt >= 0 && paramInt < 0 + this.any.size())
            return this.any.get(paramInt - 0).getValue();

        // Any index below zero, or not below the list size, ends here. With three stored children,
        // index 3 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
    {
        // Copy the stored property info
        if (paramInt>= 0 && paramInt < 0 + this.any.size())
        {
            // Copies type, name and namespace only; getProperty supplies the value.
            PropertyInfo info = this.any.get(paramInt - 0);
            paramPropertyInfo.type = info.type;
            paramPropertyInfo.name = info.name;
            paramPropertyInfo.namespace = info.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
