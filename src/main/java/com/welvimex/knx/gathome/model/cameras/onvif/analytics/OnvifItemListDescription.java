/*
 * Maps an ItemListDescription element, which lists the simple and element item descriptions, to
 * and from Java fields for kSOAP. The parsing constructor makes a single pass over the children of
 * the incoming SoapObject. It sends SimpleItemDescription and ElementItemDescription children
 * through the envelope into two ordered lists, and puts an Extension child into its own field. For
 * serialization the three getters share one layout: slot 0 is Extension, the simple descriptions
 * come next, and the element descriptions follow them. Any change to that order has to be made in
 * all three getters together.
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

public class OnvifItemListDescription extends AttributeContainer implements 
    Serializable, KvmSerializable
{
    /**
     * Null unless the parsed element had an Extension child; in that case slot 0 is written as
     * NullSkip.
     */
    public OnvifItemListDescriptionExtension Extension;
    /**
     * Initialised eagerly so that the size-based index ranges stay valid on an object built with
     * the no-argument constructor.
     */
    public ArrayList<OnvifItemListDescription_SimpleItemDescription> SimpleItemDescription = new ArrayList<>();
    public ArrayList<OnvifItemListDescription_ElementItemDescription> ElementItemDescription = new ArrayList<>();
    
    public OnvifItemListDescription() {
    }
    
    public OnvifItemListDescription(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if (obj == null) {
			return;
		}
        // A non-AttributeContainer argument fails this cast; a container that is not a SoapObject
        // produces an object whose lists are empty.
        AttributeContainer inObj=(AttributeContainer)obj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
                java.lang.Object value = propertyInfo.getValue();

                // Matching is by exact child name only; unknown children are ignored, and a later
                // Extension child overwrites an earlier one.
                if (propertyInfo.name.equals("SimpleItemDescription"))
                {
                    if(SimpleItemDescription == null) SimpleItemDescription = new ArrayList<>();
                    // Conversion of the raw child value into the description class is left to the
                    // envelope.
                    OnvifItemListDescription_SimpleItemDescription item = (OnvifItemListDescription_SimpleItemDescription)__envelope.get(value,OnvifItemListDescription_SimpleItemDescription.class);
                    SimpleItemDescription.add(item);
                    
                }
                else if (propertyInfo.name.equals("ElementItemDescription"))
                {
                    if(ElementItemDescription == null) ElementItemDescription = new ArrayList<>();
                    OnvifItemListDescription_ElementItemDescription item = (OnvifItemListDescription_ElementItemDescription)__envelope.get(value,OnvifItemListDescription_ElementItemDescription.class);
                    ElementItemDescription.add(item);
                    
                }
                else if (propertyInfo.name.equals("Extension"))
                {
                    Extension = (OnvifItemListDescriptionExtension)__envelope.get(value,OnvifItemListDescriptionExtension.class);
                }
            }
        }
    }
    
	@Override
	public java.lang.Object getProperty(int propertyIndex) {
		// index 0 is Extension, followed by the SimpleItemDescription entries and then the ElementItemDescription entries
		if (propertyIndex == 0) {
			return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}
		// For 1 simple description and 2 element descriptions: index 1 gives
		// SimpleItemDescription.get(0), indexes 2 and 3 give ElementItemDescription.get(0) and
		// get(1), and index 4 returns null.
		if (propertyIndex >= 1 && propertyIndex < this.SimpleItemDescription.size() + 1) {
			return this.SimpleItemDescription.get(propertyIndex - 1);
		} else if (propertyIndex >= this.SimpleItemDescription.size() + 1 && propertyIndex < this.SimpleItemDescription.size() + 1 + this.ElementItemDescription.size()) {
			return this.ElementItemDescription.get(propertyIndex - (this.SimpleItemDescription.size() + 1));
		}
		return null;
	}
    
    @Override
	public int getPropertyCount() {
		// One fixed slot for Extension plus one slot per list entry; an empty description still
		// reports 1.
		return 1 + this.SimpleItemDescription.size() + this.ElementItemDescription.size();
	}
    
    @Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Every slot uses the same schema namespace, with the element name that the parsing
		// constructor recognises.
		if (propertyIndex == 0) {
			info.type = OnvifItemListDescriptionExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= 1 && propertyIndex <= this.SimpleItemDescription.size() + 1) {
			info.type = OnvifItemListDescription_SimpleItemDescription.class;
			info.name = "SimpleItemDescription";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= this.SimpleItemDescription.size() + 1 && propertyIndex <= this.SimpleItemDescription.size() + 1 + this.ElementItemDescription.size()) {
			info.type = OnvifItemListDescription_ElementItemDescription.class;
			info.name = "ElementItemDescription";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
    
    @Override
	public void setProperty(int index, Object value) {
	}
}
