/*
 * Models the CreateOSD response: the token of the new OSD plus any unrecognised child elements.
 * The parsing constructor stores OSDToken from its text and appends every other child's
 * PropertyInfo to any in input order. Index 0 is OSDToken in the media WSDL namespace, and indexes
 * 1 to any.size() replay the stored extras with their own names and namespaces.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreateOSDResponse extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String OSDToken;
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
	public OnvifCreateOSDResponse(){
	}

	public OnvifCreateOSDResponse(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		if (_o == null) { return; } 
		AttributeContainer inObj=(AttributeContainer) _o;



		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int j=0,size=soapObject.getPropertyCount();
			for (j=0;j<size;j++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(j);
				Object obj = info.getValue(); 
				if (info.name.equals("OSDToken")) {
					if (obj!=null){
						// A SoapPrimitive gives its text and a String is used directly. Other
						// value types leave OSDToken null without error.
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								this.OSDToken = j2.toString();
							}
						}
						else if (obj instanceof java.lang.String){ 
							this.OSDToken = (java.lang.String) obj;
						}
					}
				}
				else {
					// Extras keep their original PropertyInfo, so they are written back under the
					// name and namespace they arrived with.
					this.any.add(info);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if (index==0){return this.OSDToken;}
        else if ((index>=1) && (index<(1+any.size()))) { return any.get(index-1).getValue(); }
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		// The count grows with any, so it can only exceed one after parsing has found extra
		// elements or after entries are added to the public list.
		return 1+any.size();
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "OSDToken";
			propertyInfo.namespace= "http://www.onvif.org/ver10/media/wsdl";
		}
        if ((i>=1) && (i<(1+any.size()))) {
            PropertyInfo anyInfo= any.get(i-1);
            propertyInfo.type =anyInfo.type;
            propertyInfo.name =anyInfo.name;
            propertyInfo.namespace= anyInfo.namespace;
        }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
