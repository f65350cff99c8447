/*
 * Holds the first extension of the source configuration options: optional rotation options, a
 * nested extension and any other child elements. The constructor routes Rotate and Extension
 * through envelope.get and stores every other child in any as raw PropertyInfo. The serializer
 * methods put Rotate at 0, Extension at 1 and the any entries from 2 onward. All three index maps
 * stay in step through any.size().
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifVideoSourceConfigurationOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {

    //#############################################################################
    // ATTRIBUTES
    //#############################################################################

    public OnvifRotateOptions Rotate=null;
    public OnvifVideoSourceConfigurationOptionsExtension2 Extension=null;
    /**
     * Holds the unrecognised child elements in document order, duplicates included.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    //#############################################################################
    // METHODS
    //#############################################################################

    public OnvifVideoSourceConfigurationOptionsExtension() { }

    /**
     * Null input or a container that is not a SoapObject leaves both fields null and any empty.
     */
    public OnvifVideoSourceConfigurationOptionsExtension(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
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
            // A repeated Rotate element overwrites the field and never reaches any. The same holds
            // for Extension.
            if (propertyInfo.name.equals("Rotate")) {
              this.Rotate = (OnvifRotateOptions) envelope.get(soapPropertyObject, OnvifRotateOptions.class);
            }
            else if (propertyInfo.name.equals("Extension")) {
                this.Extension = (OnvifVideoSourceConfigurationOptionsExtension2) envelope.get(soapPropertyObject, OnvifVideoSourceConfigurationOptionsExtension2.class);
            }
            else {
                // Everything not named Rotate or Extension lands here with its name, namespace,
                // type and value intact.
                this.any.add(propertyInfo);
            }
        }
    }
    
    
    
    @Override
    public Object getProperty(int i) {
        // Unset optional elements come back as NullSkip so the serializer leaves them out.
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
        // For example, with two extra elements the count is 4, and indices 2 and 3 return their
        // stored values.
        if (i >= 2 && i < 2+any.size()) {
            return any.get(i-2).getValue();
        }
        return null;
    }

    public int getPropertyCount() {
        return 2+any.size();
    }

    public void setProperty(int index, Object value) { }

    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifRotateOptions.class;
            info.name = "Rotate";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifVideoSourceConfigurationOptionsExtension2.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Extra entries reuse the metadata captured at parse time, so they are written under their
        // original element names. Out-of-range indices leave info untouched.
        if (index >= 2 && index < 2+any.size()) {
            PropertyInfo propertyInfo = this.any.get(index-2);
            info.type = propertyInfo.type;
            info.name = propertyInfo.name;
            info.namespace= propertyInfo.namespace;
        }
    }

}
