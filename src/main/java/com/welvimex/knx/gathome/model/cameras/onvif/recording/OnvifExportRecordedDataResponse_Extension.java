/*
 * Preserves the arbitrary child elements of an export reply's extension block as raw ksoap2
 * PropertyInfo entries, so they can be read and written without a dedicated model. The constructor
 * appends every property of the incoming SoapObject to any, in order. The KvmSerializable methods
 * expose that same list by index, with getPropertyCount equal to its size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifExportRecordedDataResponse_Extension extends AttributeContainer implements Serializable,KvmSerializable {
    public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();
    public OnvifExportRecordedDataResponse_Extension() {
    }
    public OnvifExportRecordedDataResponse_Extension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // A null input returns at once, and an AttributeContainer that is not a SoapObject adds
        // nothing. In both cases any stays empty and getPropertyCount reports 0.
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

                this.any.add(pi);


            }
        }

    }

    @Override
    public Object getProperty(int index) {
        // Indexes outside 0 to size-1 return null; inside the range, the stored entry's value is
        // returned.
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
        // Type, name and namespace come from the stored entry, while the value is fetched
        // separately through getProperty.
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
