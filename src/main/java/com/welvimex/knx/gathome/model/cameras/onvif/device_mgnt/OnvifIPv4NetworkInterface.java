/*
 * Pairs the IPv4 enabled flag of a network interface with its IPv4Configuration, mapped to and
 * from ksoap2 objects. The parsing constructor reads the Enabled and Config children by name and
 * hands Config to the envelope for conversion. The writing methods expose two fixed slots, Enabled
 * then Config.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The configuration parameters (IPv4) of a network interface
 */
public class OnvifIPv4NetworkInterface extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Indicate if IPv4 is enabled
     */
    public Boolean Enabled = false;

    /**
     * The settings for IPv4
     */
    public OnvifIPv4Configuration Config;


    public OnvifIPv4NetworkInterface() {
        super();

        Enabled = false;
    }


    public OnvifIPv4NetworkInterface(Object inObj, OnvifExtendedSoapSerializationEnvelope envelopeRef) {
        // Enabled starts false and stays false on a null input or when no Enabled child is
        // present.
        this.Enabled = false;


        if (inObj == null) {
            return;
        }

        final AttributeContainer inObject = (AttributeContainer) inObj;
        if (inObject instanceof SoapObject) {
            final SoapObject soapObject = (SoapObject) inObject;
            final int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                final PropertyInfo propInfo = soapObject.getPropertyInfo(i);
                final Object obj = propInfo.getValue();

                if (propInfo.name.equals("Enabled")) {
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        final SoapPrimitive j = (SoapPrimitive) obj;
                        if (j.toString() != null) {
                            // Text other than "true" in any case, such as "1", parses as false.
                            this.Enabled = new Boolean(j.toString());
                        }
                    } else if ((obj != null) && obj instanceof Boolean) {
                        this.Enabled = (Boolean) obj;
                    }
                } else if (propInfo.name.equals("Config")) {
                    // Config is converted by the envelope; children with other names are ignored.
                    final OnvifIPv4Configuration j = (OnvifIPv4Configuration) envelopeRef.get(obj, OnvifIPv4Configuration.class);
                    this.Config = j;
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Neither slot returns NullSkip: Enabled is returned as it is, and a null Config is
        // returned as null at index 1. Indexes other than 0 and 1 also give null.
        switch (propertyIndex) {
            case 0:
                return this.Enabled;
            case 1:
                return this.Config;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = OnvifIPv4Configuration.class;
            info.name = "Config";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
