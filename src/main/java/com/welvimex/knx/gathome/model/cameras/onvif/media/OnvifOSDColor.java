/*
 * Maps an on-screen-display colour made of a nested Color child element and a Transparent
 * attribute. The parsing constructor builds Color through the envelope from a matching child, then
 * reads Transparent from the element's attributes. For writing, Color is the only property, while
 * getAttributeCount and getAttributeInfo expose Transparent as a single attribute. Children with
 * other names are dropped.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifOSDColor extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifOSDColor() {
    }

    public OnvifColor Color;

    public Integer Transparent;

    public OnvifOSDColor(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        // A null input leaves both Color and Transparent null.
        if (unwrap == null) return;
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                Object temp = propInfo.getValue();
                if (propInfo.name.equals("Color")) {
                    // A repeated Color element replaces the earlier one.
                    this.Color = (OnvifColor) envelope.get(temp, OnvifColor.class);
                }
            }
        }


        // The attribute is read after the child loop and outside the SoapObject check, so it is
        // picked up from any AttributeContainer input.
        if (rootSoapObject.hasAttribute("Transparent")) {
            Object temp = rootSoapObject.getAttribute("Transparent");
            if (temp != null) {
                // The attribute's text must be a plain integer, or parseInt throws
                // NumberFormatException.
                Transparent = Integer.parseInt(temp.toString());
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return Color;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Only Color is a child property; Transparent is written through the attribute methods.
        return 1;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = OnvifColor.class;
            info.name = "Color";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public int getAttributeCount() {
        // One attribute slot, index 0, used for Transparent.
        return 1;
    }

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {

    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {

    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.name = "Transparent";
            // The attribute is unqualified, so its namespace is the empty string.
            info.namespace = "";
            if (Transparent != null) {
                // When Transparent is null no value is set, and info keeps whatever value it
                // already held.
                info.setValue(this.Transparent);
            }
        }
    }
}
