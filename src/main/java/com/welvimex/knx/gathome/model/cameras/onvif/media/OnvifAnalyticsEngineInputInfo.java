/*
 * Maps an ONVIF AnalyticsEngineInputInfo element, with a required InputInfo and an optional
 * Extension, to and from a ksoap2 object tree. The constructor reads the two known children by
 * name and ignores the rest. The write methods expose them at fixed indices 0 and 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAnalyticsEngineInputInfo extends AttributeContainer
        implements Serializable, KvmSerializable
{


    public OnvifAnalyticsEngineInputInfo()
    {

    }

    public OnvifAnalyticsEngineInputInfo(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super();
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // Throws ClassCastException if obj is not an AttributeContainer; a container that is not a
        // SoapObject returns early with both fields null.
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject)
            soapObject = (SoapObject)inObj;
        else
        {
            return;
        }

        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            PropertyInfo info = soapObject.getPropertyInfo(i);
            Object innerObj = info.getValue();

            // Children other than InputInfo and Extension are dropped, so they are not written
            // back; a repeated name keeps the last one read.
            if (info.name.equals("InputInfo"))
            {

                InputInfo = (OnvifConfig) __envelope.get(innerObj, OnvifConfig.class);
            }
            else if (info.name.equals("Extension"))
            {

                Extension = (OnvifAnalyticsEngineInputInfoExtension) __envelope.get(innerObj, OnvifAnalyticsEngineInputInfoExtension.class);
            }
        }//for
    }//ctor

    public OnvifConfig InputInfo;
    public OnvifAnalyticsEngineInputInfoExtension Extension;

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // A null field is returned as the NullSkip marker, so ksoap2 leaves that element out
            // instead of writing an empty one.
            return InputInfo == null ? SoapPrimitive.NullSkip : InputInfo;
        }
        if (index == 1) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Any index other than 0 or 1 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {

        // Fixed at 2: both elements are counted even when null, and getProperty turns the null
        // case into NullSkip.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // Indices other than 0 and 1 leave info as the caller passed it.
        if (index == 0) {
            info.type = OnvifConfig.class;
            info.name = "InputInfo";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifAnalyticsEngineInputInfoExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AnalyticsEngineInputInfo">
    <xs:sequence>
        <xs:element name="InputInfo" type="tt:Config" minOccurs="1" maxOccurs="1"/>
        <xs:element name="Extension" type="tt:AnalyticsEngineInputInfoExtension" minOccurs="0" maxOccurs="1"/>
    </xs:sequence>
    <xs:anyAttribute namespace="##other" processContents="lax"/>
</xs:complexType>

*/
