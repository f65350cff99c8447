package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds the IrCutFilterAutoAdjustment list and a nested Extension, parsed from and written back to
 * a SOAP element.
 */
public class OnvifImagingSettingsExtension202 extends AttributeContainer
        implements Serializable, KvmSerializable {

    public OnvifImagingSettingsExtension203 Extension;

    public ArrayList<OnvifIrCutFilterAutoAdjustment> IrCutFilterAutoAdjustment=new ArrayList<OnvifIrCutFilterAutoAdjustment>();

    public OnvifImagingSettingsExtension202(){}

    public OnvifImagingSettingsExtension202(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        // A null input leaves Extension null and the list empty.
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                PropertyInfo inf=object.getPropertyInfo(idx);
                Object obj=inf.getValue();

                if(inf.name.equals("IrCutFilterAutoAdjustment"))
                {
                    // The list may have been set to null by a caller after construction, so it is
                    // recreated before adding.
                    if(IrCutFilterAutoAdjustment==null) IrCutFilterAutoAdjustment=new ArrayList<OnvifIrCutFilterAutoAdjustment>();
                    OnvifIrCutFilterAutoAdjustment tmp = (OnvifIrCutFilterAutoAdjustment)parser.get(obj, OnvifIrCutFilterAutoAdjustment.class);
                    IrCutFilterAutoAdjustment.add(tmp);
                }
                else if(inf.name.equals("Extension"))
                {
                    Extension = (OnvifImagingSettingsExtension203)parser.get(obj, OnvifImagingSettingsExtension203.class);
                }

            }
        }
    }

    /**
     * Extension always takes slot 0 (sent as NullSkip when unset), so every list entry sits one
     * index higher.
     */
    @Override
    public int getPropertyCount() {
        return 1+IrCutFilterAutoAdjustment.size();
    }
    @Override
    public Object getProperty(int index) {
        if(index==0)
        {
            // NullSkip lets the serializer omit the element rather than write an empty one.
            return Extension==null?SoapPrimitive.NullSkip:Extension;
        }
        // Example: with 2 adjustments, indexes 1 and 2 map to list positions 0 and 1.
        if(index >=1 && index <IrCutFilterAutoAdjustment.size()+1 )
        {
            return IrCutFilterAutoAdjustment.get(index-1);
        }
        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index ==0 )
        {
            info.type = OnvifImagingSettingsExtension203.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // This bound also accepts size()+1, one past the last entry getProperty returns.
        if(index >=1 && index <=IrCutFilterAutoAdjustment.size()+1 )
        {
            info.type = OnvifIrCutFilterAutoAdjustment.class;
            info.name = "IrCutFilterAutoAdjustment";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
