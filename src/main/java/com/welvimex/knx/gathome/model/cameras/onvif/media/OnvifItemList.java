/*
 * Builds an ONVIF item list from a parsed SoapObject and exposes it back to ksoap2 as one flat
 * sequence of properties. The constructor sorts children by name. Each SimpleItem and ElementItem
 * child is converted through the envelope and appended in document order, while a later Extension
 * child replaces an earlier one. For writing, Extension takes index 0, followed by all SimpleItem
 * entries and then all ElementItem entries, so the output order can differ from the input order.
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

public class OnvifItemList extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Repeated elements, kept in the order the children appeared in the parsed input.
     */
    public ArrayList<OnvifItemList_SimpleItem> SimpleItem = new ArrayList<>();
    public ArrayList<OnvifItemList_ElementItem> ElementItem = new ArrayList<>();

    public OnvifItemListExtension Extension;

    //Constructor
    public OnvifItemList() {
    }

    public OnvifItemList(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object value = info.getValue();
                if (info.name.equals("SimpleItem")) {
                    if (SimpleItem == null) {
                        SimpleItem = new ArrayList<>();
                    }
                    // The envelope result is cast directly, so it must be an
                    // OnvifItemList_SimpleItem or null. A null is still appended and counts toward
                    // getPropertyCount.
                    SimpleItem.add((OnvifItemList_SimpleItem) __envelope.get(value, OnvifItemList_SimpleItem.class));
                }
                else if (info.name.equals("ElementItem")) {
                    if (ElementItem == null) {
                        ElementItem = new ArrayList<>();
                    }
                    ElementItem.add((OnvifItemList_ElementItem) __envelope.get(value, OnvifItemList_ElementItem.class));
                }
                else if (info.name.equals("Extension")) {
                    Extension = (OnvifItemListExtension) __envelope.get(value, OnvifItemListExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // An absent Extension is reported as SoapPrimitive.NullSkip, so index 0 always exists
            // in the count.
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        } else if (1 <= index && index < 1 + SimpleItem.size()) {
            return SimpleItem.get(index-1);
        } else if (1 + SimpleItem.size() <= index && index < 1 + SimpleItem.size() + ElementItem.size()) {
            return ElementItem.get(index-(1 + SimpleItem.size()));
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Always at least 1, for the Extension slot.
        return 1 + SimpleItem.size() + ElementItem.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Describes each index with class, element name and schema namespace, following the same
        // Extension, SimpleItem, ElementItem grouping as getProperty. The checks are independent
        // ifs, so a later matching branch overwrites what an earlier one wrote.
        if (index == 0) {
            info.type = OnvifItemListExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (1 <= index && index <= 1 + SimpleItem.size()) {
            info.type = OnvifItemList_SimpleItem.class;
            info.name = "SimpleItem";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (1 + SimpleItem.size() <= index && index <= 1 + SimpleItem.size() + ElementItem.size()) {
            info.type = OnvifItemList_ElementItem.class;
            info.name = "ElementItem";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
