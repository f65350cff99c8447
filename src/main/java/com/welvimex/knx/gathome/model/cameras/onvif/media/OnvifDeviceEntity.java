/*
 * Models an entity identified only by a token attribute and has no child elements of its own. The
 * parsing constructor reads just the token attribute. When written, the object reports zero
 * properties and one attribute, so it serialises as an empty element carrying token.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDeviceEntity extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String token;

	public OnvifDeviceEntity(){
	}

	public OnvifDeviceEntity(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		if (_o == null) { return; } 
		// A non-AttributeContainer source throws a ClassCastException here; a null source returns
		// earlier and leaves token null.
		AttributeContainer inObj=(AttributeContainer) _o;



		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int j=0,size=soapObject.getPropertyCount();
			for (j=0;j<size;j++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(j);
				Object obj = info.getValue(); 
			}
		}
		// Only the token attribute is read; no other attribute or child element is stored.
		if (inObj.hasAttribute("token")){
			Object obj = inObj.getAttribute("token");
			if (obj!=null) { this.token = obj.toString();}
		}
	}

	@Override
	public Object getProperty(int index) {
		{return null;}
	}

	@Override
	public int getPropertyCount() {
		// Zero properties means getProperty and getPropertyInfo are never asked for an index
		// during writing.
		return 0;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	@Override
	public int getAttributeCount() {
		// This must match the single index branch in getAttributeInfo.
		return 1;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo ai) {
		if (index==0){
			ai.name = "token";
			ai.namespace="";
			// A null token leaves the attribute entry with a name and an empty namespace but no
			// value.
			if (this.token!=null){
				ai.setValue(this.token);
			}
		}
	}

	@Override
	public void getAttribute(int index, AttributeInfo ai) {
	}

	@Override
	public void setAttribute(AttributeInfo ai) {
	}

}
