/*
 * Holds the contents of a nested extension element that declares no named children, so every child
 * of the incoming SoapObject is kept as a raw PropertyInfo in any. Property index i maps straight
 * to any.get(i), and getPropertyCount, getProperty and getPropertyInfo all share that layout with
 * no fixed slots.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifPTZConfigurationExtension2 extends AttributeContainer implements Serializable, KvmSerializable {

    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifPTZConfigurationExtension2() {}

    public OnvifPTZConfigurationExtension2(Object InValue, OnvifExtendedSoapSerializationEnvelope envelope)  {
        super();
        // A null input leaves any empty.
        if (InValue == null){
            return;
        }
        // The cast throws ClassCastException if the input is not an AttributeContainer; a
        // container that is not a SoapObject contributes no children.
        AttributeContainer inObj = (AttributeContainer) InValue;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int ii = 0; ii < size; ii++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(ii);
                info.getValue();
                // Every child is kept in arrival order, including duplicates.
                any.add(info);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // Example: with two children, index 1 returns the second child's value and index 2 returns
        // null.
        if ((i >= 0) && (i < 0 + this.any.size()))
        {
            return this.any.get(i - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {

        // An out-of-range index leaves info unchanged.
        if ((i >= 0) && (i < 0 + this.any.size()))
        {
            info.type = this.any.get(i - 0).type;
            info.name = this.any.get(i - 0).name;
            info.namespace = this.any.get(i - 0).namespace;
        }
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
