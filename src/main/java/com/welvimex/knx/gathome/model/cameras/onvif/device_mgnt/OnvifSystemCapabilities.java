/*
 * Maps the ONVIF system-capabilities element between ksoap2 SoapObject trees and plain Java
 * fields. The parsing constructor walks the received children once, matching each by element name.
 * It fills six Boolean flags, a list of supported versions and an optional extension object. The
 * list and extension are built through the envelope's get call with their target class. The
 * KvmSerializable methods expose the same data back to ksoap2 by index: flags at 0–5, the
 * extension at 6, then one index per supported version. getProperty, getPropertyInfo and
 * getPropertyCount must agree on that order.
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
 * Every flag starts as false, so a flag whose element is absent from the reply reads as false
 * rather than null.
 */
public class OnvifSystemCapabilities extends AttributeContainer implements Serializable, KvmSerializable {

	//BOOLEAN DiscoveryResolve
	//BOOLEAN DiscoveryBye
	//BOOLEAN RemoteDiscovery
	//BOOLEAN SystemBackup
	//BOOLEAN SystemLogging
	//BOOLEAN FirmwareUpgrade
	//onvif__OnvifVersion * SupportedVersions []
	//onvif__SystemCapabilitiesExtension * Extension ...
	public Boolean 								DiscoveryResolve = false;
	public Boolean 								DiscoveryBye = false;
	public Boolean 								RemoteDiscovery = false;
	public Boolean 								SystemBackup = false;
	public Boolean 								SystemLogging = false;
	public Boolean 								FirmwareUpgrade = false;
	/**
	 * Starts empty and grows by one entry per SupportedVersions element, in the order the elements
	 * arrive.
	 */
	public ArrayList<OnvifOnvifVersion>
												SupportedVersions = new ArrayList<OnvifOnvifVersion>();
	/**
	 * Stays null when the reply has no Extension element; getProperty then reports it with the
	 * NullSkip marker instead of null.
	 */
	public OnvifSystemCapabilitiesExtension 	Extension = null;
	

	public OnvifSystemCapabilities()
	{
	}
	/**
	 * A null obj, or one that is an AttributeContainer but not a SoapObject, leaves every field at
	 * its default. A non-AttributeContainer fails the cast with ClassCastException. Children whose
	 * names match no branch below are ignored.
	 */
	public OnvifSystemCapabilities(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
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
				if (info.name.equals("DiscoveryResolve")) {
					if (property!=null) {								
						// A SoapPrimitive's text goes through Boolean(String), which yields true
						// only for "true" in any case. For example "TRUE" gives true and "false"
						// gives false. A value already decoded as a Boolean is stored as is, and
						// any other type keeps the default.
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.DiscoveryResolve = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.DiscoveryResolve = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("DiscoveryBye")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.DiscoveryBye = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.DiscoveryBye = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("RemoteDiscovery")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.RemoteDiscovery = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.RemoteDiscovery = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("SystemBackup")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.SystemBackup = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.SystemBackup = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("SystemLogging")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.SystemLogging = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.SystemLogging = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("FirmwareUpgrade")) {
					if (property!=null) {								
						if ( property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive primitive =(SoapPrimitive) property;
							if(primitive.toString()!=null)
								this.FirmwareUpgrade = new Boolean(primitive.toString());
						}
						else if (property instanceof Boolean) {
							this.FirmwareUpgrade = (Boolean)property;
						}
					}
				}
				else if (info.name.equals("SupportedVersions")) {
					// The field is public and may have been set to null from outside, so the list
					// is recreated before appending.
					if(SupportedVersions==null)
						SupportedVersions = new ArrayList<OnvifOnvifVersion>();
					// Each repeated element adds one entry, so three SupportedVersions children
					// give a list of size three.
					OnvifOnvifVersion obj_p = (OnvifOnvifVersion) __envelope.get( property, OnvifOnvifVersion.class );
					SupportedVersions.add(obj_p);
				}
				else if (info.name.equals("Extension")) {
					Extension = (OnvifSystemCapabilitiesExtension) __envelope.get(
							property, OnvifSystemCapabilitiesExtension.class);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Index layout is fixed: flags 0–5, Extension at 6, versions from 7. With two versions,
		// index 8 returns SupportedVersions.get(1) and index 9 falls through to null.
		if (index == 0 ) {
			return DiscoveryResolve;
		}
		if (index == 1 ) {
			return DiscoveryBye;
		}
		if (index == 2 ) {
			return RemoteDiscovery;
		}
		if (index == 3 ) {
			return SystemBackup;
		}
		if (index == 4 ) {
			return SystemLogging;
		}
		if (index == 5 ) {
			return FirmwareUpgrade;
		}
		if (index == 6 ) {
			return (Extension==null)?SoapPrimitive.NullSkip : Extension;
		}
		if (index >= 7 && index < SupportedVersions.size()+7 ) {
			return SupportedVersions.get(index-7);
		}
		
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Seven fixed slots plus one per version, so an empty list still reports 7 properties.
		return SupportedVersions.size()+7;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Supplies name, type and namespace for the same index layout as getProperty. Every entry
		// uses the ONVIF schema namespace.
		if (index == 0) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DiscoveryResolve";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 1) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "DiscoveryBye";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "RemoteDiscovery";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SystemBackup";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 4) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "SystemLogging";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index == 5) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "FirmwareUpgrade";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 6) {
			info.type = OnvifSystemCapabilitiesExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index >= 7 && index <= SupportedVersions.size()+7) {
			info.type = OnvifOnvifVersion.class;
			info.name = "SupportedVersions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
