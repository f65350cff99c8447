/*
 * Maps an ONVIF video output element onto typed fields for ksoap2, and exposes them again when
 * writing. The reading constructor first lets the base class take its share of the SoapObject,
 * then matches each child by name. Layout, Resolution and Extension are converted through the
 * envelope, and the two rates are parsed from text. When writing, the five fields take the
 * property indices just after the base class's own. getProperty, getPropertyInfo and
 * getPropertyCount must therefore all use the same offset.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable
{
    public OnvifLayout Layout;
    public OnvifVideoResolution Resolution;
    public Float RefreshRate;
    public Float AspectRatio;
    public OnvifVideoOutputExtension Extension;

    public OnvifVideoOutput ()
    {
    }

    public OnvifVideoOutput (Object paramObject,
                             OnvifExtendedSoapSerializationEnvelope paramotusmsoapenvelope)
    {
        // Runs before the null check, so the base class also receives a null input.
        super (paramObject, paramotusmsoapenvelope);
        if (paramObject == null)
        {
            return;
        }

        AttributeContainer paramObj = (AttributeContainer)paramObject;

        if (paramObj instanceof SoapObject){
            SoapObject soapObject = (SoapObject) paramObj;
            int NValues = soapObject.getPropertyCount();
            for (int i = 0; i < NValues; i++)
            {
                PropertyInfo info=soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                // Children with any other name are skipped without error.
                if (info.name.equals ("Layout"))
                {
                    Layout = (OnvifLayout) paramotusmsoapenvelope.get(obj, OnvifLayout.class);
                }
                else if (info.name.equals ("Resolution"))
                {
                    Resolution = (OnvifVideoResolution) paramotusmsoapenvelope.get(obj, OnvifVideoResolution.class);
                }
                else if (info.name.equals ("RefreshRate"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Parses the element text as a Float, e.g. "25" gives 25.0; text that
                            // is not a number throws NumberFormatException out of the constructor.
                            RefreshRate = new Float (j.toString());
                        }
                    }
                    else if ( obj!=null && obj instanceof Float){
                        RefreshRate = (Float) obj;
                    }
                }
                else if (info.name.equals ("AspectRatio"))
                {
                    if ( obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            AspectRatio = new Float (j.toString());
                        }
                    }
                    else if ( obj!=null && obj instanceof Float){
                        AspectRatio = (Float) obj;
                    }
                }
                else if (info.name.equals ("Extension"))
                {
                    Extension = (OnvifVideoOutputExtension) paramotusmsoapenvelope.get(obj, OnvifVideoOutputExtension.class);
                }
            }
        }

        return;
    }

    @Override
    public Object getProperty(int paramInt)
    {

        {
            // With a base count of 2, index 2 is Layout and index 6 is Extension; any other index
            // falls through to the base class.
            int baseCount = super.getPropertyCount();

            if (paramInt==0 + baseCount)
            {
                // Layout is returned as is, null included, while the other four fields fall back
                // to the NullSkip marker when unset.
                return Layout;
            }

            if (paramInt==1+baseCount)
            {
                return Resolution!=null ? Resolution : SoapPrimitive.NullSkip;
            }

            if (paramInt==2+baseCount)
            {
                return RefreshRate!=null ? RefreshRate : SoapPrimitive.NullSkip;
            }

            if (paramInt==3+baseCount)
            {
                return AspectRatio!=null ? AspectRatio : SoapPrimitive.NullSkip;
            }

            if (paramInt==4+baseCount)
            {
                return Extension!=null ? Extension : SoapPrimitive.NullSkip;
            }

        }
        return super.getProperty(paramInt);
    }

    @Override
    public int getPropertyCount() {
        // Five own fields on top of the base class's, e.g. 7 when the base has 2; this must match
        // the offsets used in getProperty.
        return 5 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
        {
            // Uses the same offset as getProperty, so the name and type filled here describe the
            // value returned there for the same index.
            int baseCount = super.getPropertyCount();


            if (paramInt==0+baseCount)
            {
                paramPropertyInfo.type = OnvifLayout.class;
                paramPropertyInfo.name = "Layout";
                paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

            if (paramInt==1+baseCount)
            {
                paramPropertyInfo.type = OnvifVideoResolution.class;
                paramPropertyInfo.name = "Resolution";
                paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

            if (paramInt==2+baseCount)
            {
                paramPropertyInfo.type = Float.class;
                paramPropertyInfo.name = "RefreshRate";
                paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

            if (paramInt==3+baseCount)
            {
                paramPropertyInfo.type = Float.class;
                paramPropertyInfo.name = "AspectRatio";
                paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }

            if (paramInt==4+baseCount)
            {
                paramPropertyInfo.type = OnvifVideoOutputExtension.class;
                paramPropertyInfo.name = "Extension";
                paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
            }
        }
        // Always forwarded to the base class after any own field is filled, whatever the index.
        super.getPropertyInfo(paramInt,paramHashtable , paramPropertyInfo);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
