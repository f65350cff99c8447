/*
 * Converts an event message description between a ksoap2 SoapObject and Java fields, and back. The
 * parsing constructor walks the SoapObject's child properties by name and hands each nested
 * element to the envelope's get with a target class, then reads the IsProperty attribute from the
 * same node. For serialization, getPropertyCount, getProperty and getPropertyInfo share one fixed
 * index order: 0 Source, 1 Key, 2 Data, 3 Extension. getAttributeCount and getAttributeInfo expose
 * IsProperty as attribute 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMessageDescription extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifItemListDescription Source;
    public OnvifItemListDescription Key;
    public OnvifItemListDescription Data;
    public OnvifMessageDescriptionExtension Extension;
    /**
     * Starts as false and keeps that value when the attribute is absent or its value is null.
     */
    public Boolean IsProperty = false;

    public OnvifMessageDescription() {
        super();
    }

    public OnvifMessageDescription(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null)
            return;

        // The cast runs before the instanceof test, so the argument must be an AttributeContainer
        // or a ClassCastException is thrown.
        AttributeContainer root = (AttributeContainer) soapObject;

        if (soapObject instanceof SoapObject) {
            SoapObject rssRoot = (SoapObject) soapObject;
            int size = rssRoot.getPropertyCount();
            // Children are matched by exact name and unknown names are ignored; if a name repeats,
            // the later child overwrites the earlier one.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo wsProperty = rssRoot.getPropertyInfo(i0);
                Object obj = wsProperty.getValue();
                if (wsProperty.getName().equals("Source")) {
                    // envelope.get does the conversion into the requested class, and its result is
                    // cast to the field type.
                    Source = (OnvifItemListDescription)envelope.get(obj, OnvifItemListDescription.class);
                } else if (wsProperty.getName().equals("Key")) {
                    Key = (OnvifItemListDescription)envelope.get(obj, OnvifItemListDescription.class);
                } else if (wsProperty.getName().equals("Data")) {
                    Data = (OnvifItemListDescription)envelope.get(obj, OnvifItemListDescription.class);
                } else if (wsProperty.getName().equals("Extension")) {
                    Extension = (OnvifMessageDescriptionExtension)envelope.get(obj, OnvifMessageDescriptionExtension.class);
                }
            }
        }

        if (root.hasAttribute("IsProperty")) {
            Object my_attribute = root.getAttribute("IsProperty")
                    ;
            if (my_attribute!=null)
                IsProperty = new Boolean(my_attribute.toString());
        }

    }

    @Override
    public Object getProperty(int propertyIndex) {
        // missing elements are skipped during serialization
        if(propertyIndex==0){
            return Source != null ? Source : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==1){
            return Key != null ? Key : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==2){
            return Data != null ? Data : SoapPrimitive.NullSkip;
        }
        if(propertyIndex==3){
            return Extension != null ? Extension : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 3 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the four indexes handled in getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex==0){
            info.type = OnvifItemListDescription.class;
            info.name = "Source";
            // All four elements share this schema namespace.
            info.namespace= "http://www.onvif.org/ver10/schema";;
        }
        if(propertyIndex==1){
            info.type = OnvifItemListDescription.class;
            info.name = "Key";
            info.namespace= "http://www.onvif.org/ver10/schema";;
        }
        if(propertyIndex==2){
            info.type = OnvifItemListDescription.class;
            info.name = "Data";
            info.namespace= "http://www.onvif.org/ver10/schema";;
        }
        if(propertyIndex==3){
            info.type = OnvifMessageDescriptionExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";;
        }
    }

    @Override
    public int getAttributeCount() {
        // Matches the single index 0 described in getAttributeInfo.
        return 1;
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.name = "IsProperty";
            info.namespace= "";
            // A null IsProperty leaves the attribute value unset, while the name and namespace are
            // still filled in.
            if(IsProperty!=null)
                info.setValue(IsProperty);
        }
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }
}
