/*
 * Represents a list of OnvifUser entries that is read from, and written as, a sequence of User
 * elements in the device namespace. The vector itself is the storage, so property index i maps
 * directly to element i.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreateUsers extends Vector<OnvifUser> implements KvmSerializable {

public OnvifCreateUsers() {
	super();

}

public OnvifCreateUsers(java.lang.Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
	super();
if (obj == null){
return;
}
SoapObject inObj=(SoapObject)obj;



int size0 = inObj.getPropertyCount();
for(int i0=0; i0< size0;i0++){
		Object value=inObj.getProperty(i0);
		if (value!=null){
			
					// Only children that are AttributeContainers are converted through the
					// envelope into OnvifUser. Null or other children are skipped, so the list can
					// end up shorter than the source's property count.
					if (value instanceof AttributeContainer){
	add((OnvifUser)__envelope.get((AttributeContainer)inObj.getProperty(i0),com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt.OnvifUser.class));
					}
				
		}
	
}
}
public java.lang.Object getProperty(int propertyIndex) {
	// A null entry is sent as NullNilElement rather than being omitted.
	return this.get(propertyIndex)==null?org.ksoap2.serialization.SoapPrimitive.NullNilElement:this.get(propertyIndex);
}

public int getPropertyCount() {
	return this.size();
}

public void getPropertyInfo(int propertyIndex,Hashtable arg1, PropertyInfo info) {
	info.name="User";
	info.type=OnvifUser.class;
	info.namespace="http://www.onvif.org/ver10/device/wsdl";
}

public void setProperty(int arg0, Object arg1) {
}
}
