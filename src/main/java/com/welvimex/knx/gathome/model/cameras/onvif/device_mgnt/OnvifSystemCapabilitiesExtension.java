/*
 * Holds the extension block of the system capabilities: four optional Boolean flags, a nested
 * second-level extension, and any further child elements. The parsing constructor matches children
 * by name and stores every unmatched one, with its name, type and namespace, in the any list. The
 * KvmSerializable methods then emit the five fixed slots first and replay the any entries after
 * them. Absent optional values are reported as the NullSkip marker rather than null.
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

/**
 * Unlike the flags in OnvifSystemCapabilities, these start as null, so an element missing from the
 * reply stays null and is skipped on output.
 */
public class OnvifSystemCapabilitiesExtension extends AttributeContainer implements Serializable, KvmSerializable {

	//BOOLEAN HttpFirmwareUpgrade
	//BOOLEAN HttpSystemBackup
	//BOOLEAN HttpSystemLogging
	//BOOLEAN HttpSupportInformation
	//onvif__SystemCapabilitiesExtension2 * Extension ...
	public Boolean 							HttpFirmwareUpgrade;
	public Boolean 							HttpSystemBackup;
	public Boolean 							HttpSystemLogging;
	public Boolean 							HttpSupportInformation;
	/**
	 * Parsed through the envelope's get call with OnvifSystemCapabilitiesExtension2 as target
	 * class; null if no Extension child arrived.
	 */
	public OnvifSystemCapabilitiesExtension2	Extension;
	// elements not matched by any named field
	public ArrayList<PropertyInfo>			any = new ArrayList<PropertyInfo>();

	public OnvifSystemCapabilitiesExtension()
	{
		
	}
	/**
	 * Returns with all fields unset for a null obj or a non-SoapObject container. Otherwise each
	 * child is routed by element name.
	 */
	public OnvifSystemCapabilitiesExtension(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if(obj == null)
			return;
		AttributeContainer inObj=(AttributeContainer)obj;
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount() ;
			for (int iIndex = 0; iIndex < size; iIndex++) {
				PropertyInfo info = soapObject.getPropertyInfo(iIndex);
				Object property = info.getValue();
				if (info.name.equals("HttpFirmwareUpgrade")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.HttpFirmwareUpgrade = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.HttpFirmwareUpgrade = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("HttpSystemBackup")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.HttpSystemBackup = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.HttpSystemBackup = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("HttpSystemLogging")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.HttpSystemLogging = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.HttpSystemLogging = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("HttpSupportInformation")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.HttpSupportInformation = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.HttpSupportInformation = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("Extension")) {
					Extension = (OnvifSystemCapabilitiesExtension2) __envelope.get(
							property, OnvifSystemCapabilitiesExtension2.class);
				}
				else {
					// The whole PropertyInfo is kept, not just its value, so getPropertyInfo can
					// later reproduce the original name, type and namespace.
					any.add(info);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// A null flag yields NullSkip, so only flags actually received or set are written back.
		if (index == 0 ) {
			return (HttpFirmwareUpgrade==null)?SoapPrimitive.NullSkip : HttpFirmwareUpgrade;
		}
		if (index == 1 ) {
			return (HttpSystemBackup==null)?SoapPrimitive.NullSkip : HttpSystemBackup;
		}
		if (index == 2 ) {
			return (HttpSystemLogging==null)?SoapPrimitive.NullSkip : HttpSystemLogging;
		}
		if (index == 3 ) {
			return (HttpSupportInformation==null)?SoapPrimitive.NullSkip : HttpSupportInformation;
		}
		if (index == 4 ) {
			return (Extension==null)?SoapPrimitive.NullSkip : Extension;
		}
		// Extra elements follow the five fixed slots. With two entries in any, index 5 gives
		// any[0], index 6 gives any[1], and index 7 returns null.
		if (index >= 5 && index < any.size()+5 ) {
			PropertyInfo pi = any.get(index-5);
			return pi.getValue();
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Five fixed slots plus the stored extra elements, e.g. 5 when nothing unmatched was
		// received.
		return any.size()+5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "HttpFirmwareUpgrade";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 1) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "HttpSystemBackup";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "HttpSystemLogging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "HttpSupportInformation";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 4) {
			info.type = OnvifSystemCapabilitiesExtension2.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		// Copies the stored metadata so each extra element is written under the name and namespace
		// it arrived with.
		if (index >= 5 && index < any.size()+5) {
			PropertyInfo pi = any.get(index-5);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace= pi.namespace;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
