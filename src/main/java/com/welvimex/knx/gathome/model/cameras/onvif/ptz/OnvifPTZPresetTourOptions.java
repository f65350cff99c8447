/*
 * Maps preset tour option data between a parsed SoapObject and ksoap2 serialization. The parsing
 * constructor walks the child elements once and matches each by name. AutoStart becomes a Boolean,
 * and StartingCondition and TourSpot are converted through the envelope. Any other element is kept
 * raw in the any list. On write the serializer sees three fixed properties at indexes 0 to 2,
 * followed by the any entries. getProperty, getPropertyCount and getPropertyInfo must keep that
 * same index layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourOptions extends AttributeContainer implements java.io.Serializable, KvmSerializable
{
    /**
     * Defaults to false, so a source without an AutoStart element still reports false rather than
     * null.
     */
    public Boolean AutoStart=false;
    public OnvifPTZPresetTourStartingConditionOptions StartingCondition;
    public OnvifPTZPresetTourSpotOptions TourSpot;
    /**
     * Unrecognised child elements in parse order, written back after the three fixed properties.
     */
    public java.util.ArrayList<PropertyInfo> any = new java.util.ArrayList<PropertyInfo>();

    public OnvifPTZPresetTourOptions()
    {
        super();
    }

    public OnvifPTZPresetTourOptions(Object paramObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super();
        if(paramObject==null)
            return;

        // Throws ClassCastException for a non-AttributeContainer source; a container that isn't a
        // SoapObject leaves the defaults in place.
        AttributeContainer inObj=(AttributeContainer)paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i=0;i<size;i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Names are compared case-sensitively and without regard to namespace; an element
                // matching none of the three names falls through to any.
                if (info.name.equals("AutoStart"))
                {
                    // Exact class test. A SoapPrimitive is parsed from its text, and a value
                    // already decoded as Boolean is taken as is; null or any other type keeps the
                    // previous value.
                    if (obj!=null&&obj.getClass().equals(SoapPrimitive.class)){
                        // new Boolean(text) is true only for "true" in any letter case, so "TRUE"
                        // gives true and "1" gives false.
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString() != null)
                            AutoStart = new Boolean(j.toString());
                    }
                    else if (obj!= null && obj instanceof Boolean){
                        AutoStart = (Boolean)obj;
                    }
                }
                else if (info.name.equals("StartingCondition"))
                {
                    // The raw value and target class go to the envelope's get, and the result is
                    // cast; a repeated element overwrites the earlier result.
                    StartingCondition=(OnvifPTZPresetTourStartingConditionOptions) envelope.get(obj,OnvifPTZPresetTourStartingConditionOptions.class);
                }
                else if (info.name.equals("TourSpot"))
                {
                    TourSpot=(OnvifPTZPresetTourSpotOptions) envelope.get(obj,OnvifPTZPresetTourSpotOptions.class);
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
            return AutoStart;
        }
        if (location==1)
        {
            return StartingCondition;
        }
        if (location==2)
        {
            return TourSpot;
        }
        // Extra elements follow the fixed three. With two stored, indexes 3 and 4 map to
        // any.get(0) and any.get(1), while 5 or a negative index returns null.
        int anyStart = 3;
        if(location >= anyStart && location < anyStart + any.size())
        {
            return any.get(location - anyStart).getValue();
        }

        return null;
    }

    public int getPropertyCount()
    {
        // Always counts three fixed slots, even when StartingCondition or TourSpot is null.
        return 3 + any.size();
    }

    public void setProperty(int index, Object value)
    {

    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        // These are separate if blocks rather than else-if, but their index ranges don't overlap,
        // so at most one block fills info.
        if (index==0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutoStart";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==1)
        {
            info.type = OnvifPTZPresetTourStartingConditionOptions.class;
            info.name = "StartingCondition";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index==2)
        {
            info.type = OnvifPTZPresetTourSpotOptions.class;
            info.name = "TourSpot";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        int anyStart = 3;
        if(index >= anyStart && index < anyStart + any.size())
        {
          PropertyInfo anyInfo = any.get(index - anyStart);
          info.type = anyInfo.type;
          info.name = anyInfo.name;
          info.namespace = anyInfo.namespace;
        }
    }

}
