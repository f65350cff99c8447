package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Property order on output is LinkLocal, FromDHCP, DHCP, then the Manual entries starting at
 * index 3 and then the extra entries, which differs from the schema order above.
 */
public class OnvifIPv4Configuration extends AttributeContainer implements Serializable, KvmSerializable {

	/*
<xs:complexType name="IPv4Configuration">
    <xs:sequence>
        <xs:element name="Manual" type="tt:PrefixedIPv4Address" minOccurs="0" maxOccurs="unbounded"/>
        <xs:element name="LinkLocal" type="tt:PrefixedIPv4Address" minOccurs="0"/>
        <xs:element name="FromDHCP" type="tt:PrefixedIPv4Address" minOccurs="0"/>
        <xs:element name="DHCP" type="xs:boolean"/>
        <xs:any namespace='##other' minOccurs="0"/>
    </xs:sequence>
</xs:complexType>
	 */
	public ArrayList<OnvifPrefixedIPv4Address> Manual;
	public OnvifPrefixedIPv4Address LinkLocal;
	public OnvifPrefixedIPv4Address FromDHCP;
	public Boolean DHCP;
	public ArrayList<PropertyInfo> any;
	
	public OnvifIPv4Configuration(){
		Manual = new ArrayList<OnvifPrefixedIPv4Address>();
		DHCP = false;
		any =  new ArrayList<PropertyInfo>();
	}

	/**
	 * root is dereferenced for Manual, LinkLocal and FromDHCP, so it must be non-null whenever the
	 * reply holds any of those elements.
	 */
	public OnvifIPv4Configuration(Object soap,OnvifExtendedSoapSerializationEnvelope root){		
		Manual = new ArrayList<OnvifPrefixedIPv4Address>();
		DHCP = false;
		any =  new ArrayList<PropertyInfo>();
		
		if(soap == null)
			return;
		SoapObject so = null;
		AttributeContainer ac = (AttributeContainer) soap;
		if(ac instanceof SoapObject){
			so = (SoapObject)ac;
		
			int cnt = so.getPropertyCount();
			for(int cpt=0;cpt<cnt;cpt++){
				PropertyInfo pi = so.getPropertyInfo(cpt);
				Object property = pi.getValue();
				
				if(pi.name.equals("Manual")){
					// Manual is already created above, so this check only matters if that
					// initialization is removed.
					if(Manual == null)
						Manual = new ArrayList<OnvifPrefixedIPv4Address>();
					// Manual may repeat without limit, and each occurrence appends one converted
					// entry in the order received.
					Object x = root.get(property, OnvifPrefixedIPv4Address.class);
					Manual.add((OnvifPrefixedIPv4Address) x);
					continue;
				}
				
				if(pi.name.equals("LinkLocal")){
					LinkLocal = (OnvifPrefixedIPv4Address) root.get(property, OnvifPrefixedIPv4Address.class);
					continue;
				}
				
				if(pi.name.equals("FromDHCP")){
					FromDHCP = (OnvifPrefixedIPv4Address) root.get(property, OnvifPrefixedIPv4Address.class);
					continue;
				}
				
				if(pi.name.equals("DHCP")){
					if(property!=null && property.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive)property;
						// new Boolean gives true only for the text "true" ignoring case; "1" and
						// any other text give false.
						if(j.toString() != null) DHCP = new Boolean(j.toString());
					} else if(property!=null && property instanceof Boolean){
						DHCP = (Boolean)property;
					}
					continue;
				}
				else
				{
					// Unknown elements are kept for the xs:any part of the schema
					any.add(pi);
				}
							
			}
		}
	}
	
	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
			return LinkLocal==null ? SoapPrimitive.NullSkip : LinkLocal;
		if(arg0==1)
			return FromDHCP==null ? SoapPrimitive.NullSkip : FromDHCP;
		if(arg0==2)
			return DHCP;
		
		// Manual starts at index 3 and any follows it; with Manual.size() 2, index 3 and
		// 4 return Manual entries and any entries start at index 5.
		if(arg0 >= 3 && arg0 < (Manual.size()+3))
			return Manual.get(arg0-3);
		if(arg0 >= (Manual.size()+3) && arg0 < (Manual.size()+any.size()+3))
			return any.get(arg0-3-Manual.size()).getValue();		
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Example: 2 Manual entries and 1 unknown element give 3+2+1 = 6 properties.
		return 3+Manual.size()+any.size();
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo pi) {
		if(arg0==0){
			pi.type = OnvifPrefixedIPv4Address.class;
			pi.name = "LinkLocal";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if(arg0==1){
			pi.type = OnvifPrefixedIPv4Address.class;
			pi.name = "FromDHCP";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0==2){
			pi.type = PropertyInfo.BOOLEAN_CLASS;
			pi.name = "DHCP";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		// Same index ranges as getProperty: Manual from index 3, then the any entries.
		if(arg0>=3 && arg0<Manual.size()+3){
			pi.type = OnvifPrefixedIPv4Address.class;
			pi.name = "Manual";
			pi.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(arg0>=Manual.size()+3 && arg0<Manual.size()+any.size()+3){
			PropertyInfo n = any.get(arg0-3-Manual.size());
			pi.type = n.type;
			pi.name = n.name;
			pi.namespace  = n.namespace;
		}
	}

	@Override
	public void setProperty (int arg0, Object arg1) {
		
	}

}
