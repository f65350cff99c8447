/*
 * Maps an ONVIF IPv4 network interface, an Enabled flag plus a nested OnvifIPv4Configuration,
 * between a ksoap2 SOAP tree and Java fields. The two-argument constructor reads Enabled from
 * boolean text or a Boolean, and passes the Config child to the envelope's get with the target
 * class to build the nested object. For output, indexes 0 and 1 give Enabled and Config, and
 * getPropertyInfo names the nested type so that it can be serialized. Enabled defaults to false,
 * and Config stays null when it is absent.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPv4NetworkInterface extends AttributeContainer implements Serializable, KvmSerializable {

	/*
<xs:complexType name="IPv4NetworkInterface">
    <xs:sequence>
        <xs:element name="Enabled" type="xs:boolean"/>
        <xs:element name="Config" type="tt:IPv4Configuration"/>
    </xs:sequence>
</xs:complexType>
 	 */
	public Boolean Enabled;
	public OnvifIPv4Configuration Config;
	
	public OnvifIPv4NetworkInterface(){
		Enabled = false;
	}
	
	public OnvifIPv4NetworkInterface(Object soap,OnvifExtendedSoapSerializationEnvelope root){
		Enabled= false;
		if(soap == null)
			return;
		SoapObject so = null;
		AttributeContainer ac = (AttributeContainer) soap;
		// The labelled block returns early for non-SoapObject input; otherwise it leaves so set
		// for the loop below.
		in:{
			if(ac instanceof SoapObject){
				so = (SoapObject)ac;
				break in;
			}
			return;
		}
		
		int cnt = so.getPropertyCount();
		for(int cpt=0;cpt<cnt;cpt++){
			PropertyInfo pi = so.getPropertyInfo(cpt);
			
			Object property = pi.getValue();
			if(pi.name.equals("Enabled")){
				if(property!=null && property.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j=(SoapPrimitive)property;
					// new Boolean(String) gives true only for the text true in any letter case;
					// any other text gives false.
					if(j.toString()!=null) Enabled = new Boolean(j.toString());
				} else if(property!=null && property instanceof Boolean){
					Enabled = (Boolean)property;
				}
				continue;
			}
			if(pi.name.equals("Config")){
				// root is dereferenced only here, so it is needed only when the input holds a
				// Config element.
				Config = (OnvifIPv4Configuration) root.get(property, OnvifIPv4Configuration.class);
				continue;
			}
		}
	}
	
	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
			return Enabled;
		// Config is returned as it is, even when null, with no NullSkip put in its place.
		if(arg0==1)
			return Config;		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		if(arg0==0){
			pi.type = PropertyInfo.BOOLEAN_CLASS;
			pi.name = "Enabled";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0==1){
			// The class itself is given as the type, so the envelope can handle Config as an
			// OnvifIPv4Configuration.
			pi.type = OnvifIPv4Configuration.class;
			pi.name = "Config";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty (int arg0, Object arg1) {
		
	}

}
