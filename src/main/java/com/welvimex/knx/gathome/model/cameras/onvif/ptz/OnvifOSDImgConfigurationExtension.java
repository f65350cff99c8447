/*
 * Captures the open-ended content of an OSD image configuration extension: every child element is
 * kept as its raw PropertyInfo, in order, and served back by position through KvmSerializable.
 * Nothing is interpreted, and writes through setProperty are ignored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDImgConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    //    <xs:complexType name="OSDImgConfigurationExtension">
    //        <xs:sequence>
    //            <xs:any processContents="lax"
    //                    minOccurs="0"
    //                    maxOccurs="unbounded"/>
    //        </xs:sequence>
    //        <xs:anyAttribute processContents="lax"/>
    //    </xs:complexType>

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifOSDImgConfigurationExtension()
    {
    }

    /**
     * A null or non-SoapObject argument leaves the list empty, giving a property count of 0; an
     * argument that is not an AttributeContainer throws ClassCastException.
     */
    public OnvifOSDImgConfigurationExtension(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (paramSoapObj == null)
            return;

        AttributeContainer soapObject = (AttributeContainer)paramSoapObj;

        if (soapObject instanceof SoapObject) {
            SoapObject root = (SoapObject)soapObject;

            int size = root.getPropertyCount();
            for (int i=0; i<size; i++)
            {
                PropertyInfo property = root.getPropertyInfo(i);
                property.getValue();

                // No name check is made, so duplicates and unknown elements are all kept.
                any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        int any_cnt = any.size();

        // Valid indices run from 0 to size minus 1; with three stored elements, index 3 or -1
        // returns null.
        if (index >= 0 && index < 0+any_cnt) {
            return any.get(index - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        int any_cnt = any.size();

        if (index >= 0 && index < 0+any_cnt) {
            // Copies only type, name and namespace; the value itself is served by getProperty.
            PropertyInfo temp = any.get(index);

            info.type = temp.type;
            info.name = temp.name;
            info.namespace= temp.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}
