/*
 * Describes the IPv6 settings for an interface update in SOAP form. The parsing constructor copies
 * Enabled, AcceptRouterAdvert, DHCP and repeated Manual elements out of a SoapObject. The
 * KvmSerializable methods emit them in a fixed order: the three scalars at indices 0 to 2, then
 * one index per Manual address. Every scalar starts null, so an unset value is returned by
 * getProperty as the NullSkip marker rather than as a default.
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

public class OnvifIPv6NetworkInterfaceSetConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Null until parsed or assigned; getProperty then returns NullSkip for index 0.
	 */
	public Boolean Enabled;	
	public Boolean AcceptRouterAdvert;
	public OnvifEnums.IPv6DHCPConfiguration DHCP;
	/**
	 * Starts empty, so getPropertyCount is 3 when no address is given.
	 */
	public ArrayList<OnvifPrefixedIPv6Address> Manual = new ArrayList<OnvifPrefixedIPv6Address>();
	
	public OnvifIPv6NetworkInterfaceSetConfiguration()
	{
		super();
	}

	public OnvifIPv6NetworkInterfaceSetConfiguration(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		// A null node leaves all three scalars null and the address list empty.
		if(paramObject == null)
			return ;
		
		AttributeContainer soapObject = (AttributeContainer)paramObject;
		if(soapObject instanceof SoapObject)
		{
			SoapObject root = (SoapObject)soapObject;
			
			// Elements are matched by name in any order; unrecognised names are skipped and a
			// repeated scalar element keeps the last value.
			for(int i = 0, _size = root.getPropertyCount(); i < _size; i++)
			{
				PropertyInfo curProp = root.getPropertyInfo(i);
				Object newInstance = curProp.getValue();	
				if(curProp.name.equals("Enabled"))
				{
					// Only an exact SoapPrimitive is parsed from text, and any text other than
					// "true" in some letter case becomes false.
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							this.Enabled = new Boolean(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof Boolean)
					{
						this.Enabled = (Boolean) newInstance;
					}
				}
				else if(curProp.name.equals("AcceptRouterAdvert"))
				{
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							this.AcceptRouterAdvert = new Boolean(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof Boolean)
					{
						this.AcceptRouterAdvert = (Boolean) newInstance;
					}
				}
				else if(curProp.name.equals("Manual"))
				{
					if(this.Manual == null)
					{
						this.Manual = new ArrayList<OnvifPrefixedIPv6Address>();
					}
					
					// Each Manual element appends one address converted by the envelope, keeping
					// document order.
					OnvifPrefixedIPv6Address address = (OnvifPrefixedIPv6Address) paramEnvelope.get(newInstance, OnvifPrefixedIPv6Address.class);
					this.Manual.add(address);
				}
				else if(curProp.name.equals("DHCP"))
				{
					// DHCP arrives either as text passed to the enum's fromString or already as
					// the enum; anything else leaves it null.
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							this.DHCP = OnvifEnums.IPv6DHCPConfiguration.fromString(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof OnvifEnums.IPv6DHCPConfiguration)
					{
						this.DHCP = (OnvifEnums.IPv6DHCPConfiguration) newInstance;
					}
				}
			}
		}
	}
	/**
	 * Example with two Manual addresses: indices 0 to 2 are Enabled, AcceptRouterAdvert and DHCP,
	 * 3 and 4 are Manual[0] and Manual[1], and 5 or more returns null.
	 */
	@Override
	public Object getProperty(int paramInt)
	{
		if(paramInt == 0)
		{
			return (this.Enabled == null) ? SoapPrimitive.NullSkip : this.Enabled;
		}
		else if(paramInt == 1)
		{
			return (this.AcceptRouterAdvert == null) ? SoapPrimitive.NullSkip : this.AcceptRouterAdvert;
		}
		else if(paramInt == 2)
		{
			// DHCP is sent as its string form to match the STRING_CLASS type declared at index 2.
			return (this.DHCP == null) ? SoapPrimitive.NullSkip : this.DHCP.toString();
		}
		else if((paramInt >= 3) && (paramInt < this.Manual.size() + 3))
		{
			return this.Manual.get(paramInt-3);
		}
		else
		{
			return null;	
		}
	}
	
	/**
	 * Three fixed slots plus one per Manual address, for example 3 + 2 = 5.
	 */
	@Override
	public int getPropertyCount()
	{
		return 3 + this.Manual.size() ;
	}
	
	/**
	 * Names each index with the same layout as getProperty, under the ONVIF ver10 schema
	 * namespace.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
	{
		if(paramInt == 0)
		{
			paramPropertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			paramPropertyInfo.name = "Enabled";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 1)
		{
			paramPropertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			paramPropertyInfo.name = "AcceptRouterAdvert";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 2)
		{
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "DHCP";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if((paramInt >= 3) && (paramInt <= this.Manual.size() + 3))
		{
			paramPropertyInfo.type = OnvifPrefixedIPv6Address.class;
			paramPropertyInfo.name = "Manual";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
