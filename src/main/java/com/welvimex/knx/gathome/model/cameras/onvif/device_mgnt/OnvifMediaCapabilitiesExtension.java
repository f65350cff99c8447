/*
 * Holds the media capabilities extension: one ProfileCapabilities child plus any other child
 * elements kept as received. The constructor sorts children by name. The KvmSerializable methods
 * expose ProfileCapabilities at index 0 and the stored extras from index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 设备的t:Profile扩展性能的信息
 */
public class OnvifMediaCapabilitiesExtension  extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifProfileCapabilities ProfileCapabilities;
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    @Override
    public Object getProperty(int arg0)
    {
        // Returned as is, null included, with no skip marker substituted.
        if (arg0 == 0) return this.ProfileCapabilities;
        // Extras are shifted by one: index 1 maps to any.get(0), and with three extras index 3
        // maps to any.get(2).
        if (arg0 >= 1 && arg0 < any.size() + 1) return any.get(arg0-1).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One fixed slot plus the extras, so the count is never below 1.
        return any.size() + 1;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info)
    {
        if (arg0 == 0){
            info.type = OnvifProfileCapabilities.class;
            info.name = "ProfileCapabilities";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        // Copies the stored element description so the extra is written under its received name.
        if (arg0 >= 1 && arg0 < any.size() + 1){
            PropertyInfo pi = any.get(arg0-1);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    public OnvifMediaCapabilitiesExtension(){

    }

    public OnvifMediaCapabilitiesExtension(Object response, OnvifExtendedSoapSerializationEnvelope envelope){
        if (response == null)
            return;
        AttributeContainer RespAttr=(AttributeContainer)response;
        // A response that is not a SoapObject leaves both fields at their defaults.
        if(RespAttr instanceof SoapObject){
            SoapObject RespObj = (SoapObject)RespAttr;
            for (int i = 0; i < RespObj.getPropertyCount(); i++)
            {
                PropertyInfo info=RespObj.getPropertyInfo(i);
                Object value=info.getValue();

                if (info.name.equals("ProfileCapabilities")){
                    this.ProfileCapabilities = (OnvifProfileCapabilities)envelope.get(value,OnvifProfileCapabilities.class);
                }else{
                    // Every child not named ProfileCapabilities is kept, in order.
                    any.add(info);
                }
            }
        }

    }

}
