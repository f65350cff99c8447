/*
 * Keeps every child of an extension element as a raw PropertyInfo and hands them back to ksoap2
 * unchanged. The constructor appends each child in document order. The indexed methods address
 * that list directly, so index n maps to the nth stored child and getPropertyCount is the list
 * size.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifToneCompensationExtension extends AttributeContainer implements Serializable, KvmSerializable {

	/* any array */
	public ArrayList<PropertyInfo>		any							= new ArrayList<PropertyInfo>();
	
	public OnvifToneCompensationExtension() {
		super();
	}
	
	/**
	 * Null, or a container that is not a SoapObject, leaves the list empty, so getPropertyCount
	 * returns 0. An argument that is not an AttributeContainer throws ClassCastException on the
	 * cast.
	 */
	public OnvifToneCompensationExtension(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (pPropertyInfo == null) {
            return;
        }
        AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;
        if (mPropertyInfo instanceof SoapObject) {
            SoapObject mSoapObject = (SoapObject) pPropertyInfo;
            for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i += 1) {
                PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
                _PropertyInfo.getValue();
                any.add(_PropertyInfo);
            }
        }		
	}
	
	@Override
	public Object getProperty(int property) {
		// Out-of-range indexes return null rather than throwing; for example, index 2 returns null
		// when two children were stored.
		if (property >= 0 && property < any.size() + 0) {
			return any.get(property + 0).getValue();
		} 
		return null;
	}
	@Override
	public int getPropertyCount() { 
		return 0 + any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo info) {
		// An out-of-range index leaves info untouched.
		if (index >= 0 && index < any.size() + 0) {
			PropertyInfo _PropertyInfo = any.get(index + 0);
			info.type = _PropertyInfo.type;
            info.name = _PropertyInfo.name;
            info.namespace = _PropertyInfo.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
