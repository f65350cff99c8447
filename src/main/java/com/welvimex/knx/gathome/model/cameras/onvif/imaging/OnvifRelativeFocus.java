/*
 * Maps a relative focus move between a SOAP response tree and ksoap2's indexed property view. The
 * parsing constructor walks the children of a SoapObject and fills Distance and Speed by exact,
 * case-sensitive name. The KvmSerializable methods then expose the same two values at fixed
 * indexes 0 and 1, and getPropertyInfo names and types each index to match getProperty. Distance
 * starts at 0 and is always returned as a value, while Speed stays null unless a Speed child is
 * present and is otherwise skipped.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRelativeFocus extends AttributeContainer implements Serializable, KvmSerializable {

	/**		
	 * Distance
	 */
	public Float Distance = 0f;
	
	/**
	 * Speed
	 */
	public Float Speed;
	
	
	public OnvifRelativeFocus() {
		super();
	}
	
	/**
	 * Null returns at once and leaves the defaults. Any other argument must be an
	 * AttributeContainer or the cast throws ClassCastException, and only a SoapObject has its
	 * children read.
	 */
	public OnvifRelativeFocus(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (pPropertyInfo == null) {
            return;
        }
        AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;
        if (mPropertyInfo instanceof SoapObject) {
            SoapObject mSoapObject = (SoapObject) pPropertyInfo;
            for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i += 1) {
                PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
                Object mValue = _PropertyInfo.getValue();
                if (_PropertyInfo.name.equals("Distance")) {
                    // The class must match exactly: a SoapPrimitive has its text parsed, so "0.25"
                    // gives 0.25f, and text that is not a number makes Float.valueOf throw
                    // NumberFormatException. An already typed Float is taken as it is, and any
                    // other value leaves the field unchanged.
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	Distance = Float.valueOf(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof Float) {
                        Distance = (Float) mValue;
                    }
                } else if (_PropertyInfo.name.equals("Speed")) {
                    // Speed is parsed the same way as Distance, and children with any other name
                    // are ignored.
                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                        	Speed = Float.valueOf(mPrimitive.toString());
                        }
                    } else if (mValue != null && mValue instanceof Float) {
                    	Speed = (Float) mValue;
                    }
                }
            }
        }
    }
	
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return Distance;
		}
		if (index == 1) {
            Object res = Speed;
            // A missing Speed yields ksoap2's NullSkip marker rather than null, so the optional
            // element is left out instead of being written empty.
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        // Indexes beyond the two reported by getPropertyCount return null.
        return null;
    }
	
	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo info) {
		if (index == 0) {
            info.type = Float.class;
            info.name = "Distance";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "Speed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
