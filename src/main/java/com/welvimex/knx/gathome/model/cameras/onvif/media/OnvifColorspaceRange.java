/*
 * Holds a colorspace name and three float ranges for the X, Y and Z axes. It is read from a ksoap2
 * SoapObject and written back through the KvmSerializable index methods. The parsing constructor
 * matches child elements by name, so their order in the input does not matter, and it drops any
 * element with another name. On output, getProperty and getPropertyInfo must agree on one index
 * order: 0 X, 1 Y, 2 Z, 3 Colorspace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifColorspaceRange extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String Colorspace;
	public OnvifFloatRange X;
	public OnvifFloatRange Y;
	public OnvifFloatRange Z;

	public OnvifColorspaceRange(){
	}

	public OnvifColorspaceRange(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
		// A null source leaves every field null. A source that is not an AttributeContainer fails
		// the cast with a ClassCastException.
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
				if (info.name.equals("X")) {
					// Nested ranges are not parsed here; they are handed to the envelope's get
					// together with the target class.
					this.X = (OnvifFloatRange)fc.get(obj,OnvifFloatRange.class);

				}
				else				if (info.name.equals("Y")) {
					this.Y = (OnvifFloatRange)fc.get(obj,OnvifFloatRange.class);

				}
				else				if (info.name.equals("Z")) {
					this.Z = (OnvifFloatRange)fc.get(obj,OnvifFloatRange.class);

				}
				else				if (info.name.equals("Colorspace")) {
					if (obj!=null){
						// This is an exact class match. A SoapPrimitive gives its text, and any
						// other non-null value falls back to its own toString, so Colorspace only
						// ever holds a String.
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								this.Colorspace = j2.toString();
							}
						}
						else {
							this.Colorspace = obj.toString();
						}
					}
				}
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		// Indexes outside 0 to 3 return null. The order here must match getPropertyInfo, or values
		// would be written under the wrong element names.
		if (index==0){return this.X;}
		else if (index==1){return this.Y;}
		else if (index==2){return this.Z;}
		else if (index==3){return this.Colorspace;}

		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		// The count is fixed at four and must stay in step with the index branches in getProperty
		// and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = OnvifFloatRange.class;
			propertyInfo.name = "X";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==1){
			propertyInfo.type = OnvifFloatRange.class;
			propertyInfo.name = "Y";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==2){
			propertyInfo.type = OnvifFloatRange.class;
			propertyInfo.name = "Z";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==3){
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Colorspace";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	/**
	 * Values passed in are ignored, so fields change only through the parsing constructor or
	 * direct assignment.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
