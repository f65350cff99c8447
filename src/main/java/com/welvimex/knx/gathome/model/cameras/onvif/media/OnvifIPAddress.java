/*
 * Holds an ONVIF schema IP address, made of its kind plus an IPv4 or IPv6 string, and maps it to
 * and from ksoap2 SOAP structures. The two-argument constructor reads a parsed SoapObject response
 * by child element name. getPropertyCount, getPropertyInfo and getProperty expose the same three
 * fields by index for serialization. Those three methods must keep the same index order: 0 is
 * Type, 1 is IPv4Address, 2 is IPv6Address.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPAddress extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Defaults to IPv4, which stays in place when the response has no Type element or its value is
	 * null.
	 */
	public OnvifEnums.IPType Type = OnvifEnums.IPType.IPv4;
	public String IPv4Address;
	public String IPv6Address;

	public OnvifIPAddress() {
	}

	public OnvifIPAddress(Object paramObject,
			OnvifExtendedSoapSerializationEnvelope osse) {
		if (paramObject == null)
			return;
		// Throws ClassCastException if the argument is not an AttributeContainer; a container that
		// is not a SoapObject leaves every field at its default.
		AttributeContainer inObj = (AttributeContainer) paramObject;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int j = soapObject.getPropertyCount();
			for (int i = 0; i < j; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				Object obj = info.getValue();
				// Children are matched by exact name and unknown names are skipped; if a name
				// repeats, the last non-null value wins.
				if (info.name.equals("Type")) {
					// The exact class check means a SoapPrimitive subclass falls through to the
					// instanceof branch instead.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.Type = OnvifEnums.IPType.fromString(primitive.toString());
						}
					} else if (obj != null && obj instanceof OnvifEnums.IPType) {
						this.Type = (OnvifEnums.IPType) obj;
					}
				} else if (info.name.equals("IPv4Address")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.IPv4Address = primitive.toString();
						}
					} else if (obj != null) {
						this.IPv4Address = obj.toString();
					}
				} else if (info.name.equals("IPv6Address")) {
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive = (SoapPrimitive) obj;
						if (primitive.toString() != null) {
							this.IPv6Address = primitive.toString();
						}
					} else if (obj != null) {
						this.IPv6Address = obj.toString();
					}
				}
			}
		}
	}

	@Override
	public Object getProperty(int paramInt) {
		Object result = null;
		switch (paramInt) {
		case 0:
			// A null field becomes SoapPrimitive.NullSkip, the ksoap2 marker for leaving an
			// element out, so no empty element is written; any index other than 0 to 2 returns
			// null.
			result = this.Type != null ? this.Type.toString() : SoapPrimitive.NullSkip;
			break;
		case 1:
			result = this.IPv4Address != null ? this.IPv4Address : SoapPrimitive.NullSkip;
			break;
		case 2:
			result = this.IPv6Address != null ? this.IPv6Address : SoapPrimitive.NullSkip;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int paramInt,
			@SuppressWarnings("rawtypes") Hashtable paramHashtable,
			PropertyInfo paramPropertyInfo) {
		// Separate checks rather than else-if, so an index outside 0 to 2 leaves paramPropertyInfo
		// untouched.
		if (paramInt == 0) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Type";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (paramInt == 1) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "IPv4Address";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (paramInt == 2) {
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "IPv6Address";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
}
