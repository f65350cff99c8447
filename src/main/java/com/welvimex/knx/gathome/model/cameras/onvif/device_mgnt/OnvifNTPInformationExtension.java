/*
 * Holds the NTP information extension, which has no known fields. Every child element of a parsed
 * response is kept in any and written back in the same order with its original name, type and
 * namespace.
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
 * 表示设备的时间同步网络主机信息扩展性能的信息
 */
public class OnvifNTPInformationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any = new ArrayList<>();

    @Override
    public Object getProperty(int arg0)
    {
        // Indices map straight onto any, and an index out of range gives null.
        if (arg0 >= 0 && arg0 < any.size() + 0) return any.get(arg0+0).getValue();
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Zero when the response had no children.
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info)
    {
        // Copies the stored child's descriptors so it is written under its received name.
        if (arg0 >= 0 && arg0 < any.size() + 0){
            PropertyInfo pi = any.get(arg0+0);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    public OnvifNTPInformationExtension(){

    }

    public OnvifNTPInformationExtension(Object response, OnvifExtendedSoapSerializationEnvelope envelope){
        if (response == null)
            return;
        AttributeContainer RespAttr=(AttributeContainer)response;
        // A response that is not a SoapObject produces an empty extension.
        if(RespAttr instanceof SoapObject){
            SoapObject RespObj = (SoapObject)RespAttr;
            for (int i = 0; i < RespObj.getPropertyCount(); i++)
            {
                PropertyInfo info=RespObj.getPropertyInfo(i);
                info.getValue();
                // Each child is stored whole, value included, in response order.
                any.add(info);
            }
        }

    }

}
