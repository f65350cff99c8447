/*
 * Holds the untyped child elements of a SOAP extension element so they survive a read and can be
 * written back unchanged. The constructor copies each PropertyInfo of a received SoapObject into
 * any. The KvmSerializable methods then expose that list by position: getPropertyCount gives its
 * size, getProperty the stored value, and getPropertyInfo the stored type, name and namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDynamicDNSInformationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    // Untyped child elements, kept as received
    public ArrayList<PropertyInfo> any;


    public OnvifDynamicDNSInformationExtension() {
        this.any = new ArrayList<PropertyInfo>();
    }

    /**
     * A null input gives an empty list rather than a null one. An AttributeContainer that is not a
     * SoapObject also leaves the list empty, and any other input type fails the cast.
     */
    public OnvifDynamicDNSInformationExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope __envelope) {

        this.any = new ArrayList<PropertyInfo>();
        if (paramObject == null)
            return;

        AttributeContainer inObj = (AttributeContainer) paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info = soap.getPropertyInfo(i0);
                info.getValue();

                this.any.add(info);

            }

        }
    }

    public Object getProperty(int propertyIndex) {

        // Valid indexes run from 0 to size minus 1; with three stored children, index 3 or -1
        // returns null.
        if((propertyIndex >= 0) && propertyIndex < 0 + this.any.size()) {
            return this.any.get(propertyIndex-0).getValue();

        }
        return null;
    }

    public int getPropertyCount() {
        return 0+this.any.size();
    }

    public void getPropertyInfo(int propertyIndex,
                                @SuppressWarnings("rawtypes") Hashtable arg1,
                                PropertyInfo info) {


        if((propertyIndex >= 0) && propertyIndex < 0 + this.any.size()) {
            PropertyInfo srcInfo = this.any.get(propertyIndex - 0);
            info.setType(srcInfo.getType());
            info.setName(srcInfo.getName());
            info.setNamespace(srcInfo.getNamespace());
            return;
        }
    }

    public void setProperty(int arg0, Object arg1) {
        // NOP
    }
}
