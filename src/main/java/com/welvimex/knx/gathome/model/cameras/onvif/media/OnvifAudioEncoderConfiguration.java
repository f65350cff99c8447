/*
 * Maps an ONVIF AudioEncoderConfiguration to and from a ksoap2 object tree. After the base entity
 * constructor runs, each SOAP child is matched by name. Encoding, Bitrate, SampleRate and
 * SessionTimeout are read from their text, and Multicast is converted through the envelope. Any
 * child other than Name and UseCount that matches none of these is kept in any. For writing, the
 * base properties come first, then the five fixed fields in schema order, then the kept children;
 * all three write methods share that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAudioEncoderConfiguration extends OnvifConfigurationEntity
        implements Serializable, KvmSerializable
{

    /**
     * Defaults to G711 and keeps that value when the message has no Encoding element.
     */
    public OnvifEnums.AudioEncoding Encoding = OnvifEnums.AudioEncoding.G711;


    /**
     * Bitrate and SampleRate stay 0 when their element is absent or holds a value of another type.
     */
    public Integer Bitrate = 0;

    public Integer SampleRate = 0;

    public OnvifMulticastConfiguration Multicast;

    /**
     * Kept as the raw text of the element; it is not parsed into a duration.
     */
    public String SessionTimeout;

    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifAudioEncoderConfiguration()
    {
        super();
    }
    public OnvifAudioEncoderConfiguration(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope)
    {
        super(obj, __envelope);
        if (obj == null)
            return;

        SoapObject soapObject = null;

        // Throws ClassCastException when obj is not an AttributeContainer; a container that is not
        // a SoapObject leaves every field at its default.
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

            if (info.name.equals("Encoding"))
            {
                // A SoapPrimitive's text is passed to AudioEncoding.fromString, and a value
                // already of the enum type is taken as is; anything else leaves the default.
                if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive= (SoapPrimitive) innerObj;
                    if(primitive!=null && primitive.toString()!=null)
                    {
                        Encoding = OnvifEnums.AudioEncoding.fromString(primitive.toString());
                    }
                }
                else if(innerObj != null && innerObj instanceof OnvifEnums.AudioEncoding){
                    Encoding = (OnvifEnums.AudioEncoding) innerObj;
                }
            }
            else if (info.name.equals("Bitrate"))
            {
                if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive= (SoapPrimitive) innerObj;
                    if(primitive!=null && primitive.toString()!=null)
                    {
                        // Integer.parseInt throws NumberFormatException for text such as "64.5" or
                        // text with spaces around it, and that exception leaves the constructor.
                        Bitrate = Integer.parseInt(primitive.toString());
                    }
                }
                else if(innerObj != null && innerObj instanceof Integer){
                    // An Integer value is unboxed and reboxed, keeping its value.
                    Bitrate = (Integer)(((int) innerObj));
                }
            }
            else if (info.name.equals("SampleRate"))
            {
                if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive= (SoapPrimitive) innerObj;
                    if(primitive!=null && primitive.toString()!=null)
                    {
                        SampleRate = Integer.parseInt(primitive.toString());
                    }
                }
                else if(innerObj != null && innerObj instanceof Integer){
                    SampleRate = (Integer)(((int) innerObj));
                }
            }
            else if (info.name.equals("Multicast"))
            {
                Multicast = (OnvifMulticastConfiguration) __envelope.get(innerObj, OnvifMulticastConfiguration.class);
            }
            else if (info.name.equals("SessionTimeout"))
            {

                if (innerObj != null && innerObj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive= (SoapPrimitive) innerObj;
                    if(primitive!=null && primitive.toString()!=null)
                    {
                        // The text is stored unchanged, so for example PT60S stays PT60S.
                        SessionTimeout = primitive.toString();
                    }
                }
                else if(innerObj != null && innerObj instanceof String){
                    SessionTimeout = (String) innerObj;
                }
            }
            else if (!info.name.equals("Name") && !info.name.equals("UseCount")){
                any.add(info);
            }
        }//for
    }//ctor

    @Override
    public Object getProperty(int index) {

        int count = super.getPropertyCount();

        // Own fields start after the base ones: with a base count of 2, index 2 is Encoding, 6 is
        // SessionTimeout and 7 is any[0].
        if (index == 0+count) {
            // Encoding is handed over as its string form, matching the STRING_CLASS type declared
            // for it; null becomes NullSkip.
            return Encoding == null ? SoapPrimitive.NullSkip : Encoding.toString();
        }
        if (index == 1+count) {
            // Bitrate, SampleRate, Multicast and SessionTimeout are returned as they are, with no
            // NullSkip substitution.
            return Bitrate;
        }
        if (index == 2+count) {
            return SampleRate;
        }
        if (index == 3+count) {
            return Multicast;
        }
        if (index == 4+count) {
            return SessionTimeout;
        }
        if (index >= 5 + count && index < any.size() + 5 + count) {
            return any.get(index - (5 + count)).getValue();
        }
        // Indices below the base count, and any past the end of any, go to the base.
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // Five fixed fields plus the kept children on top of the base count; this must stay in
        // step with the index checks in the other two methods.
        return super.getPropertyCount() + 5 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {

        int count = super.getPropertyCount();

        if (index == 0+count) {
            // Declared as a string, because getProperty hands over the enum's string form.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Encoding";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1+count) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Bitrate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2+count) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SampleRate";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3+count) {
            info.type = OnvifMulticastConfiguration.class;
            info.name = "Multicast";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 4+count) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SessionTimeout";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // A kept child is described by the name, namespace and type it had when it was read.
        if (index >= 5 + count && index < any.size() + 5 +count) {
            PropertyInfo tmp = any.get(index - (5 + count));
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }

        // The base is called for every index, after any own field has been filled in.
        super.getPropertyInfo(index, hashtable, info);
    }
    @Override
    public void setProperty(int index, Object value) {

    }
}

/*
<xs:complexType name="AudioEncoderConfiguration">
    <xs:complexContent>
        <xs:extension base="tt:ConfigurationEntity">
            <xs:sequence>
                <xs:element name="Encoding" type="tt:AudioEncoding" default="G711"/>
                <xs:element name="Bitrate" type="xs:int"/>
                <xs:element name="SampleRate" type="xs:int"/>
                <xs:element name="Multicast" type="tt:MulticastConfiguration"/>
                <xs:element name="SessionTimeout" type="xs:duration"/>
                <xs:any namespace="##other" processContents="lax" minOccurs="0" maxOccurs="unbounded"/>
            </xs:sequence>
        </xs:extension>
    </xs:complexContent>
</xs:complexType>
*/
