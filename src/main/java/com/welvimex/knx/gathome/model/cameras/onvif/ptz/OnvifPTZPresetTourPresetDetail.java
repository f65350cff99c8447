/*
 * Carries preset detail data between a parsed SoapObject and ksoap2 serialization: a preset token,
 * a home flag, a PTZ position and a type extension. The constructor reads each child element by
 * name and keeps unmatched ones raw in any. getProperty, getPropertyCount and getPropertyInfo then
 * expose four fixed properties at indexes 0 to 3, followed by the any entries. A fixed field that
 * was never set is written as SoapPrimitive.NullSkip rather than null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourPresetDetail extends AttributeContainer implements java.io.Serializable, KvmSerializable
{
    public String PresetToken;
    /**
     * Has no default, so a source without a Home element leaves null, which getProperty turns into
     * NullSkip.
     */
    public Boolean Home;
    public OnvifPTZVector PTZPosition;
    public OnvifPTZPresetTourTypeExtension TypeExtension;
    /**
     * Unrecognised child elements in parse order, placed after the four fixed properties on write.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifPTZPresetTourPresetDetail()
    {
        super();
    }

    public OnvifPTZPresetTourPresetDetail(Object paramObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if(paramObject==null)
            return;
        // Throws ClassCastException for a non-AttributeContainer source; a container that isn't a
        // SoapObject leaves every field unset.
        AttributeContainer inObj=(AttributeContainer)paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Matching is case-sensitive and ignores the namespace; later duplicates overwrite
                // earlier values.
                if (info.name.equals("PresetToken"))
                {
                    // A SoapPrimitive supplies its text, and a value already held as a String is
                    // used directly; null or any other type leaves the field unchanged.
                    if (obj!=null&&obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString() != null)
                            PresetToken = j.toString();
                    }
                    else if (obj!= null && obj instanceof String)
                    {
                        PresetToken = (String)obj;
                    }
                }
                else if (info.name.equals("Home"))
                {
                    // Boolean parsing accepts only "true" in any letter case, so "True" gives true
                    // and "yes" gives false.
                    if (obj!=null&&obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString() != null)
                            Home = new Boolean(j.toString());
                    }
                    else if (obj!= null && obj instanceof Boolean)
                    {
                        Home = (Boolean)obj;
                    }
                }
                else if (info.name.equals("PTZPosition"))
                {
                    // Both nested types are built by the envelope's get with the target class and
                    // cast.
                    PTZPosition=(OnvifPTZVector) envelope.get(obj,OnvifPTZVector.class);
                }
                else if (info.name.equals("TypeExtension"))
                {
                    TypeExtension=(OnvifPTZPresetTourTypeExtension) envelope.get(obj,OnvifPTZPresetTourTypeExtension.class);
                }
                else
                {
                    any.add(info);
                }

            }
        }

    }

    public Object getProperty(int location)
    {
        if (location==0)
        {
            // NullSkip stands in for a missing value so the serializer can leave the element out
            // instead of writing an empty one.
            return (PresetToken!=null? PresetToken:SoapPrimitive.NullSkip);
        }
        if (location==1)
        {
            return (Home!=null? Home:SoapPrimitive.NullSkip);
        }
        if (location==2)
        {
            return (PTZPosition!=null? PTZPosition:SoapPrimitive.NullSkip);
        }
        if (location==3)
        {
            return (TypeExtension!=null? TypeExtension:SoapPrimitive.NullSkip);
        }
        // With one extra element stored, the count is 5, index 4 returns any.get(0) and index 5
        // returns null.
        int anyStart = 4;
        if(location >= anyStart && location < anyStart + any.size())
        {
            return any.get(location - anyStart).getValue();
        }

        return null;
    }

    public int getPropertyCount()
    {
        // All four fixed slots are counted whether set or not, because getProperty fills unset
        // ones with NullSkip.
        return 4 + any.size();
    }

    public void setProperty(int index, Object value)
    {

    }

    /**
     * The names and types here must line up with getProperty's index layout. The fixed slots use
     * the ONVIF schema namespace, and extra entries reuse the namespace they were parsed with.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index==0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PresetToken";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==1)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Home";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==2)
        {
            info.type = OnvifPTZVector.class;
            info.name = "PTZPosition";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==3)
        {
            info.type = OnvifPTZPresetTourTypeExtension.class;
            info.name = "TypeExtension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        int anyStart = 4;
        if(index >= anyStart && index < anyStart + any.size())
        {
            PropertyInfo anyInfo = any.get(index - anyStart);
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }
    }

}
