/*
 * Maps an ONVIF AudioDecoderConfiguration, which adds only open content to the base configuration
 * entity. The base constructor runs first, then each SOAP child not named Name or UseCount is kept
 * in any. The write methods place the base properties first and the kept children after them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAudioDecoderConfiguration extends OnvifConfigurationEntity
        implements Serializable, KvmSerializable
{

    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifAudioDecoderConfiguration()
    {

    }

    public OnvifAudioDecoderConfiguration(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super(obj,__envelope);
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // Throws ClassCastException when obj is not an AttributeContainer; a container that is not
        // a SoapObject leaves any empty.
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
            // Every child property is stored in any, except those the base constructor read.
            if (!info.name.equals("Name") && !info.name.equals("UseCount"))
                any.add(info);
        }//for
    }//ctor

    @Override
    public Object getProperty(int index) {

        int count  = super.getPropertyCount();

        // With a base count of 2, index 2 returns any[0] and index 3 returns any[1]; lower indices
        // and those past the list go to the base.
        if (index >= 0 + count && index < any.size() + 0 + count) {
            return any.get(index - (0 + count)).getValue();
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // There are no fixed own fields, so the count is the base count plus the kept children.
        return super.getPropertyCount() + 0 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

        int count = super.getPropertyCount();

        // The kept child's own name, namespace and type are reused, so it is written under the
        // element name it arrived with.
        if (index >= 0 + count && index < any.size() + 0 + count) {
            PropertyInfo tmp = any.get(index - (0 + count));
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }

        // Called for every index, after the any entry, if one matched, has been copied.
        super.getPropertyInfo(index,hashtable,info);
    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AudioDecoderConfiguration">
    <xs:complexContent>
        <xs:extension base="tt:ConfigurationEntity">
            <xs:sequence>
                <xs:any namespace="##other" processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
            </xs:sequence>
        </xs:extension>
    </xs:complexContent>
</xs:complexType>
*/
