/*
 * Maps an ONVIF metadata configuration between a ksoap2 response tree and a typed object. The
 * constructor walks each child property of a SoapObject response once. It sends known element
 * names to typed fields, either through envelope.get or by reading primitive text, and keeps every
 * other element except Name and UseCount in any. It then reads the CompressionType attribute. For
 * writing back, getPropertyCount, getPropertyInfo and getProperty place the seven fixed elements
 * right after the base class's properties, followed by the entries of any. All three methods must
 * agree on that index layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMetadataConfiguration extends OnvifConfigurationEntity implements Serializable, KvmSerializable {
	public String CompressionType;
	public OnvifPTZFilter PTZStatus;
	public OnvifEventSubscription Events;
	public Boolean Analytics;
	public OnvifMulticastConfiguration Multicast;
	public String SessionTimeout;
	public OnvifAnalyticsEngineConfiguration AnalyticsEngineConfiguration;
	public OnvifMetadataConfigurationExtension Extension;
	/**
	 * Holds the raw PropertyInfo of each unmatched child element in arrival order, so it can be
	 * written out after the fixed elements; it starts empty rather than null.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();	
	public OnvifMetadataConfiguration() { }
	public OnvifMetadataConfiguration(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
		// The base constructor runs before the null check, so it is handed a null response too.
		super(response, envelope);
		if (response == null) {
			return;
		}
		// The cast expects every non-null response to be an AttributeContainer, and anything else
		// throws ClassCastException; attributes are read from it below whether or not it is a
		// SoapObject.
		AttributeContainer inst = (AttributeContainer)response;
		if (inst instanceof SoapObject) {
			SoapObject soap = (SoapObject)inst;
			int size = soap.getPropertyCount();            
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soap.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("PTZStatus")) {
					this.PTZStatus = (OnvifPTZFilter)envelope.get(obj, OnvifPTZFilter.class);
				}
				else if (info.name.equals("Events")) {
					this.Events = (OnvifEventSubscription)envelope.get(obj, OnvifEventSubscription.class);
				}
				else if (info.name.equals("Analytics")) {
					// Analytics may arrive as a SoapPrimitive holding text or already as a
					// Boolean. The Boolean constructor gives true only for the text true in any
					// letter case, so "1" becomes false, and any other value type leaves the field
					// null.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if(j.toString() != null) {
							this.Analytics = new Boolean(j.toString());
						}
					}
					else if (obj != null && obj instanceof Boolean){
						this.Analytics = (Boolean)obj;
					}
				}
				else if (info.name.equals("Multicast")) {
					this.Multicast = (OnvifMulticastConfiguration)envelope.get(obj, OnvifMulticastConfiguration.class);
				}
				else if (info.name.equals("SessionTimeout")) {
					// SessionTimeout keeps the element's text unparsed; a value of any other type
					// leaves the field null.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						if(j.toString() != null) {
							this.SessionTimeout = j.toString();
						}
					}
					else if (obj != null && obj instanceof String){
						this.SessionTimeout = (String)obj;
					}
				}
				else if (info.name.equals("AnalyticsEngineConfiguration")) {
					this.AnalyticsEngineConfiguration = (OnvifAnalyticsEngineConfiguration)envelope.get(obj, OnvifAnalyticsEngineConfiguration.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifMetadataConfigurationExtension)envelope.get(obj, OnvifMetadataConfigurationExtension.class);
				}				
				else if (!info.name.equals("Name") && !info.name.equals("UseCount")) {
					this.any.add(info);
				}
			}   
		}
		// CompressionType is read from an XML attribute rather than a child element and stored in
		// its string form.
		if (inst.hasAttribute("CompressionType")) {
			Object j = inst.getAttribute("CompressionType");
			if (j != null) {
				this.CompressionType = j.toString();
			}
		}
	}	
	public void getAttribute(int i, AttributeInfo info) {
	}
	public int getAttributeCount() {
		return 1;
	}
	/**
	 * Index baseCount is this class's own attribute, indices below it are handed to the base
	 * class, and any other index leaves info untouched.
	 */
	public void getAttributeInfo(int i, AttributeInfo info) {
		int baseCount = super.getAttributeCount();
		if (i == baseCount+0) {
			info.name = "CompressionType";
			info.namespace = "";
			if (this.CompressionType != null) {
				info.setValue(this.CompressionType);
			}
		}
		if (i < baseCount) {
			super.getAttributeInfo(i, info);
		}
	}
	public void setAttribute(AttributeInfo info) {
	}
	/**
	 * Indices follow the same layout as getPropertyInfo. For example, with a base count of 2,
	 * index 2 is PTZStatus, 8 is Extension, and 9 onward map into any. Null optional elements come
	 * back as SoapPrimitive.NullSkip so the writer can omit them, and indices outside this range
	 * fall through to the base class.
	 */
	public Object getProperty(int i) {
		int baseCount = super.getPropertyCount();
		if (i == baseCount+0) {
			return ((this.PTZStatus==null)?SoapPrimitive.NullSkip:this.PTZStatus);
		}
		if (i == baseCount+1) {
			return ((this.Events==null)?SoapPrimitive.NullSkip:this.Events);
		}
		if (i == baseCount+2) {
			return ((this.Analytics==null)?SoapPrimitive.NullSkip:this.Analytics);
		}
		if (i == baseCount+3) {
			return this.Multicast;
		}
		if (i == baseCount+4) {
			return this.SessionTimeout;
		}
		if (i == baseCount+5) {
			return ((this.AnalyticsEngineConfiguration==null)?SoapPrimitive.NullSkip:this.AnalyticsEngineConfiguration);
		}
		if (i == baseCount+6) {
			return ((this.Extension==null)?SoapPrimitive.NullSkip:this.Extension);
		}
		if ((i >= baseCount+7)&&(i < any.size()+baseCount+7)) {
			return this.any.get(i-(baseCount+7)).getValue();
		}  
		return super.getProperty(i);
	}
	public int getPropertyCount() {
		// The count is seven fixed elements plus one per retained unknown element, added to the
		// base count.
		return super.getPropertyCount() + 7 + any.size();
	}
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		int baseCount = super.getPropertyCount();
		if (i == baseCount+0) {
			info.type = OnvifPTZFilter.class;
			info.name = "PTZStatus";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == baseCount+1) {
			info.type = OnvifEventSubscription.class;
			info.name = "Events";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == baseCount+2) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "Analytics";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == baseCount+3) {
			info.type = OnvifMulticastConfiguration.class;
			info.name = "Multicast";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == baseCount+4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SessionTimeout";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}		
		if (i == baseCount+5) {
			info.type = OnvifAnalyticsEngineConfiguration.class;
			info.name = "AnalyticsEngineConfiguration";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == baseCount+6) {
			info.type = OnvifMetadataConfigurationExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}		
		if ((i >= baseCount+7)&&(i < any.size()+baseCount+7)) {
			info.type = this.any.get(i-(baseCount+7)).type;
			info.name = this.any.get(i-(baseCount+7)).name;
			info.namespace = this.any.get(i-(baseCount+7)).namespace;
		}
		// This is called for every index, including ones this class has just filled in.
		super.getPropertyInfo(i, table, info);
	}
	public void setProperty(int arg1, Object arg2) {
	}
}
