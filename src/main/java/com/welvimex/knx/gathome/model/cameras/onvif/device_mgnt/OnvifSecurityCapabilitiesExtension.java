/*
 * Maps a security-capabilities extension between a ksoap2 SoapObject and typed fields. The parsing
 * constructor walks the incoming children once and picks up a boolean "TLS1.0" flag and a nested
 * OnvifSecurityCapabilitiesExtension2. getProperty, getPropertyCount and getPropertyInfo describe
 * the same two slots, index 0 for the flag and index 1 for the nested part, so the envelope can
 * write the object back out.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSecurityCapabilitiesExtension extends AttributeContainer implements Serializable, KvmSerializable {
    
    /**
     * Defaults to false, so a reply with no "TLS1.0" child reads as not supported.
     */
    public Boolean TLS1_x002E_0 = false;
    public OnvifSecurityCapabilitiesExtension2 Extension;

    @SuppressWarnings({ "unused" })
    public OnvifSecurityCapabilitiesExtension() {
        super();
    }

    public OnvifSecurityCapabilitiesExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        
        // A null source keeps both defaults: the flag stays false and Extension stays null.
        if (obj == null) return;
        
        // A non-null obj must be an AttributeContainer or this cast throws ClassCastException; one
        // that is not a SoapObject passes through with its defaults.
        AttributeContainer inObj = (AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0 < size; i0++)	{
                PropertyInfo property = soapObject.getPropertyInfo(i0);
                Object j = property.getValue();

                if (property.getName().equals("TLS1.0"))
                {
                    if (j != null && j.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j1 = (SoapPrimitive)j;
                        if (j1.toString() != null) {
                            // new Boolean yields true only for the text "true" in any letter case,
                            // so "TRUE" gives true while "1" or "yes" give false.
                            TLS1_x002E_0 = new Boolean(j1.toString());
                        }
                    }
                    else if (j != null && j instanceof Boolean)
                    {
                        TLS1_x002E_0 = (Boolean)j;
                    }
                }
                else if (property.getName().equals("Extension"))
                {
                    // The raw child value is handed to the envelope, which converts it into the
                    // typed nested extension.
                    Extension = (OnvifSecurityCapabilitiesExtension2) __envelope.get(j,OnvifSecurityCapabilitiesExtension2.class);
                }
                
            }
            
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) return TLS1_x002E_0;
        // A missing extension returns NullSkip, which the ksoap2 writer takes as a signal to leave
        // the element out.
        if (arg0 == 1) return Extension == null ? SoapPrimitive.NullSkip : Extension;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int arg0, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) {
        if (arg0 == 0) {
            arg2.type = PropertyInfo.BOOLEAN_CLASS;
            arg2.name = "TLS1.0";
            arg2.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1) {
            arg2.type = OnvifSecurityCapabilitiesExtension2.class;
            arg2.name = "Extension";
            arg2.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
