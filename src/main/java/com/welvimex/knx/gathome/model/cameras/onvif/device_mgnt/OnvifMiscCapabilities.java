/*
 * Holds the miscellaneous capabilities, whose only data is the AuxiliaryCommands XML attribute.
 * The constructor copies that attribute from a parsed response. For writing, the class reports one
 * attribute and no child properties, so it serializes as an empty element carrying the attribute.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 其他服务的特殊功能性能。
 */
public class OnvifMiscCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    public String AuxiliaryCommands;

    @Override
    public void getAttribute (int index, AttributeInfo info) {
    }
    @Override
    public int getAttributeCount () {
        // One attribute slot is reported even when AuxiliaryCommands is null.
        return 1;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo ai) {
        if (index == 0){
            ai.name = "AuxiliaryCommands";
            // An empty namespace leaves the attribute unqualified.
            ai.namespace = "";
            // When the field is null, no value is set on the attribute info.
            if(this.AuxiliaryCommands != null)
                ai.setValue(this.AuxiliaryCommands);
        }
    }

    @Override
    public Object getProperty(int arg0)
    {
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Zero properties, so no child elements are written.
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
    {
    }

    @Override
    public void setAttribute(AttributeInfo info)
    {
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    public OnvifMiscCapabilities(){

    }

    public OnvifMiscCapabilities(Object response, OnvifExtendedSoapSerializationEnvelope envelope){
        if (response == null)
            return;
        AttributeContainer RespAttr=(AttributeContainer)response;

        if(RespAttr instanceof SoapObject){
            SoapObject RespObj = (SoapObject)RespAttr;
            for (int i = 0; i < RespObj.getPropertyCount(); i++)
            {
                RespObj.getPropertyInfo(i).getValue();
            }
        }

        // The attribute is read whether or not the response is a SoapObject, because attributes
        // live on AttributeContainer.
        if (RespAttr.hasAttribute("AuxiliaryCommands")){
            Object at = RespAttr.getAttribute("AuxiliaryCommands");
            if(at != null){
                // The attribute value is stored in its string form.
                this.AuxiliaryCommands = at.toString();
            }
        }
    }

}
