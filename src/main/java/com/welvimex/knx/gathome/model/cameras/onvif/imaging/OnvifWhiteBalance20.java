/*
 * Maps a white balance setting between a SOAP response tree and ksoap2's indexed property view;
 * the setting is a mode enum plus Cr and Cb gains and a nested extension. The parsing constructor
 * matches each SoapObject child by exact name, converts text to the enum or to floats, and hands
 * the extension to envelope.get. The indexed methods share the fixed order Mode, CrGain, CbGain,
 * Extension at indexes 0 to 3. Mode goes out as text, and index 0 is declared as a String, so the
 * value and its declared type agree.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWhiteBalance20 extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * White Balance Mode
	 */
	public OnvifEnums.WhiteBalanceMode Mode = OnvifEnums.WhiteBalanceMode.AUTO;
	
	/**
	 * White Balance Cr Gain
	 */
	public Float CrGain;	
	
	/**
	 * White Balance Cb Gain
	 */	
	public Float CbGain;
	
	/**
	 * White Balance extension
	 */
	public OnvifWhiteBalance20Extension Extension;
	
	public OnvifWhiteBalance20()	{
		super();
	}
	
	/**
	 * Null returns at once, leaving Mode at AUTO and the gains and extension null. A value that is
	 * not an AttributeContainer throws ClassCastException, and only a SoapObject has its children
	 * read.
	 */
	public OnvifWhiteBalance20(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                	// Mode text is converted by OnvifEnums.WhiteBalanceMode.fromString. A value
                	// that is already the enum is taken directly, and anything else keeps the
                	// current mode, AUTO unless an earlier Mode child set it.
                	if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	Mode = OnvifEnums.WhiteBalanceMode.fromString(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof OnvifEnums.WhiteBalanceMode) {
                        Mode = (OnvifEnums.WhiteBalanceMode) mValue;
                    }
                } else if (_PropertyInfo.name.equals("CrGain")) {
                    // The gains parse text such as "0.8" to 0.8f, and text that is not a number
                    // makes Float.valueOf throw NumberFormatException. A child whose name matches
                    // none of the four fields is ignored.
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	CrGain = Float.valueOf(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof Float) {
                    	CrGain = (Float) mValue;
                    }
                } else if (_PropertyInfo.name.equals("CbGain")) {
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	CbGain = Float.valueOf(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof Float) {
                    	CbGain = (Float) mValue;
                    }
                } else if (_PropertyInfo.name.equals("Extension")) {
                	// The envelope parses the extension, with OnvifWhiteBalance20Extension as the
                	// target class.
                	Extension = (OnvifWhiteBalance20Extension)envelope.get(mValue, OnvifWhiteBalance20Extension.class);
                }
            }
        }		
	}
	
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
            Object res = Mode;
            // The enum is sent as its toString() text, which matches the STRING_CLASS declared for
            // index 0, and a null Mode gives NullSkip.
            return res != null ? Mode.toString() : SoapPrimitive.NullSkip;
        }
		if (index == 1) {
            Object res = CrGain;
            // Missing gains or a missing extension return NullSkip, so those optional elements are
            // omitted.
            return res == null ? SoapPrimitive.NullSkip : res;
        }
		if (index == 2) {
            Object res = CbGain;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
		if (index == 3) {
            Object res = Extension;
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        // Any index outside 0 to 3 yields null.
        return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo info) {
		// The name and type for each index here must match the value getProperty returns at that
		// index, or the written element will not match its declared type.
		if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
		if (index == 1) {
            info.type = Float.class;
            info.name = "CrGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
		if (index == 2) {
            info.type = Float.class;
            info.name = "CbGain";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
		if (index == 3) {
            info.type = OnvifWhiteBalance20Extension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
