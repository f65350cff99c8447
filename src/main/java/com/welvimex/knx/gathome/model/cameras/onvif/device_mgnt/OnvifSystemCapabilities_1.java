/*
 * Reads the system-capabilities variant whose eleven Boolean flags are carried as XML attributes,
 * not child elements. The parsing constructor looks up each attribute by name and parses its text.
 * The serializer side reports zero child properties and exposes the flags only through
 * getAttributeCount and getAttributeInfo. Those two methods share one fixed index order that
 * follows the field declarations.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * All eleven flags default to false, so any attribute missing from the reply reads as false.
 */
public class OnvifSystemCapabilities_1 extends AttributeContainer implements Serializable, KvmSerializable {

	//BOOLEAN DiscoveryResolve
	//BOOLEAN DiscoveryBye
	//BOOLEAN RemoteDiscovery
	//BOOLEAN SystemBackup
	//BOOLEAN SystemLogging
	//BOOLEAN FirmwareUpgrade
	//BOOLEAN HttpFirmwareUpgrade
	//BOOLEAN HttpSystemBackup
	//BOOLEAN HttpSystemLogging
	//BOOLEAN HttpSupportInformation
	//BOOLEAN StorageConfiguration
	public Boolean 								DiscoveryResolve = false;
	public Boolean 								DiscoveryBye = false;
	public Boolean 								RemoteDiscovery = false;
	public Boolean 								SystemBackup = false;
	public Boolean 								SystemLogging = false;
	public Boolean 								FirmwareUpgrade = false;
	public Boolean 								HttpFirmwareUpgrade = false;
	public Boolean 								HttpSystemBackup = false;
	public Boolean 								HttpSystemLogging = false;
	public Boolean 								HttpSupportInformation = false;
	public Boolean 								StorageConfiguration = false;

	public OnvifSystemCapabilities_1()
	{
	}
	/**
	 * Child elements are walked but none is stored; every field value comes from the attribute
	 * lookups that follow.
	 */
	public OnvifSystemCapabilities_1(Object obj, OnvifExtendedSoapSerializationEnvelope __envelope) {
		if(obj == null)
			return;
		AttributeContainer inObj=(AttributeContainer)obj;
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount() ;
			for (int iIndex = 0; iIndex < size; iIndex++) {
				PropertyInfo info = soapObject.getPropertyInfo(iIndex);
				info.getValue();
				
			}
		}
		
		// Each flag changes only when its attribute is present and non-null. Its text then goes
		// through Boolean(String), so "true" in any case gives true and anything else gives false.
		if (inObj.hasAttribute("DiscoveryResolve")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("DiscoveryResolve");
			if(attribute!=null)
				this.DiscoveryResolve = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("DiscoveryBye")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("DiscoveryBye");
			if(attribute!=null)
				this.DiscoveryBye = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("RemoteDiscovery")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("RemoteDiscovery");
			if(attribute!=null)
				this.RemoteDiscovery = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("SystemBackup")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("SystemBackup");
			if(attribute!=null)
				this.SystemBackup = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("SystemLogging")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("SystemLogging");
			if(attribute!=null)
				this.SystemLogging = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("FirmwareUpgrade")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("FirmwareUpgrade");
			if(attribute!=null)
				this.FirmwareUpgrade = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("HttpFirmwareUpgrade")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("HttpFirmwareUpgrade");
			if(attribute!=null)
				this.HttpFirmwareUpgrade = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("HttpSystemBackup")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("HttpSystemBackup");
			if(attribute!=null)
				this.HttpSystemBackup = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("HttpSystemLogging")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("HttpSystemLogging");
			if(attribute!=null)
				this.HttpSystemLogging = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("HttpSupportInformation")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("HttpSupportInformation");
			if(attribute!=null)
				this.HttpSupportInformation = new Boolean(attribute.toString());
		}
		
		if (inObj.hasAttribute("StorageConfiguration")) {
			java.lang.Object attribute =null;
			attribute = inObj.getAttribute("StorageConfiguration");
			if(attribute!=null)
				this.StorageConfiguration = new Boolean(attribute.toString());
		}
	}

	/**
	 * No data is carried as child elements, which is why the property count is 0 and no index
	 * yields a value.
	 */
	@Override
	public Object getProperty(int index) {
		

		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Fixed at eleven, one per flag; must stay in step with the index branches in
	 * getAttributeInfo.
	 */
	@Override
	public int getAttributeCount()
	{
		return 11;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info)
	{
		// Indices 0–10 follow field declaration order, each with an empty namespace. A null flag
		// gets its name but no value set on info.
		if(index == 0)
		{
			info.name = "DiscoveryResolve";
			info.namespace= "";
			if ( this.DiscoveryResolve != null )
				info.setValue(this.DiscoveryResolve);
		}
		if(index == 1)
		{
			info.name = "DiscoveryBye";
			info.namespace= "";
			if ( this.DiscoveryBye != null )
				info.setValue(this.DiscoveryBye);
		}
		if(index == 2)
		{
			info.name = "RemoteDiscovery";
			info.namespace= "";
			if ( this.RemoteDiscovery != null )
				info.setValue(this.RemoteDiscovery);
		}
		if(index == 3)
		{
			info.name = "SystemBackup";
			info.namespace= "";
			if ( this.SystemBackup != null )
				info.setValue(this.SystemBackup);
		}
		if(index == 4)
		{
			info.name = "SystemLogging";
			info.namespace= "";
			if ( this.SystemLogging != null )
				info.setValue(this.SystemLogging);
		}
		if(index == 5)
		{
			info.name = "FirmwareUpgrade";
			info.namespace= "";
			if ( this.FirmwareUpgrade != null )
				info.setValue(this.FirmwareUpgrade);
		}
		if(index == 6)
		{
			info.name = "HttpFirmwareUpgrade";
			info.namespace= "";
			if ( this.HttpFirmwareUpgrade != null )
				info.setValue(this.HttpFirmwareUpgrade);
		}
		if(index == 7)
		{
			info.name = "HttpSystemBackup";
			info.namespace= "";
			if ( this.HttpSystemBackup != null )
				info.setValue(this.HttpSystemBackup);
		}
		if(index == 8)
		{
			info.name = "HttpSystemLogging";
			info.namespace= "";
			if ( this.HttpSystemLogging != null )
				info.setValue(this.HttpSystemLogging);
		}
		if(index == 9)
		{
			info.name = "HttpSupportInformation";
			info.namespace= "";
			if ( this.HttpSupportInformation != null )
				info.setValue(this.HttpSupportInformation);
		}
		if(index == 10)
		{
			info.name = "StorageConfiguration";
			info.namespace= "";
			if ( this.StorageConfiguration != null )
				info.setValue(this.StorageConfiguration);
		}
	}

	@Override
	public void getAttribute(int i, AttributeInfo attributeInfo)
	{
	}

	@Override
	public void setAttribute(AttributeInfo attributeInfo)
	{
	}
}
