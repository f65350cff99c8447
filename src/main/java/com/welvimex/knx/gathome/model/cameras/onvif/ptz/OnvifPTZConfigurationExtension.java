/*
 * Maps a PTZ configuration extension element onto typed fields and hands them back to the ksoap2
 * serializer through indexed properties. The constructor walks each child of an incoming
 * SoapObject. It converts PTControlDirection and Extension through the envelope and keeps every
 * other child as a raw PropertyInfo in any. On output, getPropertyCount, getProperty and
 * getPropertyInfo share one index layout: 0 is PTControlDirection, 1 is Extension, and 2 onward
 * are the entries of any in arrival order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifPTControlDirection PTControlDirection;
    public OnvifPTZConfigurationExtension2 Extension;

    /**
     * Children whose names match neither known field, kept in arrival order; property indexes from
     * 2 upward map onto this list.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifPTZConfigurationExtension() {}

    public OnvifPTZConfigurationExtension(Object InValue, OnvifExtendedSoapSerializationEnvelope envelope)  {
        super();
        // A null input leaves both typed fields null and any empty.
        if (InValue == null){
            return;
        }
        // The cast throws ClassCastException if the input is not an AttributeContainer, while a
        // container that is not a SoapObject yields an object with no children read.
        AttributeContainer inObj = (AttributeContainer) InValue;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int ii = 0; ii < size; ii++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(ii);
                Object obj = info.getValue();

                // Names are matched exactly and case-sensitively; if a known name appears twice,
                // the later value overwrites the earlier one.
                if (info.name.equals("PTControlDirection")) {
                    this.PTControlDirection = (OnvifPTControlDirection)envelope.get(obj, OnvifPTControlDirection.class);
                } else if (info.name.equals("Extension")) {
                    this.Extension = (OnvifPTZConfigurationExtension2)envelope.get(obj, OnvifPTZConfigurationExtension2.class);
                } else {
                    any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0)
        {
            // An unset field returns the NullSkip marker instead of null, so the serializer can
            // leave the element out.
            return ((this.PTControlDirection != null) ? this.PTControlDirection : SoapPrimitive.NullSkip);
        }
        if (i == 1)
        {
            return ((this.Extension != null) ? this.Extension : SoapPrimitive.NullSkip);
        }
        // Example: with three extra children the count is 5, and index 4 returns the value of
        // any.get(2); any index past the end returns null.
        if ((i >= 2) && (i < 2 + this.any.size()))
        {
            return this.any.get(i - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // The index ranges never overlap, so at most one branch fills info, and an out-of-range
        // index leaves info unchanged.
        if (i == 0)
        {
            info.type = OnvifPTControlDirection.class;
            info.name = "PTControlDirection";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (i == 1)
        {
            info.type = OnvifPTZConfigurationExtension2.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((i >= 2) && (i < 2 + this.any.size()))
        {
            // Extra elements are written back with the type, name and namespace they arrived with.
            info.type = this.any.get(i - 2).type;
            info.name = this.any.get(i - 2).name;
            info.namespace = this.any.get(i - 2).namespace;
        }
    }

    @Override
    public void setProperty(int i, Object o) {

    }
}
