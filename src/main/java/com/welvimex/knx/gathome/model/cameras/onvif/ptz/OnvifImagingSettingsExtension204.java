/*
 * Keeps every child of an ONVIF extension element as an untyped PropertyInfo, in arrival order. On
 * output it replays each one with its value, name, type and namespace, so elements that have no
 * model class here are still carried through a read and a later write.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifImagingSettingsExtension204 extends AttributeContainer
        implements Serializable, KvmSerializable {
    public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();

    public OnvifImagingSettingsExtension204(){}

    public OnvifImagingSettingsExtension204(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                PropertyInfo inf=object.getPropertyInfo(idx);
                inf.getValue();

                // Every child is kept regardless of name, including duplicates, so the list length
                // equals the incoming child count.
                any.add(inf);
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Zero for a default-constructed instance; the 0 offset means no fixed properties come
        // before the captured ones.
        return 0+any.size();
    }
    @Override
    public Object getProperty(int index) {
        if(index>=0 && index<0+any.size()) {
            // Returns the captured value for that position; an out-of-range index yields null.
            return any.get(index-0).getValue();
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index>=0 && index<0+any.size()) {
            // Copying name, type and namespace lets the replayed element keep its original tag;
            // info is left untouched for an out-of-range index.
            PropertyInfo tmp=any.get(index-0);
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }
}
