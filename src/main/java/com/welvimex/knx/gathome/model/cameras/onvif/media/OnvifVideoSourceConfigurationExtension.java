/*
 * Holds the first extension level of a video source configuration: an optional rotation setting
 * and a further nested extension. The constructor picks those two children out of a SoapObject and
 * converts each through envelope.get. The KvmSerializable methods expose them at fixed indices 0
 * and 1, with matching names and schema namespace. Elements with any other name are dropped rather
 * than kept.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public OnvifRotate Rotate=null;
    /**
     * Both fields stay null unless a child of that name is parsed.
     */
    public OnvifVideoSourceConfigurationExtension2 Extension=null;

    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSourceConfigurationExtension() { }

    /**
     * Null input or a container that is not a SoapObject leaves both fields null. Other element
     * names are ignored, and a repeated name overwrites the earlier value.
     */
    public OnvifVideoSourceConfigurationExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null)
            return;
        AttributeContainer container = (AttributeContainer) soapObject;
        SoapObject soapPrimitive = null;
        if (container instanceof SoapObject)
            soapPrimitive = (SoapObject) container;
        else return;
        for(int i = 0, propertyCount = soapPrimitive.getPropertyCount(); i < propertyCount; i++) {
            PropertyInfo propertyInfo = soapPrimitive.getPropertyInfo(i);
            Object soapPropertyObject = propertyInfo.getValue();
            if (propertyInfo.name.equals("Rotate")) {
              this.Rotate = (OnvifRotate) envelope.get(soapPropertyObject, OnvifRotate.class);
            }
            else if (propertyInfo.name.equals("Extension")) {
                this.Extension = (OnvifVideoSourceConfigurationExtension2) envelope.get(soapPropertyObject, OnvifVideoSourceConfigurationExtension2.class);
            }
        }
    }
    
    
    
    /**
     * Unset fields come back as NullSkip so the serializer omits them, and indices past 1 give
     * null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            if(Rotate!=null)
                return Rotate;
            else return SoapPrimitive.NullSkip;
        }
        if (i == 1) {
            if(Extension!=null)
                return Extension;
            else return SoapPrimitive.NullSkip;
        }
        return null;
    }

    /**
     * Fixed at 2 whichever fields are set, because unset ones are left out through NullSkip in
     * getProperty.
     */
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Does nothing, so values come only from the parsing constructor or direct field access.
     */
    public void setProperty(int index, Object value) { }

    /**
     * Indices other than 0 and 1 leave info as the caller passed it.
     */
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifRotate.class;
            info.name = "Rotate";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVideoSourceConfigurationExtension2.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
    
    

}
