/*
 * Carries focus settings between ksoap2 and the application. The constructor reads the four known
 * child elements by name and appends every other child to any. The KvmSerializable methods then
 * present the four fixed properties, followed by those extras. Because of this, unknown elements
 * read from a response are written back out when the object is serialized. The fixed indexes 0 to
 * 3 and the offset 4 for any appear in getProperty, getPropertyCount and getPropertyInfo, and they
 * must stay aligned. setProperty does nothing.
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

public class OnvifFocusConfiguration extends AttributeContainer implements Serializable,
        KvmSerializable {
    /**
     * Defaults to AUTO, so a response that omits AutoFocusMode reads as AUTO.
     */
    public OnvifEnums.AutoFocusMode AutoFocusMode = OnvifEnums.AutoFocusMode.AUTO;

    public Float DefaultSpeed = 0f;

    public Float NearLimit = 0f;

    public Float FarLimit = 0f;

    /**
     * Keeps unrecognised child elements in document order, together with their name, namespace,
     * type and value; they occupy indexes 4 and up.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifFocusConfiguration() {
    }

    ;

    /**
     * A null source keeps every default. A container that is not a SoapObject also keeps the
     * defaults, while a non-container source fails at the cast with ClassCastException. A repeated
     * known element overwrites the earlier one.
     */
    public OnvifFocusConfiguration(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
            return;

        AttributeContainer soapObject = (AttributeContainer) source;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) soapObject;
            int propertiesCnt = soapObj.getPropertyCount();
            for (int i = 0; i < propertiesCnt; i++) {
                PropertyInfo propertyInfo = soapObj.getPropertyInfo(i);
                Object value = propertyInfo.getValue();
                if (propertyInfo.name.equals("AutoFocusMode")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            // Converts the element text through fromString; the result for text
                            // that matches no mode depends on that method.
                            this.AutoFocusMode = OnvifEnums.AutoFocusMode.fromString(valuePrim.toString());
                        }
                    } else if (value != null
                            && value instanceof OnvifEnums.AutoFocusMode) {
                        this.AutoFocusMode = (OnvifEnums.AutoFocusMode) value;
                    }
                } else if (propertyInfo.name.equals("DefaultSpeed")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            // Parses the text as a float, for example "0.5" gives 0.5f; malformed
                            // text throws NumberFormatException from the constructor.
                            this.DefaultSpeed = new Float(valuePrim.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        this.DefaultSpeed = (Float) value;
                    }
                } else if (propertyInfo.name.equals("NearLimit")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            this.NearLimit = new Float(valuePrim.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        this.NearLimit = (Float) value;
                    }
                } else if (propertyInfo.name.equals("FarLimit")) {
                    if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive valuePrim = (SoapPrimitive) value;
                        if (valuePrim.toString() != null) {
                            this.FarLimit = new Float(valuePrim.toString());
                        }
                    } else if (value != null && value instanceof Float) {
                        this.FarLimit = (Float) value;
                    }
                } else {
                    // Each child not matched above lands here, so no element from the response is
                    // lost.
                    any.add(propertyInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return this.AutoFocusMode != null ? this.AutoFocusMode.toString() : SoapPrimitive.NullSkip;
        if (index == 1)
            return this.DefaultSpeed;
        if (index == 2)
            return this.NearLimit;
        if (index == 3)
            return this.FarLimit;
        // Index 4 maps to any.get(0). For example, with two extras, indexes 4 and 5 return their
        // values and index 6 returns null.
        if (index >= 4 && index < 4 + any.size()) {
            PropertyInfo pi = any.get(index - 4);
            return pi.getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Four fixed properties plus one for each extra element.
        return 4 + any.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        if (index == 0) {
            // Declared as a string because getProperty returns the enum's string form.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "AutoFocusMode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;

            info.name = "DefaultSpeed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 2) {
            info.type = Float.class;

            info.name = "NearLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 3) {
            info.type = Float.class;

            info.name = "FarLimit";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // Copies the stored metadata, so each extra is described with the name, namespace and type
        // it had when it was read.
        if (index >= 4 && index < 4 + any.size()) {
            PropertyInfo curmeta = any.get(index - 4);
            info.type = curmeta.type;
            info.name = curmeta.name;
            info.namespace = curmeta.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // do nothing
    }

}
