/*
 * Holds an ONVIF integer range as two child elements, Min and Max, both defaulting to 0. The
 * constructor accepts each value either as a SoapPrimitive, whose text is parsed with
 * Integer.parseInt, or as an Integer that has already been converted. Output always reports both
 * as integers in the ONVIF schema namespace, Min at index 0 and Max at index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIntRange extends AttributeContainer
        implements Serializable, KvmSerializable {

    /**
     * A missing Min element also leaves 0, so an absent value and an explicit 0 look the same.
     */
    public Integer Min=0;

    public Integer Max=0;

    public OnvifIntRange(){}

    public OnvifIntRange(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                PropertyInfo inf=object.getPropertyInfo(idx);
                Object obj=inf.getValue();

                if(inf.name.equals("Min"))
                {
                    // The class test is exact, so only a plain SoapPrimitive takes the text path.
                    // Example: the text "-10" parses to Min = -10, while text such as "1.5" or
                    // "abc" makes parseInt throw NumberFormatException, which escapes the
                    // constructor.
                    if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive=(SoapPrimitive)obj;
                        if(primitive.toString()!=null)
                        {
                            this.Min = Integer.parseInt(primitive.toString());
                        }
                    }
                    else if (obj != null && obj instanceof Integer) {
                        this.Min = (Integer)obj;
                    }
                }

                else if(inf.name.equals("Max"))
                {
                    if(obj!=null&&obj.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive primitive=(SoapPrimitive)obj;
                        if(primitive.toString()!=null)
                        {
                            this.Max = Integer.parseInt(primitive.toString());
                        }
                    }
                    else if (obj != null && obj instanceof Integer) {
                        this.Max = (Integer)obj;
                    }
                }

            }
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }
    @Override
    public Object getProperty(int index) {
        if(index==0)
        {
            // Unlike the optional fields in the extension types, Min and Max are returned as they
            // are and never replaced by NullSkip.
            return Min;
        }
        if(index==1)
        {
            return Max;
        }
        // Indexes other than 0 and 1 return null, and getPropertyInfo leaves info unchanged for
        // them.
        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Min";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Max";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
