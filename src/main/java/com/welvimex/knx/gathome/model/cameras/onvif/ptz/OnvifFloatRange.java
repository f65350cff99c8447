/*
 * Holds a Min/Max pair of floats parsed from a SOAP element and writes it back as two Float
 * properties. Both bounds default to 0, and getProperty returns them directly without NullSkip, so
 * both elements are written even when the source element lacked them.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifFloatRange 
    extends AttributeContainer
    implements Serializable, KvmSerializable
{

    /**
     * Because of these defaults, an element carrying only Max 10 yields the range 0 to 10. The
     * no-argument constructor yields 0 to 0.
     */
    public Float Min = (float) 0;
    public Float Max = (float) 0;
    public OnvifFloatRange(){}

    public OnvifFloatRange(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        // A non-AttributeContainer throws ClassCastException here. A container that is not a
        // SoapObject leaves both bounds at 0.
        AttributeContainer soap = (AttributeContainer)soapObject;
        if (soap instanceof SoapObject){
        SoapObject object = (SoapObject) soap;
        int size = object.getPropertyCount();
        for (int i=0;i<size;i++) {
            PropertyInfo pi = object.getPropertyInfo(i);
            Object obj = pi.getValue();
        // Matching is exact and case-sensitive, and a repeated name overwrites the earlier value.
        if (pi.name.equals("Min")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    // Text is parsed with new Float, so "2.5" gives 2.5f. Non-numeric text throws
                    // NumberFormatException and ends the constructor.
                    Min = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                Min = (Float)obj;
            }
        }else if (pi.name.equals("Max")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    Max = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                Max = (Float)obj;
            }
        }
        }
        }
    }

    /**
     * The fields are returned as they are, so a bound that a caller has set to null is returned as
     * null rather than skipped.
     */
    public Object getProperty(int index) {
        if (index == 0)
            return Min;
        else if (index == 1)
            return Max;
        return null;
    }

    /**
     * This does nothing, so values can only be set through the constructor or the public fields.
     */
    public void setProperty(int i, Object obj){}
    /**
     * Two slots, matching the indexes handled in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() { return 2; }

    /**
     * Any index other than 0 or 1 leaves info unchanged, and the properties table is not read.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info){
        if (propertyIndex == 0)
        {
            info.type = Float.class;
            info.name = "Min";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1)
        {
            info.type = Float.class;
            info.name = "Max";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

}
