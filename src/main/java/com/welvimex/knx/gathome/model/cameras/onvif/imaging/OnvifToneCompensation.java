/*
 * Maps a tone compensation setting, made of a mode string, a numeric level and a nested extension,
 * between a SOAP response tree and ksoap2's indexed property view. The parsing constructor matches
 * each child of a SoapObject by exact name. The extension is handed to envelope.get with its
 * target class, so its parsing lives in that type. getProperty and getPropertyInfo share the fixed
 * order Mode, Level, Extension at indexes 0 to 2, which must stay aligned with the count of 3 from
 * getPropertyCount.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifToneCompensation extends AttributeContainer implements Serializable, KvmSerializable {
	
	/**
	 * Tone Compensation Mode 
	 */
	public String Mode;
	
	
	/**
	 * Tone Compensation level
	 */
	public Float Level;
	
	/**
	 * Tone Compensation extension
	 */
	public OnvifToneCompensationExtension Extension;
	
	public OnvifToneCompensation()  {
		super();
	}
	
	/**
	 * Null returns with all three fields null. A non-null argument that is not an
	 * AttributeContainer throws ClassCastException on the cast, and only a SoapObject has its
	 * children read.
	 */
	public OnvifToneCompensation(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (pPropertyInfo == null) {
            return;
        }
        AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;
        if (mPropertyInfo instanceof SoapObject) {
            SoapObject mSoapObject = (SoapObject) pPropertyInfo;
            for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i += 1) {
                PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
                Object mValue = _PropertyInfo.getValue();
                if (_PropertyInfo.name.equals("Mode")) {
                    // A SoapPrimitive's text becomes the mode unchanged. A plain String is also
                    // accepted, and any other type leaves Mode as it was.
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	Mode = mPrimitive.toString();
                        }
                    } else if (mValue != null && mValue instanceof String) {
                        Mode = (String) mValue;
                    }
                } else if (_PropertyInfo.name.equals("Level")) {
                    // Level text such as "1.5" parses to 1.5f, while non-numeric text makes
                    // Float.valueOf throw NumberFormatException.
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	Level = Float.valueOf(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof Float) {
                    	Level = (Float) mValue;
                    }
                } else if (_PropertyInfo.name.equals("Extension")) {
                	// The envelope converts the nested element; it is given the raw child value
                	// and OnvifToneCompensationExtension as the target class.
                	Extension = (OnvifToneCompensationExtension)envelope.get(mValue, OnvifToneCompensationExtension.class);
                }
            }
        }
	}
	
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			// Mode is returned as it is, even when null, unlike the two later indexes, which
			// substitute NullSkip.
			return Mode;
		}
		if (index == 1) {
            // An absent Level or Extension comes back as NullSkip, so ksoap2 omits that element on
            // output.
            Object res = Level;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
		if (index == 2) {
            Object res = Extension;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        return null;
    }

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo info) {		
		if (index == 0) {
            // The types declared here must match what getProperty returns at the same index: a
            // String, a Float, then the extension object.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
		if (index == 1) {
            info.type = Float.class;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
		if (index == 2) {
            info.type = OnvifToneCompensationExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
