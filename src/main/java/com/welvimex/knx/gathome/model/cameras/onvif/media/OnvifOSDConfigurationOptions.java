/*
 * Maps the ONVIF OSD configuration options element to and from ksoap2 objects. Single-valued
 * children are read by name into fields, while every Type and PositionOption child is appended to
 * a list, so repeated elements accumulate in message order. For serialization the four single
 * fields take indices 0 to 3 and the two lists follow, Type entries first. The property count
 * therefore grows with the lists, and getProperty and getPropertyInfo must use the same offsets.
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

public class OnvifOSDConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {

//	This element contains the indicator of how many OSD elements can be configured for one VideoSource
	public OnvifMaximumNumberOfOSDs MaximumNumberOfOSDs;

//	This element contains the available OSD types.
	public ArrayList<OnvifEnums.OSDType> Type =new ArrayList<>();

//	This element contains the available OSDPosConfiguration.
	public ArrayList<String> PositionOption =new ArrayList<>();

//	This element contains the available option of OSDTextConfiguration
	public OnvifOSDTextOptions TextOption;

//	This element contains the available option of OSDImgConfiguration
	public OnvifOSDImgOptions ImageOption;

//	OSDConfigurationOptionsExtension
	public OnvifOSDConfigurationOptionsExtension Extension;

	 public OnvifOSDConfigurationOptions() {
	        super();
	 }

	public OnvifOSDConfigurationOptions(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope parentEvnv) {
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
                if (propertyInfo.name.equals("MaximumNumberOfOSDs")) {
                	MaximumNumberOfOSDs = (OnvifMaximumNumberOfOSDs) parentEvnv.get(property, OnvifMaximumNumberOfOSDs.class);
                } else if (propertyInfo.name.equals("Type")) {
                	// The null guard matters only if Type was set to null after construction; each
                	// Type child adds one entry converted from its text with OSDType.fromString,
                	// so three Type elements yield a list of three.
                	if (this.Type == null) {
                        this.Type = new ArrayList();
                    }
                    this.Type.add(OnvifEnums.OSDType.fromString(property.toString()));
                } else if (propertyInfo.name.equals("PositionOption")) {
                	if (this.PositionOption == null) {
                        this.PositionOption = new ArrayList();
                    }
                    // Position options are kept as plain strings, one per element, in the order
                    // received.
                    this.PositionOption.add(property.toString());
                } else if (propertyInfo.name.equals("TextOption")) {
                	TextOption = (OnvifOSDTextOptions) parentEvnv.get(property, OnvifOSDTextOptions.class);
                } else if (propertyInfo.name.equals("ImageOption")) {
                	ImageOption = (OnvifOSDImgOptions) parentEvnv.get(property, OnvifOSDImgOptions.class);
                } else if (propertyInfo.name.equals("Extension")) {
                	Extension = (OnvifOSDConfigurationOptionsExtension) parentEvnv.get(property, OnvifOSDConfigurationOptionsExtension.class);
                }

            }
        }
    }

	@Override
	public Object getProperty(int index) {
		// Worked example: with 2 Type entries and 3 PositionOption entries, indices 0 to 3 are the
		// single fields, 4 and 5 return Type.get(0) and Type.get(1), and 6 to 8 return
		// PositionOption.get(0) to get(2); index 9 and above return null.
		if (index == 0) {
            // MaximumNumberOfOSDs is returned as it stands, so an unset value comes back as null
            // rather than NullSkip.
            return MaximumNumberOfOSDs;
        } else if (index == 1) {
            return this.TextOption != null ? this.TextOption : SoapPrimitive.NullSkip;
        }else if (index == 2) {
            return this.ImageOption != null ? this.ImageOption : SoapPrimitive.NullSkip;
		}else if (index == 3) {
            return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;
		}else if (index >= 4 && index < this.Type.size()+4) {
            return this.Type.get(index - 4);
        } else if (index >= this.Type.size()+4 && index < this.Type.size()+4 + this.PositionOption.size()) {
            return this.PositionOption.get(index - (this.Type.size()+4));
        }
        return null;
	}

	@Override
	public int getPropertyCount() {
		// With the example above this is 4 + 2 + 3 = 9.
		return 4 + this.Type.size() + this.PositionOption.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifMaximumNumberOfOSDs.class;
			info.name = "MaximumNumberOfOSDs";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }

		if (index == 1) {
			info.type = OnvifOSDTextOptions.class;
			info.name = "TextOption";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }

		if (index == 2) {
			info.type = OnvifOSDImgOptions.class;
			info.name = "ImageOption";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }

		if (index == 3) {
			info.type = OnvifOSDConfigurationOptionsExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }
		// The two range checks share the index Type.size()+4; the PositionOption check runs
		// second, so that index ends up named PositionOption, which matches getProperty.
		if (index >= 4 && index <= this.Type.size()+4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Type";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }
		if (index >= this.Type.size()+4 && index <= this.Type.size()+4 + this.PositionOption.size()) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PositionOption";
			info.namespace= "http://www.onvif.org/ver10/schema";
        }

	}

	@Override
	public void setProperty(int index, Object arg1) {}

}
