/*
 * Represents an OSD image setting, an image path plus an optional extension, read from a
 * SoapObject and exposed as two KvmSerializable properties at indices 0 and 1. As a direct
 * AttributeContainer subclass it has no parent offset. Both fields stay null when absent, and
 * property writes are ignored.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDImgConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

    public String ImgPath;

    public OnvifOSDImgConfigurationExtension Extension;

    public OnvifOSDImgConfiguration() {}

    public OnvifOSDImgConfiguration(Object paramSoapObj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (paramSoapObj == null)
            return;

        // Input that is not an AttributeContainer throws ClassCastException; a container that is
        // not a SoapObject leaves both fields null.
        AttributeContainer soapObject = (AttributeContainer)paramSoapObj;

        if (soapObject instanceof SoapObject) {
            SoapObject root = (SoapObject)soapObject;

            int size = root.getPropertyCount();
            for (int i=0; i<size; i++)
            {
                PropertyInfo property = root.getPropertyInfo(i);
                Object obj = property.getValue();

                if (property.name.equals("ImgPath")) {
                    // A plain SoapPrimitive gives its text; any other non-null value is turned
                    // into text with toString, so no value form is rejected.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive)obj;
                        if (j.toString() != null) {
                            ImgPath = j.toString();
                        }
                    } else if (obj != null) {
                        ImgPath = obj.toString();
                    }
                } else if (property.name.equals("Extension")) {
                    // The envelope converts the raw child value into the extension class.
                    Extension = (OnvifOSDImgConfigurationExtension)envelope.get(obj, OnvifOSDImgConfigurationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            // ImgPath is returned as it is, null included, while a missing Extension is reported
            // as NullSkip.
            return this.ImgPath;
        }
        if (arg0 == 1) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        }
        // Indices other than 0 and 1 return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Index layout matches getProperty; any other index leaves info unchanged.
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ImgPath";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifOSDImgConfigurationExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}
