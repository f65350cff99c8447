/*
 * Holds MPEG-4 encoder settings, a GOV length and a profile, and maps them to and from a ksoap2
 * SOAP tree. Both constructors start from the defaults 0 and SP. The parsing constructor then
 * overwrites these with any GovLength and Mpeg4Profile elements it finds. The two serialization
 * methods list the same two elements at indexes 0 and 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMpeg4Configuration extends AttributeContainer implements Serializable, KvmSerializable {
	public Integer GovLength;
	/**
	 * Read from and written as the Mpeg4Profile element, even though the field name differs.
	 */
	public OnvifEnums.Mpeg4Profile Mpeg4Profile_2;

	public OnvifMpeg4Configuration() {
		GovLength = 0;
		Mpeg4Profile_2 = OnvifEnums.Mpeg4Profile.SP;
	}

	public OnvifMpeg4Configuration(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		// Defaults are set before the null check, so even a null obj yields GovLength 0 and
		// profile SP.
		GovLength = 0;
		Mpeg4Profile_2 = OnvifEnums.Mpeg4Profile.SP;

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
				if (info.name.equals("GovLength")) {
                    if (obj2!=null && obj2.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString()!=null){
                            // Integer.parseInt takes text such as 30 as 30, and it throws
                            // NumberFormatException on text like 30.5 or on non-numeric text.
                            GovLength = Integer.parseInt(j.toString());
                        }
                    }
                    else if (obj2!=null && obj2 instanceof Integer ){
                        GovLength = (Integer)obj2;
                    }
				}
				else if (info.name.equals("Mpeg4Profile")) {
                    if (obj2!=null && obj2.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString()!=null){
                            Mpeg4Profile_2 = OnvifEnums.Mpeg4Profile.fromString(j.toString());
                        }
                    }
                    else if (obj2!=null && obj2 instanceof OnvifEnums.Mpeg4Profile ){
                        Mpeg4Profile_2 = (OnvifEnums.Mpeg4Profile)obj2;
                    }
				}
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex==0) {
			// GovLength is returned without a NullSkip check; it stays non-null unless a caller
			// assigns null.
			return GovLength;
		}
		if (propertyIndex==1) {
			// The profile is written in its string form, which matches the STRING_CLASS type
			// declared for index 1.
			return Mpeg4Profile_2!=null?Mpeg4Profile_2.toString():SoapPrimitive.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex==0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "GovLength";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex==1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mpeg4Profile";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {}
}
