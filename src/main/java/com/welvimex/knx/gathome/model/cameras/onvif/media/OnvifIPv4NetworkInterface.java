/*
 * Holds an ONVIF IPv4 network interface setting, an enabled flag plus a nested IPv4 configuration,
 * and converts it between ksoap2 SOAP structures and fields. The constructor walks the SoapObject
 * children by name and hands the nested Config value to the envelope's get method along with its
 * target class. For serialization, index 0 is Enabled and index 1 is Config in both getProperty
 * and getPropertyInfo.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPv4NetworkInterface extends AttributeContainer implements
		Serializable, KvmSerializable {
	
	/**
	 * Stays false when the response lacks an Enabled element or its value is null.
	 */
	public Boolean Enabled = false;
	public OnvifIPv4Configuration Config;

	public OnvifIPv4NetworkInterface() {
	}

	public OnvifIPv4NetworkInterface(Object paramObject,
			OnvifExtendedSoapSerializationEnvelope osse) {
		if (paramObject == null)
			return;
		// A non-AttributeContainer argument throws ClassCastException; a non-SoapObject container
		// leaves both fields at their defaults.
		AttributeContainer inObj = (AttributeContainer) paramObject;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int j = soapObject.getPropertyCount();
			for (int i = 0; i < j; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object obj = info.getValue();
				if (info.name.equals("Enabled")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							// Boolean parsing accepts "true" in any letter case and gives false
							// for any other text, so "1" becomes false.
							this.Enabled = new Boolean(primitive.toString());
						}
					} else if (obj != null && obj instanceof Boolean) {
						this.Enabled = (Boolean) obj;
					}
				} else if (info.name.equals("Config")) {
					// Unlike Enabled, obj is passed on here without a null check.
					this.Config = (OnvifIPv4Configuration) osse.get(obj, OnvifIPv4Configuration.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int paramInt) {
		Object result = null;
		switch (paramInt) {
		case 0:
			// Config is returned as it is, so a null Config yields null here rather than a skip
			// marker.
			result = this.Enabled;
			break;
		case 1:
			result = this.Config;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int paramInt,
			@SuppressWarnings("rawtypes") Hashtable paramHashtable,
			PropertyInfo paramPropertyInfo) {
		if (paramInt == 0) {
			paramPropertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			paramPropertyInfo.name = "Enabled";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (paramInt == 1) {
			paramPropertyInfo.type = OnvifIPv4Configuration.class;
			paramPropertyInfo.name = "Config";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
}
