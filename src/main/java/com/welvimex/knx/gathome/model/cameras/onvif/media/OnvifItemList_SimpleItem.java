/*
 * Represents an ONVIF SimpleItem, a name/value pair carried entirely in XML attributes. The
 * constructor reads the Name and Value attributes into strings, and getAttributeCount and
 * getAttributeInfo report them back at indexes 0 and 1. The element has no child properties, so
 * the property methods report none.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_SimpleItem extends AttributeContainer implements Serializable, KvmSerializable {


    public String Name;

    public String Value;

    //Constructor
    public OnvifItemList_SimpleItem() {
    }

    public OnvifItemList_SimpleItem(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Child elements are visited but none are stored, since this item keeps its data only
            // in attributes.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
            }
        }
        // Each attribute is optional. A missing attribute or a null value leaves its field null,
        // and a non-string value is stored through toString.
        if (inObj.hasAttribute("Name")) {
            Object attribute = inObj.getAttribute("Name");
            if (attribute != null) {
                Name = attribute.toString();
            }
        }
        if (inObj.hasAttribute("Value")) {
            Object attribute = inObj.getAttribute("Value");
            if (attribute != null) {
                Value = attribute.toString();
            }
        }
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public int getAttributeCount() {
        // Two attributes: index 0 is Name and index 1 is Value.
        return 2;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        // Both attributes use an empty namespace. A null field leaves info's value as it was, and
        // indexes other than 0 and 1 leave info untouched.
        if (index == 0) {
            info.name = "Name";
            info.namespace = "";
            if (Name != null) {
                info.setValue(Name);
            }
        }
        if (index == 1) {
            info.name = "Value";
            info.namespace = "";
            if (Value != null) {
                info.setValue(Value);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        // No child elements are written, so no index is valid here; getProperty returns null for
        // every index.
        return 0;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
