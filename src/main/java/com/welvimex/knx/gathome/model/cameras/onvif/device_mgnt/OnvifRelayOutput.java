/*
 * Represents a relay output element that adds one nested settings object to what its
 * OnvifDeviceEntity base class carries. The base class is built from the same source element
 * first. Then this class copies the Properties child and keeps each other child in any. Output
 * indices are offset by the base class's count: the base's own slots come first, then Properties,
 * then the entries of any.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings({ "unused", "rawtypes" })
public class OnvifRelayOutput extends OnvifDeviceEntity implements Serializable, KvmSerializable {

    public OnvifRelayOutputSettings Properties;
    public java.util.ArrayList<PropertyInfo> any;

    public OnvifRelayOutput() {
        // Only any is set up here; Properties stays null.
        any = new java.util.ArrayList<PropertyInfo>();
    }

    public OnvifRelayOutput(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        super(thisPropObject, soapEnvelope);
        any = new java.util.ArrayList<PropertyInfo>();

        if (thisPropObject == null)
            return;
        AttributeContainer propListTag = (AttributeContainer) thisPropObject;

        if (propListTag instanceof SoapObject) {
            SoapObject soapObjectBody = (SoapObject) propListTag;

            int count = soapObjectBody.getPropertyCount();

            for (int i1 = 0; i1 < count; i1++) {
                PropertyInfo curProp = soapObjectBody.getPropertyInfo(i1);
                Object curObj = curProp.getValue();

                if (curProp.name.equals("Properties")) {
                    // The raw child is handed to the envelope's get with the settings class as the
                    // target type, and the result is cast to that class.
                    Properties = (OnvifRelayOutputSettings) soapEnvelope.get(curObj, com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifRelayOutputSettings.class);
                } else {
                    // Every child not named Properties lands here, whatever the base class did
                    // with it.
                    any.add(curProp);
                }
            }

        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // With a base count of 2, for example, Properties sits at index 2 and any.get(0) at 3,
        // while indices 0 and 1 fall through to the base class.
        if (propertyIndex == 0 + super.getPropertyCount()) {
            return this.Properties;
        }
        if (propertyIndex >= 1 + super.getPropertyCount() && propertyIndex < any.size() + 1 + super.getPropertyCount()) {
            return any.get(propertyIndex - 1 - super.getPropertyCount()).getValue();
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return 1 + super.getPropertyCount() + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

        if (propertyIndex == 0 + super.getPropertyCount()) {
            info.type = com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifRelayOutputSettings.class;
            info.name = "Properties";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 1 + super.getPropertyCount() && propertyIndex < any.size() + 1 + super.getPropertyCount()) {
            PropertyInfo curInfo = any.get(propertyIndex - 1 - super.getPropertyCount());
            info.type = curInfo.type;
            info.name = curInfo.name;
            info.namespace = curInfo.namespace;
        }
        // This call is made for every index, after this class may already have filled info.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {  }

}
