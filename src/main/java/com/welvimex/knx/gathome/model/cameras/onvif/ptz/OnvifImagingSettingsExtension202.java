/*
 * Maps an ONVIF imaging-settings extension element between ksoap2 SOAP objects and Java fields: a
 * repeatable list of IrCutFilterAutoAdjustment entries plus an optional nested Extension. The
 * parsing constructor walks the incoming SoapObject's children by name and passes each raw value
 * to the envelope's get, along with the target class. For output, getPropertyCount, getProperty
 * and getPropertyInfo must agree on one index layout: list entries first, then Extension in the
 * last slot. setProperty ignores writes, so values come only from the constructor or from direct
 * field assignment.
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

public class OnvifImagingSettingsExtension202 extends AttributeContainer
        implements Serializable, KvmSerializable {

    /**
     * Stays null unless an Extension child was parsed or the field was set directly; while null it
     * is written out as NullSkip.
     */
    public OnvifImagingSettingsExtension203 Extension;

    /**
     * Initialized empty at declaration, because the index arithmetic below calls size() on it.
     */
    public ArrayList<OnvifIrCutFilterAutoAdjustment> IrCutFilterAutoAdjustment=new ArrayList<OnvifIrCutFilterAutoAdjustment>();

    public OnvifImagingSettingsExtension202(){}

    public OnvifImagingSettingsExtension202(Object paramAnytype, OnvifExtendedSoapSerializationEnvelope parser)
    {
        // A null input leaves the list empty and Extension null; a container that is not a
        // SoapObject is accepted, but nothing is read from it.
        if(paramAnytype==null)return;
        AttributeContainer soapObject= (AttributeContainer)paramAnytype;

        if (soapObject instanceof SoapObject) {
            SoapObject object=(SoapObject)soapObject;
            int size = object.getPropertyCount();
            for (int idx=0; idx<size; idx++){
                PropertyInfo inf=object.getPropertyInfo(idx);
                Object obj=inf.getValue();

                // Children are handled in document order. Each IrCutFilterAutoAdjustment child
                // appends, so list order follows the message. A repeated Extension overwrites the
                // earlier one, so the last wins, and other names are ignored.
                if(inf.name.equals("IrCutFilterAutoAdjustment"))
                {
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
     * Extension takes the slot after the list entries (sent as NullSkip when unset), so the list
     * entries keep their own indexes.
     */
    @Override
    public int getPropertyCount() {
        return 1+IrCutFilterAutoAdjustment.size();
    }
    @Override
    public Object getProperty(int index) {
        if(index==IrCutFilterAutoAdjustment.size())
        {
            return Extension==null?SoapPrimitive.NullSkip:Extension;
        }
        // Example: with 2 adjustments, indexes 0 and 1 map to list positions 0 and 1.
        if(index >=0 && index <IrCutFilterAutoAdjustment.size() )
        {
            return IrCutFilterAutoAdjustment.get(index);
        }
        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        return;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Example: with 2 adjustments, index 2 describes Extension, and an index above 2 or below
        // 0 leaves info unchanged.
        if(index ==IrCutFilterAutoAdjustment.size() )
        {
            info.type = OnvifImagingSettingsExtension203.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if(index >=0 && index <IrCutFilterAutoAdjustment.size() )
        {
            info.type = OnvifIrCutFilterAutoAdjustment.class;
            info.name = "IrCutFilterAutoAdjustment";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
