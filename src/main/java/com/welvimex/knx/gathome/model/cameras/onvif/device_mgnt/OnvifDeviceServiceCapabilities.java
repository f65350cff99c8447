/*
 * Holds the device service capability record, made of four nested capability objects, and exposes
 * them to ksoap2 through the KvmSerializable index protocol. The constructor hands each recognised
 * child of the source SoapObject to netInfo.get together with the expected class and stores the
 * result. Children with other names are dropped, since this class keeps no any list. The index
 * methods then present Network, Security, System and Misc as indexes 0 to 3 in the device WSDL
 * namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDeviceServiceCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifNetworkCapabilities_1 Network;
    public OnvifSecurityCapabilities_1 Security;
    public OnvifSystemCapabilities_1 System;
    public OnvifMiscCapabilities Misc;

    public OnvifDeviceServiceCapabilities() {
        super();
    }

    /**
     * A null source leaves all four fields null, and a source that is not an AttributeContainer
     * throws ClassCastException. A repeated child name keeps the last converted value.
     */
    public OnvifDeviceServiceCapabilities(Object o, OnvifExtendedSoapSerializationEnvelope netInfo) {
        super();

        if (o == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) o;

        if (soapObject instanceof SoapObject) {
            SoapObject sj = (SoapObject) soapObject;
            int cnt = sj.getPropertyCount();
            for (int i = 0; i < cnt; ++i) {
                PropertyInfo sp = sj.getPropertyInfo(i);
                Object value = sp.getValue();
                if (sp.name.equals("Network")) {
                    // The cast relies on netInfo.get returning an instance of the class passed to
                    // it, and the same holds for the three branches below.
                    this.Network = (OnvifNetworkCapabilities_1) netInfo.get(value, OnvifNetworkCapabilities_1.class);
                } else if (sp.name.equals("Security")) {
                    this.Security = (OnvifSecurityCapabilities_1) netInfo.get(value, OnvifSecurityCapabilities_1.class);
                } else if (sp.name.equals("System")) {
                    this.System = (OnvifSystemCapabilities_1) netInfo.get(value, OnvifSystemCapabilities_1.class);
                } else if (sp.name.equals("Misc")) {
                    this.Misc = (OnvifMiscCapabilities) netInfo.get(value, OnvifMiscCapabilities.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.Network;
        }
        if (index == 1) {
            return this.Security;
        }
        if (index == 2) {
            return this.System;
        }
        if (index == 3) {
            // Only Misc maps null to SoapPrimitive.NullSkip, the ksoap2 marker for omitting a
            // value. A null Network, Security or System is returned as plain null.
            return this.Misc == null ? SoapPrimitive.NullSkip : this.Misc;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is fixed at four whether or not the fields are set.
        return 4;
    }

    /**
     * Describes the nested types in the same order as getProperty. Any index other than 0 to 3
     * leaves info unchanged.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifNetworkCapabilities_1.class;
            info.name = "Network";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index == 1) {
            info.type = OnvifSecurityCapabilities_1.class;
            info.name = "Security";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index == 2) {
            info.type = OnvifSystemCapabilities_1.class;
            info.name = "System";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
        if (index == 3) {
            info.type = OnvifMiscCapabilities.class;
            info.name = "Misc";
            info.namespace = "http://www.onvif.org/ver10/device/wsdl";
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setProperty(int index, Object value) {
    }

}
