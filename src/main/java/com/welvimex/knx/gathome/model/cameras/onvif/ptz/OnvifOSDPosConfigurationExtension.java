/*
 * Holds the open-ended content of an OSD position extension as a list of raw ksoap2 PropertyInfo
 * entries. The parsing constructor appends every child of the SoapObject to any, in document
 * order. The KvmSerializable methods then expose that list by index, so writing the object back
 * lists the same children in the same order. No child is interpreted or typed here.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDPosConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    //    <xs:complexType name="OSDPosConfigurationExtension">
    //        <xs:sequence>
    //            <xs:any processContents="lax"
    //                    minOccurs="0"
    //                    maxOccurs="unbounded"/>
    //        </xs:sequence>
    //        <xs:anyAttribute processContents="lax"/>
    //    </xs:complexType>

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifOSDPosConfigurationExtension()
    {
    }

    /**
     * A null input leaves the list empty, and so does a container that is not a SoapObject. A
     * non-AttributeContainer input throws ClassCastException from the cast.
     */
    public OnvifOSDPosConfigurationExtension(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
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

                any.add(property);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        int any_cnt = any.size();

        // An index outside 0 to size-1 returns null, so an empty list gives null for every index.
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

        // Only type, name and namespace are copied into info; the value itself comes through
        // getProperty. An out-of-range index leaves info unchanged.
        if (index >= 0 && index < 0+any_cnt) {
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
