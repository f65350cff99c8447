/*
 * Maps a SOAP supported-rules element to Java fields and back for ksoap2. The parsing constructor
 * walks a received SoapObject's children and sorts them by element name into schema-location
 * strings, rule descriptions and an optional extension. For writing, getPropertyCount, getProperty
 * and getPropertyInfo present the same data as one flat index range: index 0 is the extension,
 * then each schema location, then each description. Those three methods must agree on these
 * offsets. setProperty does nothing, so fields are filled only through the constructor.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSupportedRules extends AttributeContainer implements Serializable, KvmSerializable{
	public ArrayList<String> RuleContentSchemaLocation;
	/**
	 * The instance initializer runs before either constructor body, so both lists are already
	 * empty, not null, when parsing starts.
	 */
	public ArrayList<OnvifConfigDescription> RuleDescription;{
		RuleContentSchemaLocation=new ArrayList<String>();
		RuleDescription=new ArrayList<OnvifConfigDescription>();
	}
	
	public OnvifSupportedRulesExtension Extension;
	
	public OnvifSupportedRules(){

	}
	
	/**
	 * Null input leaves the empty default object, and a container that is not a SoapObject yields
	 * no fields. Children with other names are dropped. Repeated elements append in document
	 * order, so duplicates become separate list entries.
	 */
	public OnvifSupportedRules(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
		return;
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject)
		{
		SoapObject soapObject = (SoapObject)inObj;
		int size = soapObject.getPropertyCount();
		for (int i = 0;i < size;i++)
		{
			PropertyInfo info = soapObject.getPropertyInfo(i);
			Object j = info.getValue();
			if (info.name.equals("RuleContentSchemaLocation")) {

				if(RuleContentSchemaLocation==null)
					RuleContentSchemaLocation=new ArrayList<String>();
				
				RuleContentSchemaLocation.add(j.toString());
			}else if (info.name.equals("RuleDescription")) {

				if(RuleDescription==null)
					RuleDescription=new ArrayList<OnvifConfigDescription>();
				
				// The raw child value is handed to envelope.get together with the target class,
				// and the result is cast and appended.
				RuleDescription.add((OnvifConfigDescription)envelope.get(j,OnvifConfigDescription.class));
			}else if (info.name.equals("Extension")) {

				Extension=(com.welvimex.knx.gathome.model.cameras.onvif.analytics.OnvifSupportedRulesExtension)envelope.get(j,OnvifSupportedRulesExtension.class);
			}
		}
		}

	}
	
	
	public Object getProperty(int arg0) {
		
		// Example with 2 locations and 1 description (count 4): index 0 is the extension, or
		// NullSkip when it is absent so ksoap2 omits it. Indices 1 and 2 return locations 0 and 1,
		// and index 3 returns description 3-(2+1)=0.
		if(arg0==0)
			return (Extension!=null)?Extension:SoapPrimitive.NullSkip;
		else if(arg0>=1&&arg0<RuleContentSchemaLocation.size()+1)
			return RuleContentSchemaLocation.get(arg0-1);
		if(arg0>=RuleContentSchemaLocation.size()+1&&arg0<RuleContentSchemaLocation.size()+1+RuleDescription.size())
			return RuleDescription.get(arg0-(RuleContentSchemaLocation.size()+1));

		// Any index past the last description gives null.
		return null;
	}

	/**
	 * One slot is always counted for the extension, even when it is null.
	 */
	public int getPropertyCount() {
		return 1+RuleContentSchemaLocation.size()+RuleDescription.size();
	}

	/**
	 * Fills the caller's info object with type, name and namespace for the given index, using the
	 * same layout as getProperty.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if(propertyIndex==0)
		{
		info.type = OnvifSupportedRulesExtension.class;
		info.name = "Extension";
		info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (propertyIndex >= 1&&propertyIndex<=RuleContentSchemaLocation.size()+1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "RuleContentSchemaLocation";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}

		if (propertyIndex >= RuleContentSchemaLocation.size()+1&&propertyIndex<=RuleContentSchemaLocation.size()+1+RuleDescription.size()) {
			info.type = OnvifConfigDescription.class;
			info.name = "RuleDescription";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
	}
	
	public void setProperty(int arg0, Object arg1) {
		
	}

}
