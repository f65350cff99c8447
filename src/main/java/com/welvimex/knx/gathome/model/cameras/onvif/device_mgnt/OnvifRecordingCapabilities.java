/*
 * Holds the recording capability values a device reports and converts them between a parsed SOAP
 * element and ksoap2's indexed property model. The second constructor walks the element's children
 * once. It copies six known names into typed fields and keeps every other child, in arrival order,
 * in any. On output, getPropertyCount, getProperty and getPropertyInfo share one index layout: the
 * six known fields at 0 to 5, then the entries of any from 6 on. The three methods must stay in
 * step whenever a field is added or moved.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings({ "unused", "rawtypes" })
public class OnvifRecordingCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

    public String XAddr;
    public java.lang.Boolean ReceiverSource;
    public java.lang.Boolean MediaProfileSource;
    public java.lang.Boolean DynamicRecordings;
    public java.lang.Boolean DynamicTracks;
    public java.lang.Integer MaxStringLength;
    // Children whose names are not recognised are kept whole, so their name, namespace, type and
    // value can be written back after the six known fields.
    public java.util.ArrayList<PropertyInfo> any;

    // Flags start false, the length starts at 0 and any starts empty, so every field except XAddr
    // is non-null before anything is read.
    public OnvifRecordingCapabilities() {
        this.ReceiverSource = false;
        this.MediaProfileSource = false;
        this.DynamicRecordings = false;
        this.DynamicTracks = false;
        this.MaxStringLength = 0;
        this.any = new java.util.ArrayList<PropertyInfo>();
    }

    public OnvifRecordingCapabilities(Object thisPropObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        // Defaults are set before the null check, so a null input still yields a usable object
        // with false flags and a length of 0.
        this.ReceiverSource = false;
        this.MediaProfileSource = false;
        this.DynamicRecordings = false;
        this.DynamicTracks = false;
        this.MaxStringLength = 0;
        this.any = new java.util.ArrayList<PropertyInfo>();

        if (thisPropObject == null)
            return;
        // The cast throws ClassCastException when the input is not a ksoap2 AttributeContainer. A
        // container that is not a SoapObject passes the cast and keeps the defaults, since only
        // SoapObject children are read.
        AttributeContainer propListTag = (AttributeContainer) thisPropObject;

        if (propListTag instanceof SoapObject) {
            SoapObject soapObjectBody = (SoapObject) propListTag;

            int count = soapObjectBody.getPropertyCount();

            for (int i1 = 0; i1 < count; i1++) {
                PropertyInfo curProp = soapObjectBody.getPropertyInfo(i1);
                Object curObj = curProp.getValue();

                // Each known name accepts either a SoapPrimitive, read through its text, or an
                // already converted value; for XAddr any other non-null object is taken through
                // toString.
                if (curProp.name.equals("XAddr")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            this.XAddr = j1.toString();
                        }
                    } else if (curObj != null) {
                        this.XAddr = curObj.toString();
                    }
                } else if (curProp.name.equals("ReceiverSource")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            // The Boolean constructor yields true only for the text true in any
                            // letter case; any other text gives false rather than an error.
                            this.ReceiverSource = new Boolean(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Boolean) {
                        this.ReceiverSource = (Boolean) curObj;
                    }
                } else if (curProp.name.equals("MediaProfileSource")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            this.MediaProfileSource = new Boolean(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Boolean) {
                        this.MediaProfileSource = (Boolean) curObj;
                    }
                } else if (curProp.name.equals("DynamicRecordings")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            this.DynamicRecordings = new Boolean(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Boolean) {
                        this.DynamicRecordings = (Boolean) curObj;
                    }
                } else if (curProp.name.equals("DynamicTracks")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            this.DynamicTracks = new Boolean(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Boolean) {
                        this.DynamicTracks = (Boolean) curObj;
                    }
                } else if (curProp.name.equals("MaxStringLength")) {
                    if (curObj != null && curObj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j1 = (SoapPrimitive) curObj;
                        if (j1.toString() != null) {
                            // Integer.parseInt throws NumberFormatException on text such as 12.5
                            // or on a number beyond the int range, and that aborts the whole
                            // constructor.
                            this.MaxStringLength = Integer.parseInt(j1.toString());
                        }
                    } else if (curObj != null && curObj instanceof Integer) {
                        this.MaxStringLength = (Integer) curObj;
                    }
                } else {
                    // Order is kept, so the first unknown child ends up at output index 6, the
                    // second at 7, and so on.
                    any.add(curProp);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.XAddr;
        }
        if (propertyIndex == 1) {
            return this.ReceiverSource;
        }
        if (propertyIndex == 2) {
            return this.MediaProfileSource;
        }
        if (propertyIndex == 3) {
            return this.DynamicRecordings;
        }
        if (propertyIndex == 4) {
            return this.DynamicTracks;
        }
        if (propertyIndex == 5) {
            return this.MaxStringLength;
        }
        // Indices past the fixed six map onto any by subtracting 6. With two unknown children the
        // count is 8 and index 7 returns the value of any.get(1); any index outside 0 to 7 returns
        // null.
        if (propertyIndex >= 6 && propertyIndex < any.size() + 6) {
            return any.get(propertyIndex - 6).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The six fixed slots are always counted, even when XAddr is null, plus one slot per kept
        // unknown child.
        return 6 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

        // Fills the caller's PropertyInfo with the wire name, type and schema namespace for the
        // slot; an index outside the range leaves info unchanged.
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "XAddr";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ReceiverSource";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "MediaProfileSource";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DynamicRecordings";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DynamicTracks";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaxStringLength";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (propertyIndex >= 6 && propertyIndex < any.size() + 6) {
            PropertyInfo curInfo = any.get(propertyIndex - 6);
            // Unknown children are written back with the same name, namespace and type they were
            // read with.
            info.type = curInfo.type;
            info.name = curInfo.name;
            info.namespace = curInfo.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
