/*
 * Maps an electronic-flip setting between a ksoap2 SOAP tree and plain Java fields. The parsing
 * constructor walks the children of a SoapObject, turns a "Mode" element into an EFlipMode and
 * keeps every other child in any. The KvmSerializable methods then give the same data back to the
 * serializer as one flat index list: index 0 is Mode and indices 1 to any.size() replay the kept
 * children in arrival order. getProperty, getPropertyCount and getPropertyInfo must keep that
 * layout in step.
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

public class OnvifEFlip extends AttributeContainer implements Serializable, KvmSerializable {
	/* attributes */

	public ArrayList<PropertyInfo> any;

	/**
	 * Set to OFF by both constructors, and becomes null when the device sends text that fromString
	 * does not match.
	 */
	public OnvifEnums.EFlipMode Mode;

	public OnvifEFlip () {
		this.Mode = OnvifEnums.EFlipMode.OFF;
		any=new ArrayList<PropertyInfo>();
	}

	public OnvifEFlip (Object response, OnvifExtendedSoapSerializationEnvelope env) {
		any=new ArrayList<PropertyInfo>();
		Mode = OnvifEnums.EFlipMode.OFF;

		// A null response keeps the defaults: Mode stays OFF and any stays empty.
		if (response == null) return;

		AttributeContainer container = (AttributeContainer) response;


		if (container instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) container;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();

				if (info.name.equals("Mode")) {
					// The test asks for the exact SoapPrimitive class, so a subclass falls through
					// to the enum branch. Text matching is case-sensitive, so "ON" gives ON but
					// "on" gives null.
					if (value != null && value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) value;
						if (primitive.toString() != null) {
							this.Mode = OnvifEnums.EFlipMode.fromString(primitive.toString());
						}

					} else if (value != null && value instanceof OnvifEnums.EFlipMode) {
						this.Mode = (OnvifEnums.EFlipMode)value;
					}
				}
				else {
					// Unrecognised children are kept whole so that they can be written back after
					// Mode.
					any.add(info);
				}
            }
        }

	}

	@Override
	public Object getProperty(int index) {
		if (index==0){
			// A null Mode is sent as ksoap2's NullSkip marker so the element is left out;
			// otherwise the enum's toString, for example "OFF", is written.
			return this.Mode != null ? this.Mode.toString() : SoapPrimitive.NullSkip;
		}
		else if (index >= 1 && index < (any.size()+1))
		{
			PropertyInfo temp = any.get(index-1);
			return temp.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		int total=0;
		total+=1;
		total+=any.size();
		return total;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo properties) {
		if (index==0)
		{
			properties.type = PropertyInfo.STRING_CLASS;
			properties.name = "Mode";
			properties.namespace ="http://www.onvif.org/ver10/schema";
		}
		if (index >= 1 && index < (any.size()+1))
		{
			PropertyInfo temp = any.get(index-1);
			properties.type = temp.type;
			properties.name = temp.name;
			properties.namespace = temp.namespace;

		}
	}

	@Override
	public void setProperty(int index, Object value) {
/* can't set properties yet.. */
	}
}
