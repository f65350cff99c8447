/*
 * Represents an ONVIF ElementItem whose content is arbitrary XML. Every child of the parsed
 * SoapObject is kept unchanged in any, and the Name attribute is read into a field. On output,
 * properties come straight from any by index, and Name is reported as the single attribute through
 * getAttributeCount and getAttributeInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifItemList_ElementItem extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Every child element of the item, kept as parsed and in order, whatever its name.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public String Name;

    //Constructor
    public OnvifItemList_ElementItem() {
    }

    public OnvifItemList_ElementItem(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                info.getValue();
                 {
                    any.add(info);
                }
            }
        }
        // Attributes are read even when obj is not a SoapObject, since they belong to the
        // AttributeContainer. A missing or null attribute leaves Name null.
        if (inObj.hasAttribute("Name")) {
            Object attribute = inObj.getAttribute("Name");
            if (attribute != null) {
                Name = attribute.toString();
            }
        }
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public int getAttributeCount() {
        // Fixed at one, matching the single index that getAttributeInfo handles.
        return 1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        // The attribute has an empty namespace. Its value is set only when Name is non-null;
        // otherwise info keeps the value it already had.
        if (index == 0) {
            info.name = "Name";
            info.namespace = "";
            if (Name != null) {
                info.setValue(Name);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index i returns the stored value of the i-th child, or null when out of range.
        if (0 <= index && index < 0 + any.size()) {
            return any.get(index-0).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0 + any.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (0 <= index && index < 0 + any.size()) {
            PropertyInfo tmp = any.get(index-0);
            info.type = tmp.type;
            info.name = tmp.name;
            info.namespace = tmp.namespace;
        }
    }

    /**
     * Incoming attributes are ignored; Name is filled only by the parsing constructor or by
     * writing the field.
     */
    @Override
    public void setAttribute(AttributeInfo info) {
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
