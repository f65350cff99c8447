/*
 * Maps an EAP method configuration element to three fields (a TLS configuration, a password string
 * and an extension) and back. The constructor walks the children of a received SoapObject and
 * fills the field whose element name matches, handing nested types to the envelope for conversion.
 * For writing, getPropertyCount, getProperty and getPropertyInfo share one fixed order (0
 * TLSConfiguration, 1 Password, 2 Extension), so changing one of them means changing all three.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifEAPMethodConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifTLSConfiguration TLSConfiguration;
    public String Password;
    public OnvifEapMethodExtension Extension;


    public OnvifEAPMethodConfiguration() {}

    public OnvifEAPMethodConfiguration(Object paramObject, OnvifExtendedSoapSerializationEnvelope __envelope) {

        if (paramObject == null)
            return;

        AttributeContainer inObj = (AttributeContainer) paramObject;

        if (inObj instanceof SoapObject)
        {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            // Names are compared exactly and case-sensitively. Unknown children are skipped, and a
            // repeated child overwrites the earlier value.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info = soap.getPropertyInfo(i0);
                Object obj = info.getValue();
                if(info.getName().equals("TLSConfiguration"))
                {
                    this.TLSConfiguration = (OnvifTLSConfiguration)__envelope.get(obj,OnvifTLSConfiguration.class);

                }
                else if(info.getName().equals("Password"))
                {
                    // The class check is exact, so the text of a SoapPrimitive is taken through
                    // toString and a plain String is taken as is. Any other value leaves Password
                    // null.
                    if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if(j.toString()!= null){
                            this.Password = j.toString();
                        }
                    }
                    else if (obj!= null && obj instanceof String){
                        this.Password = (String)obj;
                    }
                }
                else if(info.getName().equals("Extension"))
                {
                    this.Extension = (OnvifEapMethodExtension)__envelope.get(obj, OnvifEapMethodExtension.class);

                }
            }
        }
    }

    public Object getProperty(int propertyIndex) {
        int cnt=0;
        // cnt++ compares before incrementing, so the three checks test indexes 0, 1 and 2 in turn.
        if(propertyIndex==cnt++)
        {
            if(this.TLSConfiguration !=null)
                return this.TLSConfiguration;
            else return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==cnt++)
        {
            if(this.Password !=null)
                return this.Password;
            else return SoapPrimitive.NullSkip;
        }
        if(propertyIndex==cnt++)
        {
            if(this.Extension !=null)
                return this.Extension;
            else return SoapPrimitive.NullSkip;
        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int propertyIndex,
                                @SuppressWarnings("rawtypes") Hashtable arg1,
                                PropertyInfo info)
    {
        int cnt=0;
        // An index outside 0 to 2 matches no block and leaves info as passed in. All three
        // elements use the ONVIF schema namespace.
        if(propertyIndex==cnt++)
        {
            info.type = OnvifTLSConfiguration.class;
            info.name = "TLSConfiguration";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if(propertyIndex==cnt++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Password";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if(propertyIndex==cnt++)
        {
            info.type = OnvifEapMethodExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    public void setProperty(int arg0, Object arg1) {
        // NOP
    }
}
