/*
 * Represents an ONVIF list of integers as a Vector<Integer> that ksoap2 can both read and write.
 * The constructor parses each child's text into an Integer. The serialization methods report the
 * vector's elements in order, all under one element name.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/* Vector can be used like a list */
public class OnvifIntList extends Vector<Integer> implements KvmSerializable {

	public OnvifIntList() {
	}

	public OnvifIntList(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {

		if (obj == null) {
			return;
		}

		// The source must be a SoapObject; any other non-null type fails with ClassCastException.
		SoapObject inObj = (SoapObject) obj;
		int size = inObj.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object item = inObj.getProperty(i);
			// Children that are not AttributeContainers are skipped. The text "12" becomes 12,
			// while non-numeric text makes Integer.parseInt throw NumberFormatException.
			if (item != null && item instanceof AttributeContainer) {

				Integer value = Integer.parseInt(((AttributeContainer) inObj.getProperty(i)).toString());
				this.add(value);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// A null element is written as a nil element; an index outside the vector throws from get.
		return this.get(propertyIndex) != null ? this.get(propertyIndex) : SoapPrimitive.NullNilElement;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {

		// Every index gets the same description, so each element is written as an Items entry.
		info.name = "Items";
		info.type = PropertyInfo.INTEGER_CLASS;
		info.namespace = "http://www.onvif.org/ver10/schema";
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int propertyIndex, Object value) {
	}

}
