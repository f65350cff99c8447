/*
 * Models DNS settings: whether they come from DHCP, a list of search domains, DHCP-supplied and
 * manual DNS server addresses, and an optional extension. The parsing constructor walks the child
 * elements of a received SOAP node in order and dispatches on each element's name, appending
 * repeated elements to the matching list. For writing, getPropertyCount, getProperty and
 * getPropertyInfo flatten the object into one index space. FromDHCP sits at 0 and Extension at 1,
 * followed by every SearchDomain, then every DNSFromDHCP, then every DNSManual entry.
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

public class OnvifDNSInformation extends AttributeContainer implements Serializable,
		KvmSerializable {
	public Boolean FromDHCP;

	public ArrayList<String> SearchDomain;

	public ArrayList<OnvifIPAddress> DNSFromDHCP;

	public ArrayList<OnvifIPAddress> DNSManual;

	public OnvifDNSInformationExtension Extension;

public OnvifDNSInformation() {
	super();

if (FromDHCP == null) {
FromDHCP=false;
}
if (SearchDomain == null) {
this.SearchDomain = new ArrayList<String>();
}
if (DNSFromDHCP == null) {
this.DNSFromDHCP = new ArrayList<OnvifIPAddress>();
}
if (DNSManual == null) {
this.DNSManual = new ArrayList<OnvifIPAddress>();
}
}

public OnvifDNSInformation(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
// The lists are created before the null check so they are non-null even for a null source, which
// the index arithmetic in getProperty and getPropertyCount relies on.
FromDHCP=false;
this.SearchDomain = new ArrayList<String>();
this.DNSFromDHCP = new ArrayList<OnvifIPAddress>();
this.DNSManual = new ArrayList<OnvifIPAddress>();
if (obj == null){
return;
}
AttributeContainer inObj=(AttributeContainer)obj;
if (inObj instanceof SoapObject){
SoapObject soapObject= (SoapObject)inObj;
int size= soapObject.getPropertyCount();
for (int i0=0;i0< size;i0++){
PropertyInfo info=soapObject.getPropertyInfo(i0);
Object value=info.getValue();
if (info.name.equals("FromDHCP")){
		// FromDHCP may arrive as raw text in a SoapPrimitive, parsed with Boolean so only "true"
		// in any letter case gives true, or it may arrive already as a Boolean.
		if (value!=null&&value.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
			SoapPrimitive primitive=(SoapPrimitive) value;

		    if(primitive.toString()!=null){
		    	this.FromDHCP = new Boolean(primitive.toString());
		    }
		}
		else if (value!=null&&value instanceof Boolean){
			this.FromDHCP =(Boolean) value;
		}	
}
 else if (info.name.equals("SearchDomain")){
	if (SearchDomain==null){SearchDomain = new ArrayList<String>();}
		// Each SearchDomain element is kept as its text, and repeated elements append in document
		// order.
		value=value.toString();
		this.SearchDomain.add((String)value) ;
	}
 else if (info.name.equals("DNSFromDHCP")){
	if (DNSFromDHCP==null){DNSFromDHCP = new ArrayList<OnvifIPAddress>();}
		
	// DNSFromDHCP and DNSManual elements are each converted through the envelope into an
	// OnvifIPAddress and appended to their own list.
	this.DNSFromDHCP.add((com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifIPAddress) __envelope.get(value, OnvifIPAddress.class));
	}
 else if (info.name.equals("DNSManual")){
	if (DNSManual==null){DNSManual = new ArrayList<OnvifIPAddress>();}
		
	this.DNSManual.add((com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifIPAddress) __envelope.get(value, OnvifIPAddress.class));
	}
 else if (info.name.equals("Extension")){
		this.Extension=
					(com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifDNSInformationExtension)__envelope.get(value, OnvifDNSInformationExtension.class);
		}
}
}
}
public java.lang.Object getProperty(int propertyIndex) {
	if (propertyIndex==0){
		// Returns null for index 0 when FromDHCP is null, since no later range starts below 2.
		if (this.FromDHCP!=null){
		return this.FromDHCP;
		}
	}
	if (propertyIndex==1){
		// A missing extension yields NullSkip so no Extension element is written.
		return this.Extension!=null?this.Extension:SoapPrimitive.NullSkip;
	}
	if (propertyIndex>=2 && propertyIndex<this.SearchDomain.size()+2){
		return this.SearchDomain.get(propertyIndex-2);
	}
	// The ranges follow one another. With 2 search domains, 1 DHCP address and 1 manual address,
	// indexes 2 and 3 are domains, 4 is DNSFromDHCP.get(0) and 5 is DNSManual.get(5-5), that is
	// DNSManual.get(0).
	if (propertyIndex>=this.SearchDomain.size()+2 && propertyIndex<this.SearchDomain.size()+2+this.DNSFromDHCP.size()){
		return this.DNSFromDHCP.get(propertyIndex-(this.SearchDomain.size()+2));
	}
	if (propertyIndex>=this.SearchDomain.size()+2+this.DNSFromDHCP.size() && propertyIndex<this.SearchDomain.size()+2+this.DNSFromDHCP.size()+this.DNSManual.size()){
		return this.DNSManual.get(propertyIndex-(this.SearchDomain.size()+2+this.DNSFromDHCP.size()));
	}
	return null;
}

public int getPropertyCount() {
	// Two fixed slots plus all list entries, so the example above gives 2+2+1+1=6.
	return 2+this.SearchDomain.size()+this.DNSFromDHCP.size()+this.DNSManual.size();
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {
	if (propertyIndex==0){
		info.type=PropertyInfo.BOOLEAN_CLASS;
		info.name="FromDHCP";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
	
// NON PRIMITIVE..
	if (propertyIndex==1){
		info.type=OnvifDNSInformationExtension.class;
		info.name="Extension";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
	if (propertyIndex>=2 && propertyIndex<=2+this.SearchDomain.size()){
		info.type=PropertyInfo.STRING_CLASS;
		info.name="SearchDomain";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
	if (propertyIndex>=2+this.SearchDomain.size() && propertyIndex<=2+this.SearchDomain.size()+this.DNSFromDHCP.size()){
		info.type=OnvifIPAddress.class;
		info.name="DNSFromDHCP";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
	if (propertyIndex>=2+this.SearchDomain.size()+this.DNSFromDHCP.size() && propertyIndex<=2+this.SearchDomain.size()+this.DNSFromDHCP.size()+this.DNSManual.size()){
		info.type=OnvifIPAddress.class;
		info.name="DNSManual";
		info.namespace= "http://www.onvif.org/ver10/schema";
	}
}

public void setProperty(int arg0, Object arg1){
}

}
