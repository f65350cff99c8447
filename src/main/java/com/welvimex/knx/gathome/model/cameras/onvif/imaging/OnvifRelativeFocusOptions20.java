package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Settings for controlling focus with the move command. The options are
 * provided in case the device has no end stops and may not accept a relative
 * move with a distance that would make it move beyond the end stop.
 *
 */
public class OnvifRelativeFocusOptions20 extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * The <code>Distance</code> field contains the min/max range for the
     * distance.
     */
    public OnvifFloatRange Distance;
    
    
    /**
     * The <code>Speed</code> field contains the min/max range for the speed.
     */
    public OnvifFloatRange Speed;
    
    
    /* default constructor */
    public OnvifRelativeFocusOptions20() {
		super();
	}
    
    
	/**
	 * Both ranges stay null when the source is null or lacks the element.
	 */
	public OnvifRelativeFocusOptions20(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                	// Conversion of the nested range is delegated to the envelope for
                	// OnvifFloatRange.
                	Distance = (OnvifFloatRange)envelope.get(mValue, OnvifFloatRange.class);
                } else if (_PropertyInfo.name.equals("Speed")) {
                	Speed = (OnvifFloatRange)envelope.get(mValue, OnvifFloatRange.class);
                }
            }
        }
    }
	
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // A null Distance is returned as null rather than NullSkip, unlike Speed.
            return Distance;
        }
        if (index == 1) {
            Object res = Speed;
            // Speed is optional and omitted from output when absent.
            return res == null ? SoapPrimitive.NullSkip : res;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable pTable, PropertyInfo info) {
        if (index == 0) {
            // Both entries declare OnvifFloatRange so the serializer writes them as nested
            // structures.
            info.type = OnvifFloatRange.class;
            info.name = "Distance";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = OnvifFloatRange.class;
            info.name = "Speed";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
