/*
 * Holds a device's media service capabilities and moves them between ksoap2 SOAP objects and Java
 * fields. The response constructor walks the child elements by name, filling XAddr,
 * StreamingCapabilities and Extension, and keeps every other child in any. getProperty,
 * getPropertyCount and getPropertyInfo then expose the three known fields at indices 0 to 2,
 * followed by the kept extras, so unknown elements are written back under their received names.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Media服务的能力信息
 */
public class OnvifMediaCapabilities  extends AttributeContainer implements Serializable, KvmSerializable {

    public String XAddr;
    public OnvifRealTimeStreamingCapabilities StreamingCapabilities;
    public OnvifMediaCapabilitiesExtension Extension;
    /**
     * Holds the unrecognized child elements with their name, type, namespace and value, in
     * response order.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    @Override
    public Object getProperty(int arg0)
    {
        if (arg0 == 0) return this.XAddr;
        if (arg0 == 1) return this.StreamingCapabilities;
        // NullSkip makes ksoap2 leave the Extension element out when it is unset.
        if (arg0 == 2) return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        // Extras start at index 3, so with two extras index 4 returns any.get(1).getValue(); any
        // index past the end gives null.
        if (arg0 >= 3 && arg0 < any.size() + 3) return any.get(arg0-3).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Three fixed fields plus the extras, for example 5 when any holds two entries.
        return any.size() + 3;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info)
    {
        if (arg0 == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1){
            info.type = OnvifRealTimeStreamingCapabilities.class;
            info.name = "StreamingCapabilities";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 2){
            info.type = OnvifMediaCapabilitiesExtension.class;
            info.name = "Extension";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        // Extras reuse their own stored type, name and namespace, so they are written as they were
        // received.
        if (arg0 >= 3 && arg0 < any.size() + 3){
            PropertyInfo pi = any.get(arg0-3);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    public OnvifMediaCapabilities(){

    }

    public OnvifMediaCapabilities(Object response, OnvifExtendedSoapSerializationEnvelope envelope){
        if (response == null)
            return;
        // The response must be an AttributeContainer; a container that is not a SoapObject yields
        // an object with every field unset.
        AttributeContainer RespAttr=(AttributeContainer)response;

        if(RespAttr instanceof SoapObject){
            SoapObject RespObj = (SoapObject)RespAttr;
            for (int i = 0; i < RespObj.getPropertyCount(); i++)
            {
                PropertyInfo info=RespObj.getPropertyInfo(i);
                Object value=info.getValue();
                if (info.name.equals("XAddr")){
                    if(value!=null && value.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) value;
                        // A primitive contributes its text, any other non-null value its toString,
                        // and a null value leaves XAddr unset.
                        if(j.toString()!=null)
                            this.XAddr = j.toString();
                    }else if (value!=null){
                        this.XAddr = value.toString();
                    }
                }
                else if (info.name.equals("StreamingCapabilities")){
                    // envelope.get converts the raw child into the typed capabilities object.
                    this.StreamingCapabilities = (OnvifRealTimeStreamingCapabilities) envelope.get(value,OnvifRealTimeStreamingCapabilities.class);
                }
                else if (info.name.equals("Extension")){
                    this.Extension = (OnvifMediaCapabilitiesExtension) envelope.get(value,OnvifMediaCapabilitiesExtension.class);
                }else{
                    // Matching is by exact name, so any child not named XAddr,
                    // StreamingCapabilities or Extension lands here.
                    any.add(info);
                }

            }
        }
    }

}
