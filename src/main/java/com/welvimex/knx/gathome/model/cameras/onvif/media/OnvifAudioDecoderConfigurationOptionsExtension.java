/*
 * Holds the open content of an AudioDecoderConfigurationOptions Extension element as a list of
 * ksoap2 properties. The constructor keeps every child of the incoming SoapObject in any, in
 * order. getProperty, getPropertyCount and getPropertyInfo expose that list index for index, so
 * the children can be written out again as they were read.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAudioDecoderConfigurationOptionsExtension extends AttributeContainer
        implements Serializable, KvmSerializable
{

    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifAudioDecoderConfigurationOptionsExtension()
    {

    }

    public OnvifAudioDecoderConfigurationOptionsExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super();
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // A container that is not a SoapObject returns early, leaving any empty and the count at
        // 0.
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject)
            soapObject = (SoapObject)inObj;
        else
        {
            return;
        }

        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            PropertyInfo info = soapObject.getPropertyInfo(i);

            info.getValue();

            // All children are kept, including repeated names.
            any.add(info);
        }//for
    }//ctor

    @Override
    public Object getProperty(int index) {
        // Index i returns the value of any[i]; out-of-range indices give null.
        if (index >= 0 && index < any.size() + 0) {
            return any.get(index - 0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // Copies the name, namespace and type from the stored child; other indices leave info
        // untouched.
        if (index >= 0 && index < any.size() + 0) {
            PropertyInfo tmp = any.get(index - 0);
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AudioDecoderConfigurationOptionsExtension">
    <xs:sequence>
        <xs:any namespace="##other" processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
    </xs:sequence>
</xs:complexType>
*/
