/*
 * Maps the current status of a preset tour between a ksoap2 SOAP tree and fields: the tour state,
 * the spot the tour is at, and an extension. The constructor reads the State, CurrentTourSpot and
 * Extension children, building the two nested objects through the envelope. The KvmSerializable
 * methods write them back in the fixed order State, CurrentTourSpot, Extension.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourStatus extends AttributeContainer implements Serializable , KvmSerializable
{
    /**
     * Defaults to Idle, so a response without a State element reports an idle tour.
     */
    public OnvifEnums.PTZPresetTourState State = OnvifEnums.PTZPresetTourState.Idle;
    public OnvifPTZPresetTourSpot CurrentTourSpot;
    public OnvifPTZPresetTourStatusExtension Extension;

    public OnvifPTZPresetTourStatus() { }

    /**
     * A null source keeps the defaults; children are read only from a SoapObject, and unrecognized
     * names are ignored.
     */
    public OnvifPTZPresetTourStatus(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        AttributeContainer inst = (AttributeContainer)source;
        if (inst instanceof SoapObject){
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i0);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("State")) {
                    // State arrives either as SoapPrimitive text, which is converted with
                    // fromString, or as an enum value already. Any other value type leaves State
                    // unchanged.
                    if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString()!=null) {
                            this.State = OnvifEnums.PTZPresetTourState.fromString(j.toString());
                        }
                    } else if (obj!= null && obj instanceof OnvifEnums.PTZPresetTourState) {
                        this.State = (OnvifEnums.PTZPresetTourState)obj;
                    }

                } else if (propertyInfo.name.equals("CurrentTourSpot")) {
                    this.CurrentTourSpot = (OnvifPTZPresetTourSpot)envelope.get(obj,OnvifPTZPresetTourSpot.class);

                } else if (propertyInfo.name.equals("Extension")) {
                    this.Extension = (OnvifPTZPresetTourStatusExtension)envelope.get(obj,OnvifPTZPresetTourStatusExtension.class);

                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // State is written as its toString text, which is why index 0 is declared as String in
            // getPropertyInfo. Unset fields give the NullSkip marker, and indexes above 2 give
            // null.
            return this.State!=null?State.toString():SoapPrimitive.NullSkip;
        }

        if (index == 1) {
            return this.CurrentTourSpot!=null?this.CurrentTourSpot:SoapPrimitive.NullSkip;
        }
        if (index == 2) {
            return this.Extension!=null?this.Extension:SoapPrimitive.NullSkip;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // These indexes must line up with getProperty; an index beyond 2 leaves info unchanged.
        if (index == 0) {
            info.type = String.class;
            info.name = "State";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 1) {
            info.type = OnvifPTZPresetTourSpot.class;
            info.name = "CurrentTourSpot";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 2){
            info.type = OnvifPTZPresetTourStatusExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
}
