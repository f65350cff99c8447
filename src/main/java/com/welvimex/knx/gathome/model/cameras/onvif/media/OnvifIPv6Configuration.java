/*
 * Holds one IPv6 interface setting that is read from, and written back to, a ksoap2 SOAP tree. The
 * two-argument constructor dispatches each child of a SoapObject on its name, parsing the scalar
 * fields and appending to the four address lists in document order; children with other names are
 * dropped. For writing, three fixed slots come first, followed by the Manual, LinkLocal, FromDHCP
 * and FromRA entries in one run of indexes, which the three KvmSerializable methods must compute
 * alike.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIPv6Configuration extends AttributeContainer implements Serializable, KvmSerializable
{
	/**
	 * Stays Auto when no DHCP child is read, or when its value is neither a SoapPrimitive nor an
	 * IPv6DHCPConfiguration.
	 */
	public OnvifEnums.IPv6DHCPConfiguration DHCP = OnvifEnums.IPv6DHCPConfiguration.Auto;
	/**
	 * The four lists start empty, not null: getProperty, getPropertyCount and getPropertyInfo call
	 * size on each, so a null list would make them throw.
	 */
	public ArrayList<OnvifPrefixedIPv6Address> Manual = new ArrayList<OnvifPrefixedIPv6Address>();
	public ArrayList<OnvifPrefixedIPv6Address> LinkLocal = new ArrayList<OnvifPrefixedIPv6Address>();
	public ArrayList<OnvifPrefixedIPv6Address> FromDHCP = new ArrayList<OnvifPrefixedIPv6Address>();
	public ArrayList<OnvifPrefixedIPv6Address> FromRA = new ArrayList<OnvifPrefixedIPv6Address>();
	/**
	 * Null until an AcceptRouterAdvert child is read; null is written as NullSkip.
	 */
	public Boolean AcceptRouterAdvert;
	public OnvifIPv6ConfigurationExtension Extension;
	
	public OnvifIPv6Configuration()
	{
		super();
	}

	public OnvifIPv6Configuration(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramEnvelope)
	{
		super();
		
		if(paramObject == null)
			return ;
		
		// paramObject must be an AttributeContainer or the cast throws; a container that is not a
		// SoapObject leaves every field at its default.
		AttributeContainer soapObject = (AttributeContainer)paramObject;
		if(soapObject instanceof SoapObject)
		{
			SoapObject root = (SoapObject)soapObject;
			
			for(int i = 0, _size = root.getPropertyCount(); i < _size; i++)
			{
				PropertyInfo curProp = root.getPropertyInfo(i);
				Object newInstance = curProp.getValue();
				// Names match exactly and case-sensitively; a repeated scalar child such as DHCP
				// or Extension replaces the earlier value.
				if(curProp.name.equals("AcceptRouterAdvert"))
				{
					if(newInstance != null && newInstance.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive primitive =(SoapPrimitive) newInstance;
						if (primitive.toString() != null)
						{
							// Boolean(String) is true only for text equal to true ignoring case;
							// any other text gives false.
							this.AcceptRouterAdvert = new Boolean(primitive.toString());
						}
					}
					else if(newInstance != null && newInstance instanceof Boolean)
					{
						this.AcceptRouterAdvert = (Boolean) newInstance;
					}
				}
				else if(curProp.name.equals("DHCP"))
				{
					// getClass().equals excludes subclasses of SoapPrimitive, which then reach the
					// enum instanceof test.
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
				else if(curProp.name.equals("Manual"))
				{
					if(this.Manual == null)
					{
						this.Manual = new ArrayList<OnvifPrefixedIPv6Address>();
					}
					
					// The cast requires get to return an OnvifPrefixedIPv6Address or null; a null
					// result is still appended, as in the other three lists.
					OnvifPrefixedIPv6Address address = (OnvifPrefixedIPv6Address) paramEnvelope.get(newInstance, OnvifPrefixedIPv6Address.class);
					this.Manual.add(address);
				}
				else if(curProp.name.equals("LinkLocal"))
				{
					if(this.LinkLocal == null)
					{
						this.LinkLocal = new ArrayList<OnvifPrefixedIPv6Address>();
					}
					
					OnvifPrefixedIPv6Address address = (OnvifPrefixedIPv6Address) paramEnvelope.get(newInstance, OnvifPrefixedIPv6Address.class);
					this.LinkLocal.add(address);
				}
				else if(curProp.name.equals("FromDHCP"))
				{
					if(this.FromDHCP == null)
					{
						this.FromDHCP = new ArrayList<OnvifPrefixedIPv6Address>();
					}
					
					OnvifPrefixedIPv6Address address = (OnvifPrefixedIPv6Address) paramEnvelope.get(newInstance, OnvifPrefixedIPv6Address.class);
					this.FromDHCP.add(address);
				}
				else if(curProp.name.equals("FromRA"))
				{
					if(this.FromRA == null)
					{
						this.FromRA = new ArrayList<OnvifPrefixedIPv6Address>();
					}
					
					OnvifPrefixedIPv6Address address = (OnvifPrefixedIPv6Address) paramEnvelope.get(newInstance, OnvifPrefixedIPv6Address.class);
					this.FromRA.add(address);
				}
				else if(curProp.name.equals("Extension"))
				{
					this.Extension = (OnvifIPv6ConfigurationExtension) paramEnvelope.get(newInstance, OnvifIPv6ConfigurationExtension.class);
				}
			}
		}
	}
	/**
	 * Index layout: 0 AcceptRouterAdvert, 1 DHCP, 2 Extension, then each list as one contiguous
	 * block. Example with Manual 1, LinkLocal 2, FromDHCP 0, FromRA 1: index 3 is Manual[0], 4 and
	 * 5 are LinkLocal[0] and [1], FromDHCP's range from 6 to below 6 is empty, and 6 is FromRA[0].
	 */
	@Override
	public Object getProperty(int paramInt)
	{
		if(paramInt == 0)
		{
			return (this.AcceptRouterAdvert == null) ? SoapPrimitive.NullSkip : this.AcceptRouterAdvert;
		}
		else if(paramInt == 1)
		{
			// DHCP is written as its toString text, which matches the STRING_CLASS type set in
			// getPropertyInfo.
			return (this.DHCP == null) ? SoapPrimitive.NullSkip : this.DHCP.toString();
		}
		else if(paramInt == 2)
		{
			return (this.Extension == null) ? SoapPrimitive.NullSkip : this.Extension;
		}
		else if((paramInt >= 3) && (paramInt < this.Manual.size() + 3))
		{	
			return this.Manual.get(paramInt-3);
		}
		else if((paramInt >= this.Manual.size() + 3) && (paramInt < this.Manual.size() + 3 + this.LinkLocal.size()))
		{	
			return this.LinkLocal.get(paramInt-(this.Manual.size() + 3));
		}
		else if((paramInt >= this.Manual.size() + 3 + this.LinkLocal.size()) && (paramInt < this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size()))
		{	
			return this.FromDHCP.get(paramInt-(this.Manual.size() + 3 + this.LinkLocal.size()));
		}
		else if((paramInt >= this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size()) && (paramInt < this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size() + this.FromRA.size()))
		{	
			return this.FromRA.get(paramInt-(this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size()));
		}
		else
		{
			return null;	
		}
	}
	
	@Override
	public int getPropertyCount()
	{
		// The three fixed slots are always counted, even when they return NullSkip; the example
		// above gives 3 + 1 + 2 + 0 + 1 = 7.
		return 3+ this.Manual.size() + this.LinkLocal.size() + this.FromDHCP.size() + this.FromRA.size();
	}
	
	/**
	 * The checks are separate ifs with inclusive upper bounds, so neighbouring blocks share a
	 * boundary index, and the later block overwrites the earlier one. As a result, every index
	 * below getPropertyCount ends with the name of the list getProperty reads. In the example,
	 * index 6 is labelled LinkLocal, then FromDHCP, then FromRA.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo)
	{
		if(paramInt == 0)
		{
			paramPropertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			paramPropertyInfo.name = "AcceptRouterAdvert";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 1)
		{
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "DHCP";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if(paramInt == 2)
		{
			paramPropertyInfo.type = OnvifIPv6ConfigurationExtension.class;
			paramPropertyInfo.name = "Extension";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if((paramInt >= 3) && (paramInt <= this.Manual.size() + 3))
		{
			paramPropertyInfo.type = OnvifPrefixedIPv6Address.class;
			paramPropertyInfo.name = "Manual";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if((paramInt >= this.Manual.size() + 3) && (paramInt <= this.Manual.size() + 3 + this.LinkLocal.size()))
		{
			paramPropertyInfo.type = OnvifPrefixedIPv6Address.class;
			paramPropertyInfo.name = "LinkLocal";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if((paramInt >= this.Manual.size() + 3 + this.LinkLocal.size()) && (paramInt <= this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size()))
		{
			paramPropertyInfo.type = OnvifPrefixedIPv6Address.class;
			paramPropertyInfo.name = "FromDHCP";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
		if((paramInt >= this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size()) && (paramInt <= this.Manual.size() + 3 + this.LinkLocal.size() + this.FromDHCP.size() + this.FromRA.size()))
		{
			paramPropertyInfo.type = OnvifPrefixedIPv6Address.class;
			paramPropertyInfo.name = "FromRA";
			paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	
	public void setProperty(int paramInt, Object paramObject) 
	{
		
	}

}
