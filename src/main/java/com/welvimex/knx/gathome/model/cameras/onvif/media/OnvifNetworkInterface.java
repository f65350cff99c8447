/*
 * Maps an ONVIF network interface element, adding an enabled flag and five nested child objects on
 * top of what OnvifDeviceEntity handles. The parsing constructor lets the base parse first, then
 * scans the same SoapObject's children by name, handing nested types to the envelope's get with
 * the target class. For serialization its six properties sit after the base ones, at base count
 * plus 0 to 5, and every other index is delegated to the base.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterface extends OnvifDeviceEntity implements Serializable, KvmSerializable {
    public Boolean Enabled;
    public OnvifNetworkInterfaceInfo Info;
    public OnvifNetworkInterfaceLink Link;
    public OnvifIPv4NetworkInterface IPv4;
    public OnvifIPv6NetworkInterface IPv6;
    public OnvifNetworkInterfaceExtension Extension;

    public OnvifNetworkInterface() {
        this.Enabled = false;
    }

    public OnvifNetworkInterface(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        super(obj, envelope);

        // Enabled starts false and stays false when obj is null, is not a SoapObject or has no
        // Enabled element.
        this.Enabled = false;

        if ( obj == null ) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        if(inObj instanceof SoapObject)  {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj2 = info.getValue();
                if (info.name.equals("Enabled")) {
                    if (obj2!=null && obj2.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString()!=null){
                            // The Boolean(String) constructor yields true only for the text "true"
                            // in any letter case, so a value such as 1 becomes false.
                            Enabled = new Boolean(j.toString());
                        }
                    }
                    else if (obj2!=null && obj2 instanceof Boolean){
                        Enabled = (Boolean)obj2;
                    }
                }
                else if (info.name.equals("Info")) {
                    // Child elements with names not listed here are ignored by this class, and a
                    // repeated child keeps its last value.
                    Info = (OnvifNetworkInterfaceInfo)envelope.get(obj2, OnvifNetworkInterfaceInfo.class);
                }
                else if (info.name.equals("Link")) {
                    Link = (OnvifNetworkInterfaceLink)envelope.get(obj2, OnvifNetworkInterfaceLink.class);
                }
                else if (info.name.equals("IPv4")) {
                    IPv4 = (OnvifIPv4NetworkInterface)envelope.get(obj2, OnvifIPv4NetworkInterface.class);
                }
                else if (info.name.equals("IPv6")) {
                    IPv6 = (OnvifIPv6NetworkInterface)envelope.get(obj2, OnvifIPv6NetworkInterface.class);
                }
                else if (info.name.equals("Extension")) {
                    Extension = (OnvifNetworkInterfaceExtension)envelope.get(obj2, OnvifNetworkInterfaceExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Example: if the base reports 2 properties, Enabled is index 2, Info 3, Link 4, IPv4 5,
        // IPv6 6 and Extension 7, while indices 0 and 1 go to the base.
        int count = super.getPropertyCount();
        if (propertyIndex==0+count) {
            return Enabled;
        }
        if (propertyIndex==1+count) {
            // An absent optional child is returned as the NullSkip marker rather than null.
            // Enabled is returned directly because it defaults to false.
            return Info!=null?Info:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==2+count) {
            return Link!=null?Link:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==3+count) {
            return IPv4!=null?IPv4:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==4+count) {
            return IPv6!=null?IPv6:SoapPrimitive.NullSkip;
        }
        if (propertyIndex==5+count) {
            return Extension!=null?Extension:SoapPrimitive.NullSkip;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // The six local properties must stay in step with the offsets used in getProperty and
        // getPropertyInfo.
        return super.getPropertyCount()+6;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        int count = super.getPropertyCount();
        if (propertyIndex==0+count) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==1+count) {
            info.type = OnvifNetworkInterfaceInfo.class;
            info.name = "Info";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==2+count) {
            info.type = OnvifNetworkInterfaceLink.class;
            info.name = "Link";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==3+count) {
            info.type = OnvifIPv4NetworkInterface.class;
            info.name = "IPv4";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==4+count) {
            info.type = OnvifIPv6NetworkInterface.class;
            info.name = "IPv6";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex==5+count) {
            info.type = OnvifNetworkInterfaceExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Every index is also passed to the base, so the base fills the info for its own indices
        // below count.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {}
}
