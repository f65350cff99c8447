/*
 * Holds imaging capabilities as a raw list of child elements plus an ImageStabilization flag
 * carried as an XML attribute. The parsing constructor stores every child PropertyInfo in any
 * without interpreting it, then reads the attribute. For writing, the properties replay the stored
 * elements by index with their original name, type and namespace, while the attribute methods
 * report one attribute, ImageStabilization.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Keeps each child element of the parsed object in document order so it can be written back
     * unchanged.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<>();
    /**
     * False unless the parsed object carries the attribute with a true value.
     */
    public Boolean ImageStabilization = false;

    public OnvifCapabilities() {
    }

    public OnvifCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope onvifExtendedSoapSerializationEnvelope) {
        if (obj != null) {
            // Non-null arguments that are not an AttributeContainer throw ClassCastException; a
            // container that is not a SoapObject still has its attribute read.
            AttributeContainer container = (AttributeContainer) obj;
            if (container instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) container;
                int propertyCount = soapObject.getPropertyCount();
                for (int i = 0; i < propertyCount; i++) {
                    PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
                    propertyInfo.getValue();
                    // Every child is kept, whatever its name, so duplicates are kept as separate
                    // entries.
                    this.any.add(propertyInfo);
                }
            }
            if (container.hasAttribute("ImageStabilization")) {
                Object attribute = container.getAttribute("ImageStabilization");
                if (attribute != null) {
                    // Boolean parsing yields true only for the text true in any letter case; for
                    // example "1" or "yes" gives false.
                    this.ImageStabilization = new Boolean(attribute.toString());
                }
            }
        }
    }

    @Override // org.ksoap2.serialization.AttributeContainer
    public void getAttribute(int i, AttributeInfo attributeInfo) {
    }

    @Override // org.ksoap2.serialization.AttributeContainer
    public int getAttributeCount() {
        // The count is always 1, matching the single attribute described at index 0.
        return 1;
    }

    @Override // org.ksoap2.serialization.AttributeContainer
    public void getAttributeInfo(int i, AttributeInfo attributeInfo) {
        if (i == 0) {
            attributeInfo.name = "ImageStabilization";
            attributeInfo.namespace = "";
            Boolean bool = this.ImageStabilization;
            // A null flag leaves the attribute value unset while the name is still filled in.
            if (bool != null) {
                attributeInfo.setValue(bool);
            }
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        int start = 0 + 0;
        if (i < start || i >= this.any.size() + start) {
            return null;
        }
        // Returns the stored element's value; indices outside the list give null.
        return this.any.get(i - start).getValue();
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        // The count equals the number of stored elements, so an empty list reports 0.
        return this.any.size() + 0 + 0;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        int start = 0 + 0;
        // Indices outside the stored list leave the caller's PropertyInfo unchanged.
        if (i >= start && i < this.any.size() + start) {
            PropertyInfo sourceInfo = this.any.get(i - start);
            propertyInfo.type = sourceInfo.type;
            propertyInfo.name = sourceInfo.name;
            propertyInfo.namespace = sourceInfo.namespace;
        }
    }

    @Override // org.ksoap2.serialization.AttributeContainer
    public void setAttribute(AttributeInfo attributeInfo) {
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
