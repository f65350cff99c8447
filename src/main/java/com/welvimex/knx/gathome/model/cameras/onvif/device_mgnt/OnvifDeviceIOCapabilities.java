/*
 * Holds a device I/O capability record read from a ksoap2 SoapObject and lets ksoap2 write it back
 * through the KvmSerializable index protocol. The two-argument constructor scans the object's
 * children once. It copies the address text and five counters into typed fields and keeps every
 * unrecognised child in the any list. getPropertyCount, getProperty and getPropertyInfo then
 * expose one shared layout: indexes 0 to 5 are the fixed fields, and indexes from 6 up map onto
 * the any list in the order the children arrived.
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

public class OnvifDeviceIOCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    public String XAddr;
    /**
     * The counters start at 0, so a missing element, or one with a null value, reads as zero
     * rather than null when the object is serialized back.
     */
    public Integer VideoSources = 0;
    public Integer VideoOutputs = 0;
    public Integer AudioSources = 0;
    public Integer AudioOutputs = 0;
    public Integer RelayOutputs = 0;
    /**
     * Holds children with unrecognised names whole, so their name, namespace, type and value
     * survive for getPropertyInfo and getProperty.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifDeviceIOCapabilities() {
        super();
    }

    /**
     * Children are matched by exact name, and a repeated known name overwrites the earlier value.
     * Every repeated unknown name is appended to any. netInfo is not read here.
     */
    public OnvifDeviceIOCapabilities(Object o, OnvifExtendedSoapSerializationEnvelope netInfo) {
        super();

        if (o == null) {
            return;
        }
        // An argument that is not an AttributeContainer throws ClassCastException here. A
        // container that is not a SoapObject is accepted but leaves every field at its default.
        AttributeContainer soapObject = (AttributeContainer) o;

        if (soapObject instanceof SoapObject) {
            SoapObject sj = (SoapObject) soapObject;
            int cnt = sj.getPropertyCount();
            for (int i = 0; i < cnt; ++i) {
                PropertyInfo sp = sj.getPropertyInfo(i);
                Object value = sp.getValue();
                if (sp.name.equals("XAddr")) {
                    // The test is on the exact class, so only a plain SoapPrimitive takes this
                    // branch. For XAddr, any other non-null value still ends up as its toString
                    // text.
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.XAddr = j.toString();
                        }
                    } else if (value != null) {
                        this.XAddr = value.toString();
                    }
                } else if (sp.name.equals("VideoSources")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            // Text such as "4" becomes 4. Text that is not a decimal integer
                            // throws NumberFormatException out of the constructor, and the same
                            // holds for the other four counters.
                            this.VideoSources = Integer.parseInt(j.toString());
                        }
                    } else if (value != null && value instanceof Integer) {
                        // A value already boxed as Integer is taken as is. Any other non-null type
                        // is ignored, and the counter keeps its previous value.
                        this.VideoSources = (Integer) value;
                    }
                } else if (sp.name.equals("VideoOutputs")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.VideoOutputs = Integer.parseInt(j.toString());
                        }
                    } else if (value != null && value instanceof Integer) {
                        this.VideoOutputs = (Integer) value;
                    }
                } else if (sp.name.equals("AudioSources")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.AudioSources = Integer.parseInt(j.toString());
                        }
                    } else if (value != null && value instanceof Integer) {
                        this.AudioSources = (Integer) value;
                    }
                } else if (sp.name.equals("AudioOutputs")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.AudioOutputs = Integer.parseInt(j.toString());
                        }
                    } else if (value != null && value instanceof Integer) {
                        this.AudioOutputs = (Integer) value;
                    }
                } else if (sp.name.equals("RelayOutputs")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) value;
                        if (j.toString() != null) {
                            this.RelayOutputs = Integer.parseInt(j.toString());
                        }
                    } else if (value != null && value instanceof Integer) {
                        this.RelayOutputs = (Integer) value;
                    }
                } else {
                    // Only names not handled above reach here, so a known element is never also
                    // stored in any.
                    this.any.add(sp);
                }
            }
        }
    }

    /**
     * The order is XAddr, VideoSources, VideoOutputs, AudioSources, AudioOutputs, RelayOutputs,
     * then the values of the any entries. For example, with two extras, index 7 returns
     * any.get(1).getValue(), while index 8 or a negative index returns null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.XAddr;
        }
        if (index == 1) {
            return this.VideoSources;
        }
        if (index == 2) {
            return this.VideoOutputs;
        }
        if (index == 3) {
            return this.AudioSources;
        }
        if (index == 4) {
            return this.AudioOutputs;
        }
        if (index == 5) {
            return this.RelayOutputs;
        }
        if (index >= 6 && index < this.any.size() + 6) {
            return this.any.get(index - 6).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The six fixed fields are counted even when XAddr is null, so the count is never below 6.
        return 6 + this.any.size();
    }

    /**
     * Fills info in place using the same ordering as getProperty. The fixed fields use the ONVIF
     * schema namespace, and an any entry copies the type, name and namespace it was read with. An
     * index outside the count leaves info unchanged, and properties is not used.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VideoSources";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VideoOutputs";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AudioSources";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AudioOutputs";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "RelayOutputs";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= 6 && index < this.any.size() + 6) {
            PropertyInfo pi = this.any.get(index - 6);
            info.type = pi.type;
            info.name = pi.name;
            info.namespace = pi.namespace;
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setProperty(int index, Object value) {
    }


}
