/*
 * Keeps the ONVIF OSD color options extension as an open list of whatever child elements the
 * message carried, since the element has no fixed members. The parsing constructor copies each
 * child's PropertyInfo into any in document order. The three KvmSerializable read methods replay
 * that list by position, so the serializer is given the same children, names, types and namespaces
 * that were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDColorOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Holds one entry per child element; its size is the property count, so adding entries here
     * adds elements on serialization.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifOSDColorOptionsExtension() {
        super();
    }

    public OnvifOSDColorOptionsExtension(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope parentEvnv) {
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) paramSoapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject ps = (SoapObject) soapObject;

            int propertyCount = ps.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = ps.getPropertyInfo(i);
                propertyInfo.getValue();
                this.any.add(propertyInfo);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index i returns the value of the i-th stored child; indices outside 0 to size()-1 return
        // null instead of throwing.
        if (index >= 0 && index < this.any.size() + 0) {
            return this.any.get(index + 0).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return this.any.size() + 0;
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo info) {
        // Out-of-range indices leave info as the caller passed it.
        if (paramInt >= 0 && paramInt < this.any.size() + 0) {
            PropertyInfo pinfo = this.any.get(paramInt + 0);
            info.type = pinfo.type;
            info.name = pinfo.name;
            info.namespace = pinfo.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}
