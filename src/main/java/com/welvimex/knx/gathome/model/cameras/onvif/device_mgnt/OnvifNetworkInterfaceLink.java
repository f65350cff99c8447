/*
 * Carries a network interface's link description: an admin and an operational connection-setting
 * block, plus an interface type number. The parsing constructor reads the children of a SoapObject
 * by name and delegates the two nested blocks to the envelope. The KvmSerializable methods expose
 * the three fields at indices 0 to 2 for writing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterfaceLink extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifNetworkInterfaceLink() {
        // InterfaceType defaults to 0 rather than null in both constructors, so an absent
        // InterfaceType element reads as 0.
        this.InterfaceType = 0;
    }

    public Integer InterfaceType;

    public OnvifNetworkInterfaceConnectionSetting AdminSettings;

    public OnvifNetworkInterfaceConnectionSetting OperSettings;

    public OnvifNetworkInterfaceLink(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        this.InterfaceType = 0;
        if (unwrap == null) return;
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                Object temp = propInfo.getValue();
                if (propInfo.name.equals("AdminSettings")) {
                    // envelope.get receives the raw child value and the target class, and its
                    // result is cast. It must therefore return an
                    // OnvifNetworkInterfaceConnectionSetting or null, or a ClassCastException
                    // follows.
                    this.AdminSettings = (OnvifNetworkInterfaceConnectionSetting) envelope.get(temp, OnvifNetworkInterfaceConnectionSetting.class);
                } else if (propInfo.name.equals("OperSettings")) {
                    this.OperSettings = (OnvifNetworkInterfaceConnectionSetting) envelope.get(temp, OnvifNetworkInterfaceConnectionSetting.class);
                } else if (propInfo.name.equals("InterfaceType")) {
                    // Text is parsed with Integer.parseInt, which throws NumberFormatException on
                    // non-numeric text. An Integer that is already typed is taken as is, and any
                    // other value keeps the default 0.
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            InterfaceType = Integer.parseInt(j.toString());
                        }
                    } else if (temp != null && temp instanceof Integer) {
                        InterfaceType = (Integer) temp;
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Null fields are returned as null here. The index order (0 AdminSettings, 1 OperSettings,
        // 2 InterfaceType) must stay in step with getPropertyInfo.
        if (propertyIndex == 0) {
            return AdminSettings;
        }
        if (propertyIndex == 1) {
            return OperSettings;
        }
        if (propertyIndex == 2) {
            return InterfaceType;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = OnvifNetworkInterfaceConnectionSetting.class;
            info.name = "AdminSettings";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1) {
            info.type = OnvifNetworkInterfaceConnectionSetting.class;
            info.name = "OperSettings";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "InterfaceType";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }
}
