/*
 * Holds one scope as a definition kind plus an item string, read from a SOAP element and written
 * back as ScopeDef then ScopeItem. The constructor reads only those two child names. Children with
 * any other name are dropped, because there is no catch-all list. ScopeDef starts as Fixed, so an
 * element without a ScopeDef child keeps that value.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifScope extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifEnums.ScopeDefinition			ScopeDef = OnvifEnums.ScopeDefinition.Fixed;
	public String							ScopeItem;
	//
	// constructors
	//
	public OnvifScope() {
		super();
	}
	public OnvifScope(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		super();
		if (soapObject == null)
			return;
		// A non-null argument must be an AttributeContainer or the cast throws; only a SoapObject
		// is parsed, other containers leave the defaults.
		AttributeContainer soap = (AttributeContainer)soapObject;
		if (soap instanceof SoapObject)
		{
			SoapObject obj = (SoapObject)soap;
			int propCount = obj.getPropertyCount();
			for (int i=0; i < propCount; i++) {
				PropertyInfo pi = obj.getPropertyInfo(i);
				Object property = pi.getValue();
				if (pi.name.equals("ScopeDef")) {
					if (property != null) {
						// Text from a primitive goes through ScopeDefinition.fromString, an
						// already typed enum is taken as is, and any other value type is ignored,
						// leaving the previous value.
						if (property.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive j =(SoapPrimitive)property;
							if (j.toString() != null){
								ScopeDef = OnvifEnums.ScopeDefinition.fromString(j.toString());
							}
						}
						else if (property instanceof OnvifEnums.ScopeDefinition){
							ScopeDef = (OnvifEnums.ScopeDefinition)property;
						}
					}
				}
				else if (pi.name.equals("ScopeItem")) {
					if (property != null) {
						// Only an exact SoapPrimitive uses this branch; any other non-null value,
						// including a subclass, is stored through its own toString.
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								ScopeItem = j.toString();
							}
						}else {
							ScopeItem = property.toString();
						}
					}
				}
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return ScopeDef != null ? ScopeDef.toString() : SoapPrimitive.NullSkip ;
		else if (index == 1) 
			return ScopeItem ;
		// Indexes other than 0 and 1 return null.
		return null ;
	}
	@Override
	public int getPropertyCount() {
		// The count is always 2, so getProperty and getPropertyInfo must keep the same two slots
		// in the same order.
		return 2 ;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS ;
			info.name = "ScopeDef";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1){
			info.type = PropertyInfo.STRING_CLASS ;
			info.name = "ScopeItem";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	@Override
	public void setProperty(int index, Object value) {
	}

}
