/*
 * Maps the ONVIF OSD image configuration, an image path plus an optional extension, to and from
 * ksoap2 objects. The parsing constructor reads the two children by name. The KvmSerializable
 * methods expose ImgPath at index 0 and Extension at index 1 for the serializer, with getProperty
 * and getPropertyInfo kept in that order.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifOSDImgConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

	public String ImgPath;

	public OnvifOSDImgConfigurationExtension Extension;

	public OnvifOSDImgConfiguration() {
        super();
	}

	public OnvifOSDImgConfiguration(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope parentEvnv) {
        // A null input leaves both fields null, as does an AttributeContainer that is not a
        // SoapObject; any other type throws ClassCastException on the cast below.
        if (paramSoapObject == null) {
            return;
        }
        AttributeContainer soapObject = (AttributeContainer) paramSoapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject ps = (SoapObject) soapObject;

            int propertyCount = ps.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = ps.getPropertyInfo(i);
                Object property = propertyInfo.getValue();
                if (propertyInfo.name.equals("ImgPath")) {
                    // The path is taken from the text of a SoapPrimitive, or from toString of any
                    // other non-null value, so a null value leaves ImgPath unchanged.
                    if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) property;
                        if (j.toString() != null) {
                            this.ImgPath = j.toString();
                        }
                    } else if (property != null) {
                        this.ImgPath = property.toString();
                    }
                } else if (propertyInfo.name.equals("Extension")) {
                	// Extension is built through the envelope's get method with its target class;
                	// other element names are ignored.
                	Extension = (OnvifOSDImgConfigurationExtension) parentEvnv.get(property, OnvifOSDImgConfigurationExtension.class);
                }

            }
        }
    }

	@Override
	public Object getProperty(int index) {
		 switch (index) {
		 	case 0:
	            // ImgPath is returned as it stands, so an unset path comes back as null; an unset
	            // Extension gives NullSkip and indices past 1 give null.
	            return this.ImgPath;
	        case 1:
	            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
	        default:
	            return null;
	    }
	}

	@Override
	public int getPropertyCount() {
        return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable paramhashtable, PropertyInfo info) {
		 if (index == 0) {
	            // ImgPath is declared as a string, matching the value getProperty returns at index
	            // 0.
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "ImgPath";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }

	        if (index == 1) {
	            info.type = OnvifOSDImgConfigurationExtension.class;
	            info.name = "Extension";
	            info.namespace = "http://www.onvif.org/ver10/schema";
	        }
	}

	@Override
	public void setProperty(int index, Object paramObject) {}


}
