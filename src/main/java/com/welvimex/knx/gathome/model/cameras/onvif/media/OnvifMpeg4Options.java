/*
 * Holds the MPEG-4 encoder options a device advertises: three integer ranges, the available
 * resolutions and the supported profiles. The parsing constructor walks the SoapObject's children
 * once and dispatches on element name, handing nested types to the envelope's get with a target
 * class. The KvmSerializable methods flatten the same data into one index space: 0 to 2 for the
 * ranges, then one slot per resolution, then one per profile. Both lists start empty, so the index
 * arithmetic also works on a freshly built instance.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifMpeg4Options extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<OnvifVideoResolution> ResolutionsAvailable = new ArrayList<OnvifVideoResolution>();
	public OnvifIntRange GovLengthRange;
	public OnvifIntRange FrameRateRange;
	public OnvifIntRange EncodingIntervalRange;
	public ArrayList<OnvifEnums.Mpeg4Profile> Mpeg4ProfilesSupported = new ArrayList<OnvifEnums.Mpeg4Profile>();

	public OnvifMpeg4Options() {}

	/**
	 * Repeated ResolutionsAvailable and Mpeg4ProfilesSupported elements are appended in document
	 * order, so list order mirrors the response. A repeated range element keeps only its last
	 * value.
	 */
	public OnvifMpeg4Options(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if ( obj == null ) {
			return;
		}

		AttributeContainer inObj = (AttributeContainer) obj;
		if(inObj instanceof SoapObject)  {
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0; i0< size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object obj2 = info.getValue();
				if (info.name.equals("ResolutionsAvailable")) {
					if (this.ResolutionsAvailable==null) this.ResolutionsAvailable = new ArrayList<OnvifVideoResolution>();
					this.ResolutionsAvailable.add((OnvifVideoResolution)envelope.get(obj2, OnvifVideoResolution.class));
				}
				else if (info.name.equals("GovLengthRange")) {
					this.GovLengthRange = (OnvifIntRange)envelope.get(obj2, OnvifIntRange.class);
				}
				else if (info.name.equals("FrameRateRange")) {
					this.FrameRateRange = (OnvifIntRange)envelope.get(obj2, OnvifIntRange.class);
				}
				else if (info.name.equals("EncodingIntervalRange")) {
					this.EncodingIntervalRange = (OnvifIntRange)envelope.get(obj2, OnvifIntRange.class);
				}
				else if (info.name.equals("Mpeg4ProfilesSupported")) {
					if (this.Mpeg4ProfilesSupported==null) this.Mpeg4ProfilesSupported = new ArrayList<OnvifEnums.Mpeg4Profile>();
					this.Mpeg4ProfilesSupported.add(OnvifEnums.Mpeg4Profile.fromString(obj2.toString()));
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex==0) {
			return GovLengthRange;
		}
		if (propertyIndex==1) {
			return FrameRateRange;
		}
		if (propertyIndex==2) {
			return EncodingIntervalRange;
		}
		// Example: with 2 resolutions and 1 profile the count is 6. Indices 3 and 4 return
		// resolutions 0 and 1, index 5 returns profile 5-(2+3)=0, and 6 falls through to null.
		if (propertyIndex>=3 && propertyIndex<(ResolutionsAvailable.size()+3)) {
			return this.ResolutionsAvailable.get(propertyIndex-3);
		}
		if (propertyIndex>=(ResolutionsAvailable.size()+3) && propertyIndex<(ResolutionsAvailable.size()+3+this.Mpeg4ProfilesSupported.size())) {
			return this.Mpeg4ProfilesSupported.get(propertyIndex-(ResolutionsAvailable.size()+3));
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the index ranges used in getProperty and getPropertyInfo, since the
		// serializer asks for every index below this count.
		return 3+ResolutionsAvailable.size()+this.Mpeg4ProfilesSupported.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex==0) {
			info.type = OnvifIntRange.class;
			info.name = "GovLengthRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex==1) {
			info.type = OnvifIntRange.class;
			info.name = "FrameRateRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex==2) {
			info.type = OnvifIntRange.class;
			info.name = "EncodingIntervalRange";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Every resolution slot reports the same element name, so each list item is written as a
		// repeated ResolutionsAvailable element.
		if (propertyIndex>=3 && propertyIndex<(ResolutionsAvailable.size()+3)) {
			info.type = OnvifVideoResolution.class;
			info.name = "ResolutionsAvailable";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex>=(ResolutionsAvailable.size()+3) && propertyIndex<(ResolutionsAvailable.size()+3+this.Mpeg4ProfilesSupported.size())) {
			// Profiles are described with the string type, while getProperty returns the enum
			// value itself.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mpeg4ProfilesSupported";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}
}
