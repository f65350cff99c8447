/*
 * Represents a fault that carries an optional minimum and maximum time alongside the base fault
 * content. The constructor reads the MinimumTime and MaximumTime elements. It accepts either text,
 * converted by OnvifHelper.ConvertFromWebService, or a Date the envelope has already produced, and
 * takes each element out of any. When the object is written, the two times follow the base type's
 * properties as formatted strings.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.util.Date;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifUnacceptableInitialTerminationTimeFaultType extends OnvifBaseFaultType implements java.io.Serializable, org.ksoap2.serialization.KvmSerializable
{
    public OnvifUnacceptableInitialTerminationTimeFaultType(){}
    public OnvifUnacceptableInitialTerminationTimeFaultType(Object response, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        super(response, envelope);
        if (response == null) return;
        SoapObject j = null;
        org.ksoap2.serialization.AttributeContainer soapI = (org.ksoap2.serialization.AttributeContainer)response;
        if (soapI instanceof SoapObject)
        {
            j = ((SoapObject)soapI);
            for (int i = 0; i < j.getPropertyCount(); i++)
            {
                PropertyInfo pi = j.getPropertyInfo(i);
                final Object __nodeval = pi.getValue();
                // MinimumTime 
                if (pi.name.equals("MinimumTime")) {
                    
                    // Text is converted and a Date value is used as it is; any other form, or a
                    // null value, leaves the field null.
                    if (__nodeval != null && __nodeval.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)__nodeval).toString() != null)
                    {
                        String value = ((SoapPrimitive)__nodeval).toString();
                        this.MinimumTime = OnvifHelper.ConvertFromWebService(value);
                    }
                    else if (__nodeval != null && __nodeval instanceof Date)
                    {
                        Date basic = (Date)__nodeval;
                        this.MinimumTime = basic;
                    }
                    // Taking this entry out of the inherited any list keeps it from being written
                    // a second time as an unmatched element.
                    any.remove(pi);
                }
                // MaximumTime 
                else if (pi.name.equals("MaximumTime")) {
                    
                    if (__nodeval != null && __nodeval.getClass().equals(SoapPrimitive.class) && ((SoapPrimitive)__nodeval).toString() != null)
                    {
                        String value = ((SoapPrimitive)__nodeval).toString();
                        this.MaximumTime = OnvifHelper.ConvertFromWebService(value);
                    }
                    else if (__nodeval != null && __nodeval instanceof Date)
                    {
                        Date basic = (Date)__nodeval;
                        this.MaximumTime = basic;
                    }
                    any.remove(pi);
                }
            }
        }
    }
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        // MinimumTime
        int i0 = 0 + count;
        // Both times always take their two indexes, and a null time gives NullSkip instead of a
        // value. For example, with 4 base properties, MinimumTime is index 4 and MaximumTime is
        // index 5.
        if (propertyIndex == i0) return this.MinimumTime != null ? OnvifHelper.getDateTimeFormat().format(MinimumTime) : SoapPrimitive.NullSkip;
        // MaximumTime
        i0++;
        if (propertyIndex == i0) return this.MaximumTime != null ? OnvifHelper.getDateTimeFormat().format(MaximumTime) : SoapPrimitive.NullSkip;
        return super.getProperty(propertyIndex);
    }
    @Override
    public int getPropertyCount()
    {
        int count = super.getPropertyCount();
        // Two more than the base, for the MinimumTime and MaximumTime slots, which are counted
        // whether or not they are set.
        return 0 + count + 2;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        // MinimumTime
        final int i0 = 0 + count;
        // Declared as strings because getProperty hands the times out already formatted rather
        // than as Date objects.
        if (propertyIndex == i0) { info.type = PropertyInfo.STRING_CLASS; info.name = "MinimumTime"; info.namespace = "http://docs.oasis-open.org/wsn/b-2"; }
        // MaximumTime
        final int i1 = i0 + 1;
        if (propertyIndex == i1) { info.type = PropertyInfo.STRING_CLASS; info.name = "MaximumTime"; info.namespace = "http://docs.oasis-open.org/wsn/b-2"; }
        super.getPropertyInfo(propertyIndex, arg1, info);
    }
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
    }
    /**
     * Null when the response had no usable MinimumTime.
     */
    public java.util.Date MinimumTime;
    public java.util.Date MaximumTime;
}
