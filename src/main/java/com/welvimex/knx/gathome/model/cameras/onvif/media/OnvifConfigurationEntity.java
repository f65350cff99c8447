/*
 * Models an entity that has a Name and a UseCount as child elements and a token as an attribute.
 * The parsing constructor converts the child text to a String and an Integer, then reads the token
 * attribute. On output, properties appear in the order Name then UseCount in the ONVIF schema
 * namespace, and the token attribute is exposed at attribute index 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifConfigurationEntity extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String Name;
	/**
	 * UseCount defaults to 0, so it stays 0 when the element is absent, unlike the other fields,
	 * which stay null.
	 */
	public Integer UseCount = 0;
	public String token;

	public OnvifConfigurationEntity(){
	}

	public OnvifConfigurationEntity(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		// A null source returns before the token and count are read, which leaves UseCount at 0
		// and the other fields null.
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
				if (info.name.equals("Name")) {
					if (obj!=null){
						// A SoapPrimitive gives its text and a String is used directly. Any other
						// value type is ignored and leaves Name unchanged.
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								this.Name = j2.toString();
							}
						}
						else if (obj instanceof java.lang.String){ 
							this.Name = (java.lang.String) obj;
						}
					}
				}
				else				if (info.name.equals("UseCount")) {
					if (obj!=null){
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								// Integer.parseInt turns text such as "3" into 3. Text that is not
								// an integer, such as "3.0" or an empty value, throws a
								// NumberFormatException out of the constructor.
								this.UseCount = Integer.parseInt(j2.toString());
							}
						}
						else if (obj instanceof java.lang.Integer){ 
							// An Integer value already unwrapped by the parser is taken as is.
							// Other numeric types are ignored.
							this.UseCount = (java.lang.Integer) obj;
						}
					}
				}
			}
		}
		if (inObj.hasAttribute("token")){
			Object obj = inObj.getAttribute("token");
			if (obj!=null) { this.token = obj.toString();}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Indexes other than 0 and 1 return null.
		if (index==0){return this.Name;}
		else if (index==1){return this.UseCount;}
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Name";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==1){
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "UseCount";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	@Override
	public int getAttributeCount() {
		return 1;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo ai) {
		if (index==0){
			ai.name = "token";
			ai.namespace="";
			// When token is null, the attribute entry carries only its name and an empty
			// namespace.
			if (this.token!=null){
				ai.setValue(this.token);
			}
		}
	}

	@Override
	public void getAttribute(int index, AttributeInfo ai) {
	}

	@Override
	public void setAttribute(AttributeInfo ai) {
	}

}
