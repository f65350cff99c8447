/*
 * Maps an ONVIF item list to and from SOAP through ksoap2. The constructor walks the child
 * properties of a SoapObject, converts each SimpleItem and ElementItem child through the envelope
 * into its list in message order, and keeps the last Extension child. For writing, the class
 * exposes one flat index: 0 is the Extension slot, then the simple items, then the element items.
 * getPropertyCount, getProperty and getPropertyInfo must all use that same layout. setProperty
 * does nothing, so values come only from the constructor or the public fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifItemList extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifItemList() {

	}

	/**
	 * Null input leaves both lists empty and Extension null. A container that is not a SoapObject
	 * is left unread, and input of any other type fails the cast with ClassCastException.
	 */
	public OnvifItemList(Object input,
			OnvifExtendedSoapSerializationEnvelope envelope) {

		if (input == null) {
			return;
		}

		AttributeContainer soapObject = (AttributeContainer) input;

		if (soapObject instanceof SoapObject) {
			SoapObject newPFilterSoapObject = (SoapObject) soapObject;

			int propertyCount = newPFilterSoapObject.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				PropertyInfo info = newPFilterSoapObject.getPropertyInfo(i);
				
				Object subObj = info.getValue();

				// Children are matched by exact local name. Repeated SimpleItem or ElementItem
				// children are appended in the order the message lists them, and unknown names are
				// skipped.
				if (info.name.equals("SimpleItem")) {

					if (SimpleItem == null) {
						SimpleItem = new ArrayList<OnvifItemList_SimpleItem>();
					}
					OnvifItemList_SimpleItem element = 				
							(OnvifItemList_SimpleItem) envelope.get(subObj,
									OnvifItemList_SimpleItem.class);
					SimpleItem.add(element);
				} else if (info.name.equals("ElementItem")) {

					if (ElementItem == null) {
						ElementItem = new ArrayList<OnvifItemList_ElementItem>();
					}
					OnvifItemList_ElementItem element = 				
							(OnvifItemList_ElementItem) envelope.get(subObj,
									OnvifItemList_ElementItem.class);
					ElementItem.add(element);
				} else if (info.name.equals("Extension")) {

					// A later Extension child replaces an earlier one, so only the last is kept.
					Extension = 				
							(OnvifItemListExtension) envelope.get(subObj,
									OnvifItemListExtension.class);

				}
			}
		}

	}

	public ArrayList<OnvifItemList_SimpleItem> SimpleItem = new ArrayList<OnvifItemList_SimpleItem>();
	public ArrayList<OnvifItemList_ElementItem> ElementItem = new ArrayList<OnvifItemList_ElementItem>();
	public OnvifItemListExtension Extension;

	@Override
	public Object getProperty(int propertyIndex) {
		// Index 0 is the extension slot; when it is empty, the NullSkip marker is returned instead
		// of null so the writer can leave the element out.
		if (propertyIndex == 0) {
			return Extension != null ? Extension : SoapPrimitive.NullSkip;
		}
		if (propertyIndex >= 1 && propertyIndex < SimpleItem.size() + 1) {
			return SimpleItem.get(propertyIndex - 1);
		}
		// Element items start after the simple items: with 2 simple and 3 element items, index 3
		// gives ElementItem.get(0) and index 5 gives ElementItem.get(2).
		if (propertyIndex >= SimpleItem.size() + 1 && propertyIndex < SimpleItem.size() + 1 + ElementItem.size()) {
			return ElementItem.get(propertyIndex - (SimpleItem.size() + 1));
		}
		// Negative indexes and indexes past the end yield null.
		return null;
	}

	@Override
	public int getPropertyCount() {

		// The leading 1 reserves the Extension slot even when Extension is null, which matches the
		// offset of 1 used in getProperty.
		return 1 + SimpleItem.size() + ElementItem.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {

		if (propertyIndex == 0) {
			info.type = OnvifItemListExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= 1 && propertyIndex <= SimpleItem.size() + 1) {
			info.type = OnvifItemList_SimpleItem.class;
			info.name = "SimpleItem";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= SimpleItem.size() + 1 && propertyIndex <= SimpleItem.size() + 1 + ElementItem.size()) {
			info.type = OnvifItemList_ElementItem.class;
			info.name = "ElementItem";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
