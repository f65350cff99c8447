/*
 * Holds defogging settings: a Mode string, an optional Level number and an optional Extension. The
 * parsing constructor matches child elements by name and ignores unknown ones. On output, a
 * missing Level or Extension is returned as SoapPrimitive.NullSkip, the ksoap2 marker that skips
 * the element. A missing Mode is returned as a plain null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDefogging extends org.ksoap2.serialization.AttributeContainer implements java.io.Serializable,org.ksoap2.serialization.KvmSerializable {

	public String Mode;
	public Float Level;
	public OnvifDefoggingExtension Extension;

	public OnvifDefogging(){
	}

	public OnvifDefogging(Object _o, OnvifExtendedSoapSerializationEnvelope fc){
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
				if (info.name.equals("Mode")) {
					if (obj!=null){
						// This is an exact class match on SoapPrimitive, so a subclass would fall
						// through to the instanceof String check.
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								this.Mode = j2.toString();
							}
						}
						else if (obj instanceof java.lang.String){ 
							this.Mode = (java.lang.String) obj;
						}
					}
				}
				else				if (info.name.equals("Level")) {
					if (obj!=null){
						if (obj.getClass().equals(org.ksoap2.serialization.SoapPrimitive.class)){
							SoapPrimitive j2 =(SoapPrimitive) obj;
							if (j2.toString()!=null) {
								// The text is parsed as a float, so "0.5" becomes 0.5f.
								// Non-numeric text throws a NumberFormatException out of the
								// constructor.
								this.Level = new Float(j2.toString());
							}
						}
						else if (obj instanceof java.lang.Float){ 
							this.Level = (java.lang.Float) obj;
						}
					}
				}
				else				if (info.name.equals("Extension")) {
					// The extension is converted by the envelope's get with
					// OnvifDefoggingExtension as the target class.
					this.Extension = (OnvifDefoggingExtension)fc.get(obj,OnvifDefoggingExtension.class);

				}
			}
		}

	}

	@Override
	public Object getProperty(int index) {
		// Index order is 0 Mode, 1 Level, 2 Extension, matching getPropertyInfo. Any other index
		// returns null.
		if (index==0){return this.Mode;}
		else if (index==1){return this.Level != null ? this.Level : SoapPrimitive.NullSkip;}
		else if (index==2){return this.Extension != null ? this.Extension : SoapPrimitive.NullSkip;}
		else{return null;}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i==0){
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Mode";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==1){
			// Level is declared as Float.class, so the serializer must have a mapping for Float
			// when this object is written.
			propertyInfo.type = Float.class;
			propertyInfo.name = "Level";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i==2){
			propertyInfo.type = OnvifDefoggingExtension.class;
			propertyInfo.name = "Extension";
			propertyInfo.namespace= "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
