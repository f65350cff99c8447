/*
 * Keeps every child element of an ONVIF extension block as raw ksoap2 PropertyInfo entries, so
 * content with no dedicated model survives a parse and can be written back. The constructor copies
 * each property of the incoming SoapObject, in order, into any. The KvmSerializable methods replay
 * that list one-to-one by index, giving each entry's value, name, type and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifArrayOfFileProgressExtension extends AttributeContainer implements Serializable,KvmSerializable {
    public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();
    public OnvifArrayOfFileProgressExtension() {
    }

    public OnvifArrayOfFileProgressExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (paramSoapObject == null)
            return;
        AttributeContainer localSoapObject = (AttributeContainer)paramSoapObject;

        if ((paramSoapObject instanceof SoapObject))
        {
            SoapObject ht = (SoapObject)localSoapObject;

            int cnt = ht.getPropertyCount();
            for(int i = 0;i< cnt;i++){
                PropertyInfo pi = ht.getPropertyInfo(i);
                pi.getValue();

                // Entries are kept without filtering by name, so repeated elements and their order
                // are preserved.
                this.any.add(pi);


            }
        }


    }

    @Override
    public Object getProperty(int index) {
        // Indexes out of range, including negative ones, yield null instead of throwing.
        if (index>=0 && index<0+this.any.size())
            return this.any.get(0+index).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0+this.any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only type, name and namespace are copied here; the value is supplied separately through
        // getProperty.
        if (index >=0 && index< 0+this.any.size()){
            PropertyInfo pi = this.any.get(0+index);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;

        }

    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
