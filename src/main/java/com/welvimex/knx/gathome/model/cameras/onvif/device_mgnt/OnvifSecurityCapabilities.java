/*
 * Reads eight Boolean security flags, an optional Extension and any unrecognised children from a
 * SOAP element, and writes them back through the ksoap2 property interface. The constructor scans
 * the children once and fills the matching field. Every child with an unknown name is kept in any.
 * Serialization uses a fixed layout: the flags at indexes 0 to 7 in declaration order, Extension
 * at 8 and the kept children from 9 on. The constructor, getProperty and getPropertyInfo must
 * therefore stay in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSecurityCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * Each flag starts as false, so a flag element that is absent from the input reads as false.
	 */
	public Boolean									TLS1_x002E_1 = false;
	public Boolean									TLS1_x002E_2 = false;
	public Boolean									OnboardKeyGeneration = false;
	public Boolean									AccessPolicyConfig = false;
	/**
	 * This field name differs from the element name it is read from and written as. That name is
	 * built by char-code concatenation in both the constructor and getPropertyInfo, so the two
	 * places must change together.
	 */
	public Boolean									X_x002E_509Token = false;
	public Boolean									SAMLToken = false;
	public Boolean									KerberosToken = false;
	public Boolean									RELToken = false;
	public OnvifSecurityCapabilitiesExtension		Extension;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifSecurityCapabilities(){
		super();
	}
	public OnvifSecurityCapabilities(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		super();
		if (soapObject == null)
			return;
		// A non-null argument must be an AttributeContainer or this cast throws; containers other
		// than SoapObject leave all defaults in place.
		AttributeContainer obj =  (AttributeContainer)soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soap =  (SoapObject)obj;
			int propCount = soap.getPropertyCount();
			for (int i=0;i<propCount;i++){
				PropertyInfo pi = soap.getPropertyInfo(i);
				Object	property = pi.getValue();
				
				// This concatenated name must equal the one produced at index 0 in
				// getPropertyInfo, or the flag would be read into any instead of this field.
				if (pi.name.equals("TLS1" + (char)0x002E + "1")) {
					if (property!= null)
					{
						// The same conversion applies to all eight flags: an exact SoapPrimitive
						// is parsed from its text, a Boolean is taken as is, any other value type
						// is ignored, and a null value leaves the field unchanged.
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								// new Boolean(String) yields true only for "true" in any letter
								// case, e.g. "True" gives true while "false" or "yes" give false.
								TLS1_x002E_1 = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							TLS1_x002E_1 = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("TLS1" + (char)0x002E + "2")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								TLS1_x002E_2 = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							TLS1_x002E_2 = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("OnboardKeyGeneration")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								OnboardKeyGeneration = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							OnboardKeyGeneration = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("AccessPolicyConfig")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								AccessPolicyConfig = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							AccessPolicyConfig = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("X" + (char)0x002E + "509Token")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								X_x002E_509Token = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							X_x002E_509Token = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("SAMLToken")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								SAMLToken = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							SAMLToken = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("KerberosToken")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								KerberosToken = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							KerberosToken = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("RELToken")) {
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								RELToken = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							RELToken = (Boolean)property;
						}
					}
				}
				else  if (pi.name.equals("Extension")) {
					// Unlike the flags, the Extension child is converted by the envelope rather
					// than parsed inline; a second Extension child replaces the first.
					Extension = (OnvifSecurityCapabilitiesExtension)OnvifExtendedSoapSerializationEnvelope.get(property, OnvifSecurityCapabilitiesExtension.class);
				}
				else {
					// unknown elements are kept as they are
					any.add(pi);
				}
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		// Indexes 0 to 7 follow the field declaration order, which must match the order of the
		// cases in getPropertyInfo.
		if (index == 0)
			return TLS1_x002E_1 ;
		else if (index == 1)
			return TLS1_x002E_2 ;
		else if (index == 2)
			return OnboardKeyGeneration ;
		else if (index == 3)
			return AccessPolicyConfig ;
		else if (index == 4)
			return X_x002E_509Token ;
		else if (index == 5)
			return SAMLToken ;
		else if (index == 6)
			return KerberosToken ;
		else if (index == 7)
			return RELToken ;
		else if (index == 8)
			return Extension != null ? Extension : SoapPrimitive.NullSkip ;
		else if (index >= 9 && index < any.size()+9) 
			return any.get(index-9).getValue();
		return null ;
	}
	@Override
	public int getPropertyCount() {
		// The nine fixed slots are always counted, even when Extension is null.
		return 9 + any.size() ;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "TLS1" + (char)0x002E + "1";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 1){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "TLS1" + (char)0x002E + "2";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "OnboardKeyGeneration";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "AccessPolicyConfig";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 4){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "X" + (char)0x002E + "509Token";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 5){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "SAMLToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 6){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "KerberosToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 7){
			info.type = PropertyInfo.BOOLEAN_CLASS ;
			info.name = "RELToken";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 8){
			// This slot is typed with the extension class, unlike the Boolean slots before it.
			info.type = OnvifSecurityCapabilitiesExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// For an index outside every range, info is left unchanged.
		if (index >= 9 && index < any.size()+9){
			PropertyInfo nfo = any.get(index-9);
			info.type = nfo.type;
			info.name = nfo.name;
			info.namespace = nfo.namespace;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
	}

}
