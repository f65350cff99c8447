/*
 * Maps an ONVIF imaging status element between a ksoap2 SoapObject tree and two typed fields, a
 * focus status and an extension. The parsing constructor walks the incoming child properties by
 * name and hands each value to the envelope, which converts it into the field's own class. When
 * ksoap2 writes the object back out, getPropertyCount, getPropertyInfo and getProperty expose the
 * same two fields by index: 0 is the focus status and 1 is the extension.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifImagingStatus20 extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifFocusStatus20 FocusStatus20;
    public OnvifImagingStatus20Extension Extension;

    public OnvifImagingStatus20() {
    }

    /**
     * A null input, or a container that is not a SoapObject, leaves both fields null. Children
     * with other names are ignored, and a repeated name overwrites the earlier value.
     */
    public OnvifImagingStatus20(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer ac = (AttributeContainer) soapObject;
        if (ac instanceof SoapObject)
        {
            SoapObject soapObj=(SoapObject)ac;
            int size = soapObj.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info = soapObj.getPropertyInfo(i0);
                Object objProp=info.getValue();
                if (info.name.equals("FocusStatus20"))
                {
                    this.FocusStatus20 = (OnvifFocusStatus20) envelope.get(objProp, OnvifFocusStatus20.class);
                }
                else
                if (info.name.equals("Extension"))
                {
                    this.Extension = (OnvifImagingStatus20Extension) envelope.get(objProp, OnvifImagingStatus20Extension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // An unset field is returned as NullSkip rather than null, so the serializer can leave
            // the element out instead of writing an empty one.
            return this.FocusStatus20 == null ? SoapPrimitive.NullSkip : this.FocusStatus20;
        }
        if (index == 1) {
            return this.Extension == null ? SoapPrimitive.NullSkip : this.Extension;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // These indexes must match getProperty; any other index leaves info untouched.
        if (index == 0){
            info.type = OnvifFocusStatus20.class;
            info.name = "FocusStatus20";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1){
            info.type = OnvifImagingStatus20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }


}
