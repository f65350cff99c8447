/*
 * Maps an ONVIF video encoder configuration between a ksoap2 element and Java fields, extending
 * the name and use-count handling of OnvifConfigurationEntity. The parsing constructor walks every
 * child element and dispatches on its name: scalar children are read from SoapPrimitive text or
 * taken as already-typed values, nested structures are converted through envelope.get, and unknown
 * children other than "Name" and "UseCount" are kept in any. getProperty, getPropertyCount and
 * getPropertyInfo expose the same eight fixed elements at offsets 0 to 7 after the base
 * properties, followed by the preserved unknown children, so the three methods must stay in step
 * when an element is added.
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

public class OnvifVideoEncoderConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable
{
    /**
     * Defaults to JPEG, so a configuration with no "Encoding" child still reports an encoding.
     */
    public OnvifEnums.VideoEncoding Encoding = OnvifEnums.VideoEncoding.JPEG;
    public OnvifVideoResolution Resolution;
    /**
     * Defaults to 0.0f when the "Quality" child is missing or cannot be read as either form
     * handled below.
     */
    public Float Quality = 0.0f;
    public OnvifVideoRateControl RateControl;
    public OnvifMpeg4Configuration MPEG4;
    public OnvifH264Configuration H264;
    public OnvifMulticastConfiguration Multicast;
    /**
     * Kept as the raw text of the element; no duration parsing is done here.
     */
    public String SessionTimeout;

    /**
     * Holds unknown children as full PropertyInfo objects so they can be written back with their
     * original name and namespace.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifVideoEncoderConfiguration()
    {
        // do nothing
    }

    public OnvifVideoEncoderConfiguration(Object o, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // The base constructor runs first and reads its own children before this loop sees the
        // same list.
        super(o, envelope);

        if(o == null)
            return;

        // Throws ClassCastException if the source is not an AttributeContainer.
        AttributeContainer inner = (AttributeContainer) o;
        if(inner instanceof SoapObject)
        {
            SoapObject soapEntity = (SoapObject)inner;

            // loop for childs
            int count = soapEntity.getPropertyCount();
            for(int i=0; i< count; i++)
            {
                PropertyInfo pInfo = soapEntity.getPropertyInfo(i);
                Object property = pInfo.getValue();

                if(pInfo.name.equals("Encoding"))
                {
                    // The check uses the exact class of the value, so a subclass of SoapPrimitive
                    // is not taken here and falls through to the instanceof test.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if(j.toString() != null) {
                            // The element text is mapped through
                            // OnvifEnums.VideoEncoding.fromString.
                            Encoding = OnvifEnums.VideoEncoding.fromString(j.toString());
                        }
                    }
                    else if (property != null && (property instanceof OnvifEnums.VideoEncoding)){
                        // Covers a value the envelope has already turned into the enum type.
                        Encoding = (OnvifEnums.VideoEncoding) property;
                    }
                }
                else if(pInfo.name.equals("Resolution"))
                {
                    // Nested structures are converted by envelope.get with the target class; the
                    // result is cast, so the envelope must return that class.
                    Resolution = (OnvifVideoResolution) envelope.get(property, OnvifVideoResolution.class);
                }
                else if(pInfo.name.equals("Quality"))
                {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if(j.toString() != null) {
                            // The text is parsed as a float, for example "4.5" becomes 4.5f;
                            // non-numeric text throws NumberFormatException.
                            Quality = new Float (j.toString());
                        }
                    }
                    else if (property != null && (property instanceof Float)){
                        Quality = (Float) property;
                    }
                }
                else if(pInfo.name.equals("RateControl"))
                {
                    RateControl = (OnvifVideoRateControl) envelope.get(property, OnvifVideoRateControl.class);
                }
                else if(pInfo.name.equals("MPEG4"))
                {
                    MPEG4 = (OnvifMpeg4Configuration) envelope.get(property, OnvifMpeg4Configuration.class);
                }
                else if(pInfo.name.equals("H264"))
                {
                    H264 = (OnvifH264Configuration) envelope.get(property, OnvifH264Configuration.class);
                }
                else if(pInfo.name.equals("Multicast"))
                {
                    Multicast =  (OnvifMulticastConfiguration) envelope.get(property, OnvifMulticastConfiguration.class);
                }
                else if(pInfo.name.equals("SessionTimeout"))
                {
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) property;
                        if(j.toString() != null) {
                            SessionTimeout = j.toString();
                        }
                    }
                    else if (property != null && (property instanceof String)){
                        SessionTimeout = (String) property;
                    }
                }
                else if(!pInfo.name.equals("Name") && !pInfo.name.equals("UseCount"))
                {
                    // this a new information that is not handled for this
                    // revision of the API
                    any.add(pInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index)
    {
        // Fixed elements sit at count + 0 to count + 7, where count is the base property count;
        // with a base count of 2, Encoding is index 2 and SessionTimeout index 9.
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            // Encoding is written as its text, matching the string type given in getPropertyInfo;
            // a null value becomes ksoap2's NullSkip marker so the element is left out.
            return (Encoding != null)? Encoding.toString(): SoapPrimitive.NullSkip;
        }
        else if(index == count + 1)
        {
            return Resolution;
        }
        else if(index == count + 2)
        {
            return Quality;
        }
        else if(index == count + 3)
        {
            // The optional structures RateControl, MPEG4 and H264 use NullSkip when null, so no
            // empty element is written for them.
            return (RateControl != null)? RateControl: SoapPrimitive.NullSkip;
        }
        else if(index == count + 4)
        {
            return (MPEG4 != null)? MPEG4: SoapPrimitive.NullSkip;
        }
        else if(index == count + 5)
        {
            return (H264 != null)? H264: SoapPrimitive.NullSkip;
        }
        else if(index == count + 6)
        {
            return Multicast;
        }
        else if(index == count + 7)
        {
            return SessionTimeout;
        }
        else if(index >= (count + 8) && index < count + 8 + any.size())
        {
            // Subtracting count + 8 gives the position in any; with a base count of 2, index 10
            // maps to any.get(0).
            PropertyInfo pInfo = any.get(index - (count + 8));
            return pInfo.getValue();
        }
        else return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
        // Eight fixed elements plus every preserved unknown child; with a base count of 2 and one
        // entry in any the total is 11.
        return super.getPropertyCount() + 8 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo pInfo)
    {
        int count = super.getPropertyCount();
        if(index == count + 0)
        {
            // Declared as a string because getProperty hands back the enum's text rather than the
            // enum itself.
            pInfo.type = PropertyInfo.STRING_CLASS;
            pInfo.name = "Encoding";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 1)
        {
            pInfo.type = OnvifVideoResolution.class;
            pInfo.name = "Resolution";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 2)
        {
            pInfo.type = Float.class;
            pInfo.name = "Quality";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 3)
        {
            pInfo.type = OnvifVideoRateControl.class;
            pInfo.name = "RateControl";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 4)
        {
            pInfo.type = OnvifMpeg4Configuration.class;
            pInfo.name = "MPEG4";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 5)
        {
            pInfo.type = OnvifH264Configuration.class;
            pInfo.name = "H264";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 6)
        {
            pInfo.type = OnvifMulticastConfiguration.class;
            pInfo.name = "Multicast";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == count + 7)
        {
            pInfo.type = PropertyInfo.STRING_CLASS;
            pInfo.name = "SessionTimeout";
            pInfo.namespace = "http://www.onvif.org/ver10/schema";
        }
        else if(index >= count + 8 && index < count + 8 + any.size())
        {
            // Copies the preserved type, name and namespace so the unknown child is written under
            // its original identity.
            PropertyInfo localProp = any.get(index - ((count+8)  ));
            pInfo.type = localProp.type;
            pInfo.name = localProp.name;
            pInfo.namespace = localProp.namespace;
        } super.getPropertyInfo(index, properties, pInfo);
    }

    /**
     * Setting by index does nothing; values come from the parsing constructor or from writing the
     * public fields directly.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
        // nothing to do
    }
}
