/*
 * Holds an open-ended set of extension elements. Every child of a received SOAP node is kept as
 * its PropertyInfo in the any list, in document order, and is written back out with the same name,
 * type, namespace and value.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifDNSInformationExtension extends AttributeContainer implements Serializable,
		KvmSerializable {
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

public OnvifDNSInformationExtension() {
    super();

}

public OnvifDNSInformationExtension(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
if (obj == null){
return;
}
AttributeContainer inObj=(AttributeContainer)obj;
if (inObj instanceof SoapObject){
SoapObject soapObject= (SoapObject)inObj;
int size= soapObject.getPropertyCount();
for (int i0=0;i0< size;i0++){
PropertyInfo info=soapObject.getPropertyInfo(i0);
info.getValue();

any.add(info);

}
}
}
public java.lang.Object getProperty(int propertyIndex) {

	// Indexes outside 0 to any.size()-1 return null, and an empty list reports zero properties.
	if (propertyIndex>=0 && propertyIndex<0+this.any.size()){

		return this.any.get(propertyIndex+0).getValue();
	}

	return null;
}

public int getPropertyCount() {
	return 0+this.any.size();
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {

	if (propertyIndex>=0 && propertyIndex<0+this.any.size()){
		// Copies type, name and namespace from the stored entry so a round-tripped element keeps
		// its original identity. An out-of-range index leaves info unchanged.
		info.type=this.any.get(propertyIndex+0).type;
		info.name=this.any.get(propertyIndex+0).name;
		info.namespace=this.any.get(propertyIndex+0).namespace;
	}
}

public void setProperty(int arg0, Object arg1) {
}
}
