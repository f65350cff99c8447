/*
 * Maps an ONVIF H264 configuration between a ksoap2 SOAP tree and two Java fields. The
 * two-argument constructor walks the child properties of a SoapObject and reads GovLength and
 * H264Profile, from either SoapPrimitive text or an already typed value; it ignores any other
 * child name. For output, getPropertyCount, getPropertyInfo and getProperty describe the same two
 * elements at indexes 0 and 1 in the ONVIF schema namespace, so the three must keep the same index
 * order. The defaults of 0 and Baseline stay when the input is null, is not a SoapObject or lacks
 * an element.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifH264Configuration extends AttributeContainer implements Serializable, KvmSerializable {

	public Integer GovLength;
	public OnvifEnums.H264Profile	H264Profile;
	
	public OnvifH264Configuration() {
		GovLength = 0;
		H264Profile = OnvifEnums.H264Profile.Baseline;
	}
	
	public OnvifH264Configuration(Object soap,OnvifExtendedSoapSerializationEnvelope root) {
		GovLength = 0;
		H264Profile = OnvifEnums.H264Profile.Baseline;
		
		if (soap == null) return ;
		
		SoapObject	so = null;
		// The cast throws ClassCastException for input that is not an AttributeContainer; other
		// containers such as a SoapPrimitive pass the cast but are not walked, so the defaults
		// stay.
		AttributeContainer ac = (AttributeContainer) soap;
		if (ac instanceof SoapObject) {
			so = (SoapObject) ac;
			int cnt = so.getPropertyCount();
			for(int cpt = 0 ; cpt < cnt ; cpt++){
				PropertyInfo	pi = so.getPropertyInfo(cpt);
				
				Object property = pi.getValue();
				
				if(pi.name.equals("GovLength")){
					// getClass().equals matches SoapPrimitive exactly, not its subclasses, which
					// then fall through to the Integer check.
					if (property!= null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) property;
						// Integer.parseInt throws NumberFormatException on non-numeric text, so
						// such a value aborts construction.
						if(j.toString() != null) GovLength = Integer.parseInt(j.toString());
					} else if (property != null && property instanceof Integer) {
						GovLength = (Integer) property;
					}
					continue;
				}
				
				if(pi.name.equals("H264Profile")){
					if (property!= null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) property;
						if (j.toString() != null) H264Profile = OnvifEnums.H264Profile.fromString(j.toString());
					} else if (property != null && property instanceof OnvifEnums.H264Profile) {
						H264Profile = (OnvifEnums.H264Profile) property;
					}
					continue;
				}
				
			}
		}
		
	}
	
	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
			return GovLength;
		if(arg0==1)
			return H264Profile!=null ? H264Profile.toString() : SoapPrimitive.NullSkip;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		if(arg0==0){
			// INTEGER_CLASS fits the Integer that getProperty returns for index 0.
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "GovLength";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0==1){
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "H264Profile";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty (int arg0, Object arg1) {
		
	}
	
	
}
