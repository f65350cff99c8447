/*
 * Holds preset detail options: a list of preset tokens, a home flag, pan-tilt and zoom position
 * spaces, and an extension. The constructor collects every PresetToken element into the list and
 * converts the other named elements. There is no any list here, so elements with any other name
 * are dropped. On write the order differs from the field order. Home, PanTiltPositionSpace,
 * ZoomPositionSpace and Extension take indexes 0 to 3, and the tokens follow from index 4, one
 * property per token.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourPresetDetailOptions extends AttributeContainer implements java.io.Serializable, KvmSerializable
{
    /**
     * A repeated element: each PresetToken child adds one entry in document order, and each entry
     * becomes its own property on write.
     */
    public java.util.ArrayList<String> PresetToken= new java.util.ArrayList<String>();
    public Boolean Home;
    public OnvifSpace2DDescription PanTiltPositionSpace;
    public OnvifSpace1DDescription ZoomPositionSpace;
    public OnvifPTZPresetTourPresetDetailOptionsExtension Extension;

    public OnvifPTZPresetTourPresetDetailOptions()
    {
        super();
    }

    public OnvifPTZPresetTourPresetDetailOptions(Object paramObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if(paramObject==null)
            return;
        // Throws ClassCastException for a non-AttributeContainer source; a container that isn't a
        // SoapObject leaves the token list empty and other fields null.
        AttributeContainer inObj=(AttributeContainer)paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("PresetToken"))
                {
                    // Recreates the list if a caller has set the public field to null.
                    if (PresetToken == null){
                        PresetToken = new ArrayList<>();
                    }
                    // Takes the value's text whatever its type, so a SoapPrimitive contributes its
                    // element content.
                    String tmp=obj.toString();
                    PresetToken.add(tmp);

                }
                else if (info.name.equals("Home"))
                {
                    // A SoapPrimitive is parsed with new Boolean, so only "true" in any letter
                    // case gives true; an already decoded Boolean is kept as is.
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
                else if (info.name.equals("PanTiltPositionSpace"))
                {
                    // Each space is built through the envelope's get with the target class and
                    // cast; a repeated element keeps only the last result.
                    PanTiltPositionSpace=(OnvifSpace2DDescription) envelope.get(obj,OnvifSpace2DDescription.class);
                }
                else if (info.name.equals("ZoomPositionSpace"))
                {
                    ZoomPositionSpace=(OnvifSpace1DDescription) envelope.get(obj,OnvifSpace1DDescription.class);
                }
                else if (info.name.equals("Extension"))
                {
                    Extension=(OnvifPTZPresetTourPresetDetailOptionsExtension) envelope.get(obj,OnvifPTZPresetTourPresetDetailOptionsExtension.class);
                }

            }
        }

    }

    public Object getProperty(int location)
    {
        if (location==0)
        {
            // Unset fixed fields return NullSkip, so the serializer can omit the element instead
            // of writing an empty one.
            return (Home!=null? Home:SoapPrimitive.NullSkip);
        }
        if (location==1)
        {
            return (PanTiltPositionSpace!=null? PanTiltPositionSpace:SoapPrimitive.NullSkip);
        }
        if (location==2)
        {
            return (ZoomPositionSpace!=null? ZoomPositionSpace:SoapPrimitive.NullSkip);
        }
        if (location==3)
        {
            return (Extension!=null? Extension:SoapPrimitive.NullSkip);
        }
        // Tokens follow the fixed four. With tokens ["a", "b"], indexes 4 and 5 return "a" and
        // "b", and 6 returns null.
        int anyStart = 4;
        if(location >= anyStart && location < anyStart + PresetToken.size())
        {
            return PresetToken.get(location - anyStart);
        }

        return null;
    }

    public int getPropertyCount()
    {
        // Four fixed slots plus one per token, so two tokens give 6.
        return 4 + PresetToken.size();
    }

    public void setProperty(int index, Object value)
    {

    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        if (index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Home";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==1)
        {
            info.type = OnvifSpace2DDescription.class;
            info.name = "PanTiltPositionSpace";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==2)
        {
            info.type = OnvifSpace1DDescription.class;
            info.name = "ZoomPositionSpace";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==3)
        {
            info.type = OnvifPTZPresetTourPresetDetailOptionsExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        int anyStart = 4;
        // Token indexes are all described as string properties named PresetToken, so the list goes
        // out as repeated elements of that name.
        if(index >= anyStart && index <= anyStart + PresetToken.size())
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PresetToken";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

}
