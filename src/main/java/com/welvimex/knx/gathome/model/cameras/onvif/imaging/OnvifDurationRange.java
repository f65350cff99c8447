/*
 * Holds a minimum and maximum duration as text and moves them between a SOAP response and the
 * ksoap2 serializer. The constructor scans the children of a SoapObject and fills Min and Max by
 * element name. getProperty and getPropertyInfo then present them at fixed indices 0 and 1,
 * matching the count of 2. The text is stored as received, with no check on its format or on the
 * order of the two bounds, and setProperty discards its input, so values change only through the
 * constructor or direct field assignment.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Describes the range of values that can be set for parameters
 * that are durations.
 * 
Min - duration string
Max - duration string
 */
public class OnvifDurationRange extends AttributeContainer implements Serializable, KvmSerializable {
    
	/// Min
    public String Min;
    
    /// Max
    public String Max;

    // Constructor
    public OnvifDurationRange()
    {
    }

    /**
     * Constructor which reads the responses from the SOAP call
     * @param obj Soap
     */
    public OnvifDurationRange(Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // A null response leaves both bounds null.
        if (obj == null)
        {
            return;
        }
        AttributeContainer inner = (AttributeContainer) obj;
        // Only a SoapObject is read; another AttributeContainer leaves both fields null, and a
        // non-container has already failed the cast above.
        if (inner instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inner;
            int size = soapObject.getPropertyCount();
            for (int i = 0;i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object j = info.getValue();
                // Element names other than Min and Max are ignored, and a second Min or Max
                // replaces the first.
                if (info.name.equals("Min"))
                { 
                    // A SoapPrimitive is read through its text, and a value that is already a
                    // String is taken directly; any other value type leaves the field unchanged.
                    if (j != null && j.getClass().equals(SoapPrimitive.class) )
                    {
                        SoapPrimitive j2 =(SoapPrimitive) j;
                        if (j2.toString() != null)
                        {
                            this.Min = j2.toString();
                        }
                    }
                    else if (j!= null && j instanceof String)
                    {
                        this.Min = (String) j;
                    }
                }
                else if (info.name.equals("Max"))
                { 
                    if (j != null && j.getClass().equals(SoapPrimitive.class) )
                    {
                        SoapPrimitive j2 =(SoapPrimitive) j;
                        if (j2.toString() != null)
                        {
                            this.Max = j2.toString();
                        }
                    }
                    else if (j!= null && j instanceof String)
                    {
                        this.Max =(String) j;
                    }
                }
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        
        if (arg0 == 0)
            return this.Min;
        if (arg0 == 1)
            return this.Max;
        // Indices outside 0 and 1 give null, and getPropertyInfo leaves the PropertyInfo untouched
        // for them.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        if (arg0 == 0)
        {
            arg2.type = arg2.STRING_CLASS;
            arg2.name = "Min";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1)
        {
            arg2.type = arg2.STRING_CLASS;
            arg2.name = "Max";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        // Nothing to do...
        
    }
}
