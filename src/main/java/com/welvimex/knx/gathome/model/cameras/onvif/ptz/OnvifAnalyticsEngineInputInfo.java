/*
 * Holds an analytics-engine input-info element with an InputInfo configuration and an optional
 * Extension, read from a SOAP reply and exposed to ksoap2 as a fixed two-slot property list. The
 * constructor fills only these two fields and drops any other child element. Index 0 is InputInfo
 * and index 1 is Extension in both getProperty and getPropertyInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifAnalyticsEngineInputInfo 
        extends AttributeContainer 
        implements Serializable, KvmSerializable{
    public OnvifConfig InputInfo;
    public  OnvifAnalyticsEngineInputInfoExtension Extension;

    public OnvifAnalyticsEngineInputInfo(){

    }

    /**
     * A null source, or a container that is not a SoapObject, leaves both fields null.
     */
    public OnvifAnalyticsEngineInputInfo(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        
        if(source==null){
            return;
        }

        AttributeContainer inst = (AttributeContainer) source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int iIml=0; iIml < size; iIml++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(iIml);
                Object p = propertyInfo.getValue();
                if (propertyInfo.name.equals("InputInfo")){
                    InputInfo = (OnvifConfig) envelope.get(p, OnvifConfig.class); 
                } else if (propertyInfo.name.equals("Extension")){
                    Extension = (OnvifAnalyticsEngineInputInfoExtension) envelope.get(p, OnvifAnalyticsEngineInputInfoExtension.class); 
                }
            }
        }
    }

 

    @Override
    public Object getProperty(int index) {
        int propertiesIndex = 0;
        if (index >= 0 + propertiesIndex) {
            if (index == 0 + propertiesIndex) {
                // A null field becomes SoapPrimitive.NullSkip, which ksoap2 treats as an element
                // to omit when writing, so an absent member produces no empty element.
                return (InputInfo != null)  ? InputInfo:SoapPrimitive.NullSkip;
            
            }
            if (index == 1 + propertiesIndex) {
                return (Extension != null)  ? Extension:SoapPrimitive.NullSkip;
            }
        }

        // Any index other than 0 or 1 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Stays at two whichever fields are set; getProperty handles the omission of null fields.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        int propertiesIndex = 0;
        if (index == 0 + propertiesIndex) {
            info.type = OnvifConfig.class;
            info.name = "InputInfo";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1 + propertiesIndex) {
            info.type = OnvifAnalyticsEngineInputInfoExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
