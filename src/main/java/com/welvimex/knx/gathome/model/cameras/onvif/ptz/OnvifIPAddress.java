/*
 * Maps an ONVIF IP address, with its type and its IPv4 and IPv6 text forms, between a ksoap2 SOAP
 * tree and Java fields. The two-argument constructor reads Type, IPv4Address and IPv6Address from
 * the children of a SoapObject and leaves any other child unread. For output, getPropertyCount,
 * getPropertyInfo and getProperty describe three string elements at indexes 0 to 2 in the ONVIF
 * schema namespace, so the three methods must stay in step. Type defaults to IPv4, while both
 * addresses stay null unless they are present in the input.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPAddress extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifEnums.IPType Type;
	public String IPv4Address;
	public String IPv6Address;
	
	public OnvifIPAddress(){
		Type = OnvifEnums.IPType.IPv4;
	}
	
	public OnvifIPAddress(Object soap,OnvifExtendedSoapSerializationEnvelope root){
		Type = OnvifEnums.IPType.IPv4;
		
		if(soap == null)
			return;
		SoapObject so = null;
		// Input that is not an AttributeContainer throws ClassCastException here; other
		// non-SoapObject containers leave only the IPv4 default set.
		AttributeContainer ac = (AttributeContainer) soap;
		if (ac instanceof SoapObject) {
			so = (SoapObject)ac;
	
			int cnt = so.getPropertyCount();
			for(int cpt = 0 ; cpt < cnt ; cpt++){
				PropertyInfo	pi = so.getPropertyInfo(cpt);
				
				Object property = pi.getValue();
				
				if(pi.name.equals("Type")){
					if(property!=null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) property;
						// The enum comes from OnvifEnums.IPType.fromString, so the value it yields
						// for unknown text is up to that method.
						if(j.toString()!=null) Type = OnvifEnums.IPType.fromString(j.toString());
					} else if(property!=null && property instanceof OnvifEnums.IPType){
						Type = (OnvifEnums.IPType) property;
					}
					continue;
				}
				
				if(pi.name.equals("IPv4Address")){
					if(property!=null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) property;
						if(j.toString()!=null) IPv4Address = j.toString();
					} else if(property!=null){
						IPv4Address = property.toString();
					}
					continue;
				}
				
				// When an element repeats, a later occurrence overwrites the earlier one, since
				// every match just assigns the field.
				if(pi.name.equals("IPv6Address")){
					if(property!=null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) property;
						if(j.toString()!=null) IPv6Address = j.toString();
					} else if(property!=null){
						IPv6Address = property.toString();
					}
					continue;
				}
				
			}			
		}
	}
	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
			return Type!=null ? Type.toString() : SoapPrimitive.NullSkip;
		if(arg0==1)
			return IPv4Address==null ? SoapPrimitive.NullSkip : IPv4Address;
		if(arg0==2)
			return IPv6Address==null ? SoapPrimitive.NullSkip : IPv6Address;
		// Indexes outside 0 to 2 give null; getPropertyCount keeps callers within that range.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		// All three elements are typed as strings, which fits getProperty returning enum text and
		// address strings.
		if(arg0==0){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "Type";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0==1){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "IPv4Address";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0==2){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "IPv6Address";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	@Override
	public void setProperty (int arg0, Object arg1) {
	}

}
