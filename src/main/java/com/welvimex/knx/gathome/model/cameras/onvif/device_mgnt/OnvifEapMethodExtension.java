/*
 * Keeps whatever child elements arrive inside an EAP method extension without interpreting them,
 * so a parsed object can be serialised again with the same elements. Reading fills any in document
 * order from a SoapObject. Afterwards the property count, values and metadata are all answered
 * from that one list, so index i refers to the i-th received child.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifEapMethodExtension extends AttributeContainer implements Serializable, KvmSerializable
{
    // Untyped child elements, kept as received
    public ArrayList<PropertyInfo> any;

    public OnvifEapMethodExtension() { this.any = new ArrayList<PropertyInfo>();}

    /**
     * Null input ends with an empty list, and a container that is not a SoapObject adds nothing. A
     * value that is not an AttributeContainer throws ClassCastException.
     */
    public OnvifEapMethodExtension(Object paramObject, OnvifExtendedSoapSerializationEnvelope __envelope) {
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


        // Only type, name and namespace are copied; an index outside the list leaves info as the
        // caller passed it.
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
