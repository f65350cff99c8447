/*
 * Maps the OSD color options element of an ONVIF SOAP message to and from Java fields through the
 * ksoap2 KvmSerializable contract. The parsing constructor walks the child properties of a
 * SoapObject and hands each recognised child, with its target class, to the envelope's get method.
 * The ksoap2 serializer later reads the same three fields back by index through getPropertyCount,
 * getPropertyInfo and getProperty, so those three methods must agree on the index order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDColorOptions extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifColorOptions Color;


	public OnvifIntRange Transparent;

	public OnvifOSDColorOptionsExtension Extension;

	 public OnvifOSDColorOptions() {
	        super();
	 }

	public OnvifOSDColorOptions(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope parentEvnv) {
        // A null input leaves all three fields null, the same state the no-argument constructor
        // gives.
        if (paramSoapObject == null) {
            return;
        }
        // An argument that is not an AttributeContainer throws ClassCastException here; one that
        // is an AttributeContainer but not a SoapObject skips parsing and leaves the fields null.
        AttributeContainer soapObject = (AttributeContainer) paramSoapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject ps = (SoapObject) soapObject;

            int propertyCount = ps.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = ps.getPropertyInfo(i);
                Object property = propertyInfo.getValue();
                // Children are matched by exact element name; unknown names are ignored, and a
                // repeated name overwrites the earlier value.
                if (propertyInfo.name.equals("Color")) {
                	Color = (OnvifColorOptions) parentEvnv.get(property, OnvifColorOptions.class);
                } else if (propertyInfo.name.equals("Transparent")) {
                	Transparent = (OnvifIntRange) parentEvnv.get(property, OnvifIntRange.class);
                } else if (propertyInfo.name.equals("Extension")) {
                	Extension = (OnvifOSDColorOptionsExtension) parentEvnv.get(property, OnvifOSDColorOptionsExtension.class);
                }

            }
        }
    }

	@Override
	public Object getProperty(int index) {
		 // Index 0 is Color, 1 Transparent and 2 Extension, the same order getPropertyInfo names;
		 // an unset field yields SoapPrimitive.NullSkip, the ksoap2 marker for omitting an
		 // element, and any other index returns null.
		 switch (index) {
	        case 0:
	            return this.Color != null ? this.Color : SoapPrimitive.NullSkip;
	        case 1:
	            return this.Transparent != null ? this.Transparent : SoapPrimitive.NullSkip;
	        case 2:
	            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip ;
	        default:
	            return null;
	    }
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifColorOptions.class;
			info.name = "Color";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index == 1) {
			info.type = OnvifIntRange.class;
			info.name = "Transparent";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index == 2) {
			info.type = OnvifOSDColorOptionsExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }

	}

	@Override
	public void setProperty(int index, Object arg1) {}



}
