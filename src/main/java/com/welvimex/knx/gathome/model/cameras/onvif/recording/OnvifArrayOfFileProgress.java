/*
 * Maps a SOAP structure holding repeated FileProgress elements and an optional Extension onto Java
 * fields, and hands them back to ksoap2 through the KvmSerializable index scheme. The parsing
 * constructor walks the incoming SoapObject's child properties by name and converts each one
 * through the envelope's get method. The serialization methods present Extension at index 0,
 * followed by every FileProgress entry in list order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifArrayOfFileProgress extends AttributeContainer implements Serializable, KvmSerializable{
    public OnvifArrayOfFileProgressExtension Extension;
    public ArrayList<OnvifFileProgress> FileProgress=new ArrayList<OnvifFileProgress>();

    public OnvifArrayOfFileProgress() {
    }

    /**
     * A null input returns at once with the list still empty. An AttributeContainer that is not a
     * SoapObject is cast but contributes nothing.
     */
    public OnvifArrayOfFileProgress(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope)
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
                Object obj = pi.getValue();
                // Names are matched exactly and case-sensitively, and any other element name is
                // ignored. Each FileProgress occurrence appends one entry, so repeated elements
                // keep document order.
                if (pi.name.equals("FileProgress")){

                    if (FileProgress == null)
                        FileProgress = new ArrayList<OnvifFileProgress>();
                    OnvifFileProgress nt = (OnvifFileProgress) envelope.get(obj,OnvifFileProgress.class);
                    this.FileProgress.add(nt);

                }else if (pi.name.equals("Extension")){
                    this.Extension = (OnvifArrayOfFileProgressExtension) envelope.get(obj,OnvifArrayOfFileProgressExtension.class);

                }
            }
        }
    }


    @Override
    public Object getProperty(int index) {
        // Index 0 is reserved for Extension. A null Extension becomes SoapPrimitive.NullSkip so
        // that ksoap2 omits the element instead of writing an empty one.
        if (index == 0){
            Object obj = this.Extension;
            if (obj == null)
                obj = SoapPrimitive.NullSkip;
            return obj;

        }
        else if (index>=1 && index<1+this.FileProgress.size()){
            // List entries occupy indexes 1 to size. With two entries, index 2 maps to
            // FileProgress.get(1), and index 3 falls through to null.
            return (Object) this.FileProgress.get(index-1);

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One slot for Extension plus one per FileProgress entry, so an empty list still reports
        // 1.
        return 1+this.FileProgress.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills the name, type and ONVIF schema namespace for each slot. Every index past 0 shares
        // the FileProgress element description.
        if (index == 0){
            info.type = OnvifArrayOfFileProgressExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";

        }
        if (index>=1 && index<=this.FileProgress.size()+1){
            info.type = OnvifFileProgress.class;
            info.name = "FileProgress";
            info.namespace= "http://www.onvif.org/ver10/schema";

        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
