/*
 * Maps an ONVIF AudioDecoderConfigurationOptions element to and from a ksoap2 object tree. The
 * constructor matches each SOAP child by name to one of four optional fields and converts it into
 * its typed class through the envelope. Writing uses fixed indices 0 to 3 in schema order. Absent
 * fields are replaced by the NullSkip marker, so they are left out.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAudioDecoderConfigurationOptions extends AttributeContainer
        implements Serializable, KvmSerializable
{

    /**
     * All four fields are optional and stay null when their element is absent.
     */
    public OnvifAACDecOptions AACDecOptions;

    public OnvifG711DecOptions G711DecOptions;

    public OnvifG726DecOptions G726DecOptions;

    public OnvifAudioDecoderConfigurationOptionsExtension Extension;

    public OnvifAudioDecoderConfigurationOptions()
    {

    }

    public OnvifAudioDecoderConfigurationOptions(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super();
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // Throws ClassCastException if obj is not an AttributeContainer; a container that is not a
        // SoapObject leaves all four fields null.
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

            // Names are matched exactly, case included. Children with any other name are
            // discarded, and a repeated name keeps the last one read.
            if (info.name.equals("AACDecOptions"))
            {
                AACDecOptions = (OnvifAACDecOptions) __envelope.get(innerObj, OnvifAACDecOptions.class);
            }
            else if (info.name.equals("G711DecOptions"))
            {
                G711DecOptions = (OnvifG711DecOptions) __envelope.get(innerObj, OnvifG711DecOptions.class);
            }
            else if (info.name.equals("G726DecOptions"))
            {
                G726DecOptions = (OnvifG726DecOptions) __envelope.get(innerObj, OnvifG726DecOptions.class);
            }
            else if (info.name.equals("Extension"))
            {
                Extension = (OnvifAudioDecoderConfigurationOptionsExtension) __envelope.get(innerObj, OnvifAudioDecoderConfigurationOptionsExtension.class);
            }
        }//for
    }//ctor

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Null becomes NullSkip, so an unset option group produces no element when written.
            return AACDecOptions == null ? SoapPrimitive.NullSkip : AACDecOptions;
        }
        if (index == 1) {
            return G711DecOptions == null ? SoapPrimitive.NullSkip : G711DecOptions;
        }
        if (index == 2) {
            return G726DecOptions == null ? SoapPrimitive.NullSkip : G726DecOptions;
        }
        if (index == 3) {
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }
        // Indices other than 0 to 3 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always 4, matching the indices handled by getProperty and getPropertyInfo; a missing
        // field is still counted and then skipped through NullSkip.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // Each index fills in the type, element name and schema namespace the writer uses; indices
        // other than 0 to 3 leave info untouched.
        if (index == 0) {
            info.type = OnvifAACDecOptions.class;
            info.name = "AACDecOptions";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifG711DecOptions.class;
            info.name = "G711DecOptions";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = OnvifG726DecOptions.class;
            info.name = "G726DecOptions";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = OnvifAudioDecoderConfigurationOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AudioDecoderConfigurationOptions">
    <xs:sequence>
        <xs:element name="AACDecOptions" type="tt:AACDecOptions" minOccurs="0" maxOccurs="1"/>
        <xs:element name="G711DecOptions" type="tt:G711DecOptions" minOccurs="0" maxOccurs="1"/>
        <xs:element name="G726DecOptions" type="tt:G726DecOptions" minOccurs="0" maxOccurs="1"/>
        <xs:element name="Extension" type="tt:AudioDecoderConfigurationOptionsExtension" minOccurs="0" maxOccurs="1"/>
    </xs:sequence>
    <xs:anyAttribute namespace="##other" processContents="lax"/>
</xs:complexType>
*/
