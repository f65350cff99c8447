/*
 * Maps an ItemList XML element to and from Java fields for kSOAP. The parsing constructor walks
 * the children of the incoming SoapObject once and routes each one by name. Each SimpleItem or
 * ElementItem child is converted by the envelope and added to its list in document order, and an
 * Extension child fills the single Extension field. For writing, getPropertyCount, getProperty and
 * getPropertyInfo present the same data as one flat index space: Extension first, then all simple
 * items, then all element items.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifItemList extends AttributeContainer implements 
    Serializable, KvmSerializable
{
    /**
     * Stays null unless an Extension child is parsed; getProperty then returns NullSkip for slot 0
     * in its place.
     */
    public OnvifItemListExtension Extension;
    /**
     * Both lists start empty, not null, so the size arithmetic in getProperty and getPropertyCount
     * needs no null checks; the parser only appends to them.
     */
    public ArrayList<OnvifItemList_SimpleItem> SimpleItem = new ArrayList<>();
    public ArrayList<OnvifItemList_ElementItem> ElementItem = new ArrayList<>();
    
    public OnvifItemList() {
    }
      
    public OnvifItemList(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // Throws ClassCastException if obj is not an AttributeContainer; a container that is not a
        // SoapObject leaves every field at its default.
        AttributeContainer inObj=(AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
                java.lang.Object value = propertyInfo.getValue();

                // Children with any other name are skipped, and if several Extension children
                // appear, only the last one is kept.
                if (propertyInfo.name.equals("SimpleItem"))
                {
                    if(SimpleItem == null) SimpleItem = new ArrayList<>();
                    // The envelope is given the raw child value and the target class, and it
                    // builds the typed item.
                    OnvifItemList_SimpleItem item = (OnvifItemList_SimpleItem)__envelope.get(value,OnvifItemList_SimpleItem.class);
                    SimpleItem.add(item);
                    
                }
                else if (propertyInfo.name.equals("ElementItem"))
                {
                    if(ElementItem == null) ElementItem = new ArrayList<>();
                    OnvifItemList_ElementItem item = (OnvifItemList_ElementItem)__envelope.get(value,OnvifItemList_ElementItem.class);
                    ElementItem.add(item);
                    
                }
                else if (propertyInfo.name.equals("Extension"))
                {
                    Extension = (OnvifItemListExtension)__envelope.get(value,OnvifItemListExtension.class);
                }
            }
        }
   
    }
    
    @Override
	public java.lang.Object getProperty(int propertyIndex) {
		// index 0 is Extension, followed by the SimpleItem entries and then the ElementItem entries
		if (propertyIndex == 0) {
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		// With 2 simple items and 3 element items, indexes 1 to 2 return SimpleItem.get(0) and
		// get(1), indexes 3 to 5 return ElementItem.get(0) to get(2), and index 6 or any negative
		// index falls through to null.
		if (propertyIndex >= 1 && propertyIndex < this.SimpleItem.size() + 1) {
			return this.SimpleItem.get(propertyIndex - 1);
		} else if (propertyIndex >= this.SimpleItem.size() + 1 && propertyIndex < this.SimpleItem.size() + 1 + this.ElementItem.size()) {
			return this.ElementItem.get(propertyIndex - (this.SimpleItem.size() + 1));
		}
		return null;
	}
    
    @Override
	public int getPropertyCount() {
		// The extra 1 is the Extension slot, which is always counted even when the field is null.
		return 1 + this.SimpleItem.size() + this.ElementItem.size();
	}
    
    @Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Each slot is described with the same schema namespace and with the element name the
		// parser matches on.
		if (propertyIndex == 0) {
			info.type = OnvifItemListExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= 1 && propertyIndex <= this.SimpleItem.size() + 1) {
			info.type = OnvifItemList_SimpleItem.class;
			info.name = "SimpleItem";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= this.SimpleItem.size() + 1 && propertyIndex <= this.SimpleItem.size() + 1 + this.ElementItem.size()) {
			info.type = OnvifItemList_ElementItem.class;
			info.name = "ElementItem";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
    
    @Override
	public void setProperty(int index, Object value) {
	}
}
