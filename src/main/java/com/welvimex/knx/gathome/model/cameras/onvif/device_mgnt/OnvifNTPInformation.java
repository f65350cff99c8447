/*
 * Holds the device's NTP configuration: whether servers come from DHCP, the DHCP-provided and
 * manually set NTP hosts, and an extension that may be absent. The constructor fills these from a
 * parsed response by element name, appending one host for each repeated NTPFromDHCP or NTPManual
 * element. For writing, index 0 is FromDHCP, index 1 is Extension, then come the DHCP hosts, then
 * the manual hosts. Both lists share one index space whose offsets depend on the DHCP list's size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 表示设备的时间同步网络主机信息
 */
public class OnvifNTPInformation extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Stays false when the response has no FromDHCP element.
     */
    public Boolean FromDHCP = false;
    public ArrayList<OnvifNetworkHost> NTPFromDHCP = new ArrayList<OnvifNetworkHost>();
    public ArrayList<OnvifNetworkHost> NTPManual=new ArrayList<OnvifNetworkHost>();
    public OnvifNTPInformationExtension Extension;

    @Override
    public Object getProperty(int arg0)
    {
        if (arg0 == 0) return this.FromDHCP;
        // NullSkip leaves Extension out of the output when it is unset.
        if (arg0 == 1) return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
        if (arg0 >= 2 && arg0 < NTPFromDHCP.size() + 2) return NTPFromDHCP.get(arg0-2);
        // The subtraction equals arg0 minus the DHCP count minus 2: with 2 DHCP hosts and 3 manual
        // hosts, index 4 maps to NTPManual.get(0) and index 6 to get(2).
        if (arg0 >= (NTPFromDHCP.size() + 2) && arg0 < (NTPFromDHCP.size() + 2 + NTPManual.size())) return NTPManual.get(arg0-1-NTPFromDHCP.size()-1);
        return null;
    }

    @Override
    public int getPropertyCount() {
        // With 2 DHCP hosts and 3 manual hosts this gives 7 slots: 0 and 1 fixed, 2 to 3 DHCP, 4
        // to 6 manual.
        return (NTPFromDHCP.size() + 2 + NTPManual.size());
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo info)
    {
        if (arg0 == 0){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FromDHCP";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        if (arg0 == 1){
            info.type = OnvifNTPInformationExtension.class;
            info.name = "Extension";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        if (arg0 >= 2 && arg0 <= NTPFromDHCP.size() + 2){
            info.type = OnvifNetworkHost.class;
            info.name = "NTPFromDHCP";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
        // This test runs after the previous block, so an index that matches both keeps the
        // NTPManual description.
        if (arg0 >= ( NTPFromDHCP.size() + 2) && arg0 <= (NTPFromDHCP.size() + 2 + NTPManual.size())){
            info.type = OnvifNetworkHost.class;
            info.name = "NTPManual";
            info.namespace="http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    public OnvifNTPInformation(){

    }

    public OnvifNTPInformation(Object response, OnvifExtendedSoapSerializationEnvelope envelope){
        if (response == null)
            return;
        AttributeContainer RespAttr=(AttributeContainer)response;
        if(RespAttr instanceof SoapObject){
            SoapObject RespObj = (SoapObject)RespAttr;
            for (int i = 0; i < RespObj.getPropertyCount(); i++)
            {
                PropertyInfo info=RespObj.getPropertyInfo(i);
                Object value=info.getValue();

                // Children with any other name are ignored.
                if (info.name.equals("FromDHCP")){
                    if(value!=null && value.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) value;
                        if(j.toString()!=null)
                            this.FromDHCP = new Boolean( j.toString());
                    }else if (value!=null && value instanceof Boolean){
                        // An already typed Boolean is used directly, and any other type leaves the
                        // current value.
                        this.FromDHCP = (Boolean)(value);
                    }
                }
                else if (info.name.equals("NTPFromDHCP")){
                    // Recreates the list if it was set to null through the public field.
                    if(NTPFromDHCP == null)
                        NTPFromDHCP = new ArrayList<>();
                    // Each repeated element adds one host, keeping response order.
                    NTPFromDHCP.add((OnvifNetworkHost)envelope.get(value,OnvifNetworkHost.class));
                }
                else if (info.name.equals("NTPManual")){
                    if(NTPManual == null)
                        NTPManual = new ArrayList<>();
                    NTPManual.add((OnvifNetworkHost)envelope.get(value,OnvifNetworkHost.class));
                }
                else if (info.name.equals("Extension")){
                    this.Extension = (OnvifNTPInformationExtension)envelope.get(value,OnvifNTPInformationExtension.class);
                }

            }
        }

    }

}
