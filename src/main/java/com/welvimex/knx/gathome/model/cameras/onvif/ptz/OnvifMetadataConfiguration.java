/*
 * Maps a metadata configuration on top of the base configuration entity. The base constructor
 * parses first. This constructor then fills the typed child fields, converting Analytics and
 * SessionTimeout from primitive values, keeps other unmatched children in any, and reads the
 * CompressionType attribute last. For writing, indexes below the base class's property count
 * belong to the base class. Seven fixed slots follow (PTZStatus, Events, Analytics, Multicast,
 * SessionTimeout, AnalyticsEngineConfiguration, Extension), then the entries of any. getProperty,
 * getPropertyInfo and getPropertyCount must keep this ordering in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMetadataConfiguration extends OnvifConfigurationEntity implements
Serializable, KvmSerializable {

	public OnvifMetadataConfiguration() {

	}

	public OnvifMetadataConfiguration(Object input,
			OnvifExtendedSoapSerializationEnvelope envelope) {
		// The superclass constructor parses first; this constructor then sees the same children
		// again, so base elements are skipped below rather than kept in any.
		super(input,envelope);

		// Null input leaves every field of this class unset, after the base constructor has
		// already run.
		if (input == null) {
			return;
		}

		AttributeContainer soapObject = (AttributeContainer) input;

		if (soapObject instanceof SoapObject) {
			SoapObject newPFilterSoapObject = (SoapObject) soapObject;

			int propertyCount = newPFilterSoapObject.getPropertyCount();
			for (int i = 0; i < propertyCount; i++) {
				PropertyInfo info = newPFilterSoapObject.getPropertyInfo(i);
				
				Object subObj = info.getValue();

				if (info.name.equals("PTZStatus")) {

					PTZStatus = (OnvifPTZFilter) 				
							envelope.get(subObj,
									OnvifPTZFilter.class);
				} else if (info.name.equals("Events")) {

					Events = (OnvifEventSubscription) 				
							envelope.get(subObj,
									OnvifEventSubscription.class);
				} else if (info.name.equals("Analytics")) {

					// Analytics may arrive as a SoapPrimitive holding text or as an already
					// converted Boolean. new Boolean(String) gives true only for the text true in
					// any letter case, and false for any other text.
					if(subObj != null && subObj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive  p = (SoapPrimitive) subObj;
						if(p != null && p.toString() != null){
							Analytics = new Boolean(p.toString());
						}	
					} else if(subObj != null && subObj instanceof Boolean){
						Analytics = (Boolean)subObj;
					}	

				}else if (info.name.equals("Multicast")) {

					Multicast = (OnvifMulticastConfiguration) 				
							envelope.get(subObj,
									OnvifMulticastConfiguration.class);
				}else if (info.name.equals("SessionTimeout")) {


					
					// SessionTimeout is kept as raw text without parsing; a value of any other
					// type leaves the field unset.
					if(subObj != null && subObj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive  p = (SoapPrimitive) subObj;
						if(p != null && p.toString() != null){
							SessionTimeout = p.toString();
						}	
					} else if(subObj != null && subObj instanceof String){
						SessionTimeout = (String)subObj;
					}	

				}else if (info.name.equals("AnalyticsEngineConfiguration")) {

					AnalyticsEngineConfiguration = (OnvifAnalyticsEngineConfiguration) 				
							envelope.get(subObj,
									OnvifAnalyticsEngineConfiguration.class);
				}else if (info.name.equals("Extension")) {

					Extension = (OnvifMetadataConfigurationExtension) 				
							envelope.get(subObj,
									OnvifMetadataConfigurationExtension.class);	
				} else if (!info.name.equals("Name") && !info.name.equals("UseCount")) {
					// Unmatched children other than base elements are kept so they are written back after the fixed fields.
					any.add(info);
				}
			}
		}

		// CompressionType is read after the children and outside the SoapObject branch, so any
		// AttributeContainer input can supply it.
		if(soapObject.hasAttribute("CompressionType")){
			Object att = soapObject.getAttribute("CompressionType");
			if(att != null){
				this.CompressionType = att.toString();
			}
		}	

	}

	/**
	 * Extra children in message order, written after the seven fixed slots.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifPTZFilter PTZStatus;
	public OnvifEventSubscription Events;
	public Boolean Analytics;
	public OnvifMulticastConfiguration Multicast;
	public String SessionTimeout;
	public OnvifAnalyticsEngineConfiguration AnalyticsEngineConfiguration;
	public OnvifMetadataConfigurationExtension Extension;
	public String CompressionType;

	@Override
	public Object getProperty(int propertyIndex) {
		// Local slots start at the base class's count. For example, if the base reports 2,
		// PTZStatus is index 2, Extension is index 8 and any starts at 9.
		int superCount = super.getPropertyCount();
		if (propertyIndex == 0 + superCount) {
			return PTZStatus != null ? PTZStatus : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 1 + superCount) {
			return Events != null ? Events : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 2 + superCount) {
			return Analytics != null ? Analytics : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 3 + superCount) {
			// Multicast and SessionTimeout are returned as they are, so an unset value gives null
			// rather than NullSkip.
			return Multicast;
		}
		if (propertyIndex == 4 + superCount) {
			return SessionTimeout;
		}
		if (propertyIndex == 5 + superCount) {
			return AnalyticsEngineConfiguration != null ? AnalyticsEngineConfiguration : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == 6 + superCount) {
			return Extension != null ? Extension : SoapPrimitive.NullSkip;
		}
		if (propertyIndex >= 0 + superCount + 7&& propertyIndex < 0 + superCount + 7 + any.size()) {

			return any.get(propertyIndex - (0 + superCount + 7)).getValue();

		}
		// Indexes below superCount, and indexes past the last any entry, fall through to the base
		// class.
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {

		// The seven fixed slots are counted whether or not their fields are set, which keeps the
		// offsets used in getProperty and getPropertyInfo fixed.
		return super.getPropertyCount() + 0 + 7 + any.size(); 
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		int superCount = super.getPropertyCount();
		if (propertyIndex == 0 + superCount) {
			info.type = OnvifPTZFilter.class;
			info.name = "PTZStatus";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 1 + superCount) {
			info.type = OnvifEventSubscription.class;
			info.name = "Events";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 2 + superCount) {
			// Analytics and SessionTimeout use ksoap2's primitive type markers, while the other
			// slots name their model classes so the envelope can build them.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Analytics";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 3 + superCount) {
			info.type = OnvifMulticastConfiguration.class;
			info.name = "Multicast";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 4 + superCount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SessionTimeout";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 5 + superCount) {
			info.type = OnvifAnalyticsEngineConfiguration.class;
			info.name = "AnalyticsEngineConfiguration";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 6 + superCount) {
			info.type = OnvifMetadataConfigurationExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex >= 0 + superCount + 7 && propertyIndex < 0 + superCount + 7 + any.size()) {
			PropertyInfo elem = any.get(propertyIndex- (0 + superCount + 7));

			info.type = elem.type;
			info.name = elem.name;
			info.namespace = elem.namespace;

		}
		
		// Runs for every index after the local branches, so the base class's handling is applied
		// last.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void setAttribute(AttributeInfo attributeInfo) {
		
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void getAttribute(int position, AttributeInfo attributeInfo) {
		
		
	}

	@Override
	public int getAttributeCount() {
		
		return 1;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
		int superAttributeCount = super.getAttributeCount();
		// CompressionType sits right after the base class's attributes, and lower indexes are
		// answered by the base class.
		if(index == 0 + superAttributeCount) {
			attributeInfo.name = "CompressionType";
			attributeInfo.namespace = "";
			if(this.CompressionType != null){
				attributeInfo.setValue(this.CompressionType);
			}			
		}
		if(index < superAttributeCount) {
			super.getAttributeInfo(index, attributeInfo);
		}
	}
}
