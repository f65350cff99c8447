/*
 * Carries a second-level extension element that keeps all its children as raw PropertyInfo entries
 * in any, in arrival order. The constructor fills any from the incoming SoapObject. The three
 * serialization methods then replay those entries by index, so the element can be sent back
 * without knowing its contents.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifNetworkInterfaceExtension2 extends AttributeContainer implements Serializable, KvmSerializable  {
	public ArrayList<PropertyInfo> any;
	
	public OnvifNetworkInterfaceExtension2() {
        any = new ArrayList<PropertyInfo>();
	}
	
	public OnvifNetworkInterfaceExtension2(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        any = new ArrayList<PropertyInfo>();
		// Null input leaves any empty, so getPropertyCount reports 0.
		if (obj == null) return;
        AttributeContainer soapObject = (AttributeContainer)obj;
        
        if (soapObject instanceof SoapObject) {       	
        	SoapObject mSoapObject = (SoapObject)soapObject;        	       	
        	int mPropertyCount = mSoapObject.getPropertyCount();
        	for (int i0 = 0; i0 < mPropertyCount; i0++)
            {
                PropertyInfo mPropertyInfo = mSoapObject.getPropertyInfo(i0);
                Object obj2 = mPropertyInfo.getValue();
                
                // Every child is kept whatever its name, including duplicates.
                any.add(mPropertyInfo);
            }
        }				
	}
	
	@Override
    public Object getProperty(int index)
    {
        Object result = null;

        if (index >= 0 + 0 && index < any.size() + 0) {
        	result = any.get(index + 0).getValue();
        }
        
        return result;
    }
	
	@Override
    public int getPropertyCount()
    {
		int mPropertyCount = 0;
        	mPropertyCount += any.size();        
		return mPropertyCount;	
		
    }
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {		
		// An out-of-range index leaves info as the caller passed it, and getProperty returns null
		// for the same indices.
		if (index >= 0 + 0 && index < any.size() + 0) {
            PropertyInfo prop = any.get(index + 0);
            info.type = prop.type;
            info.name = prop.name;
            info.namespace = prop.namespace;
		}                       
    }

	@Override
    public void setProperty(int arg0, Object arg1)
    {
        //NOP
    }	
}
