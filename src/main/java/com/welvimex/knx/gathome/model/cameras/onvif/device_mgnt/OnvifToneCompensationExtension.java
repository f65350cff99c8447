/*
 * Holds the open-ended content of a tone compensation extension without interpreting it. The
 * constructor keeps every child PropertyInfo of the incoming SoapObject, in document order, in the
 * any list. The serialization methods replay that list, so an object read from one message can be
 * written back with the same element names, namespaces, types and values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifToneCompensationExtension extends AttributeContainer implements Serializable, KvmSerializable
{

    /**
     * Shared by all three serialization methods. Index i always refers to entry i, because the
     * offset added to the bounds is zero, and a null or non-SoapObject input leaves the list
     * empty.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifToneCompensationExtension ()
    {
    }

    public OnvifToneCompensationExtension (Object paramObject,
                                           OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i< NValues; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                info.getValue();

                // Keep the any property, which is not deserialized
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int paramInt) {

        // Retrieve the property
        if (paramInt >= 0 && paramInt < 0 + this.any.size())
            return this.any.get(paramInt - 0).getValue();

        // Reached for a negative index or one at or past the list size. With two stored elements,
        // index 1 returns the second value and index 2 ends here.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
    {
        // Copy the stored property info
        if (paramInt>= 0 && paramInt < 0 + this.any.size())
        {
            // Only type, name and namespace are copied; the value itself comes from getProperty.
            PropertyInfo info = this.any.get(paramInt - 0);
            paramPropertyInfo.type = info.type;
            paramPropertyInfo.name = info.name;
            paramPropertyInfo.namespace = info.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
