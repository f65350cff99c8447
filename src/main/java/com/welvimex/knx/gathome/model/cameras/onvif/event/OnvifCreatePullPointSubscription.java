/*
 * Maps the element that requests a pull-point event subscription to and from ksoap2 objects. The
 * two-argument constructor walks the children of a parsed SoapObject and fills Filter,
 * InitialTerminationTime and SubscriptionPolicy by element name. Every other child is kept in any.
 * getPropertyCount, getProperty and getPropertyInfo then expose the same data in a fixed order:
 * the three named fields at indexes 0 to 2, followed by the entries of any from index 3.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreatePullPointSubscription extends AttributeContainer implements Serializable, KvmSerializable
{
 	public OnvifFilterType Filter;
 	public String InitialTerminationTime;
 	public OnvifCreatePullPointSubscription_SubscriptionPolicy SubscriptionPolicy;
	/**
	 * Holds children with unrecognised names in arrival order, as full PropertyInfo records, so
	 * their name, namespace and type can be written back out.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCreatePullPointSubscription() { }

	public OnvifCreatePullPointSubscription(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		// A non-null argument that is not an AttributeContainer throws ClassCastException here;
		// one that is an AttributeContainer but not a SoapObject leaves every field at its
		// default.
		AttributeContainer soapObject = (AttributeContainer)o;
		if (soapObject instanceof SoapObject) {
			SoapObject soapSubObject = (SoapObject)soapObject;
			int soapSubObjectCount = soapSubObject.getPropertyCount();
			for (int i = 0; i < soapSubObjectCount; i++) {
				PropertyInfo p = soapSubObject.getPropertyInfo(i);
				Object innerObject = p.getValue();
				if (p.name.equals("Filter")) {
					this.Filter = (OnvifFilterType)envelope.get(innerObject, OnvifFilterType.class);
				} else if (p.name.equals("InitialTerminationTime")) {
					// InitialTerminationTime is stored as text: a SoapPrimitive gives its string
					// form, and any other non-null value falls back to toString; a null value
					// leaves the field unset.
					if (innerObject != null && innerObject.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j =(SoapPrimitive) innerObject;
						if(j.toString()!=null) {
							this.InitialTerminationTime = j.toString();
						}
					} else if (innerObject != null) {
						this.InitialTerminationTime = innerObject.toString();
					}
				} else if (p.name.equals("SubscriptionPolicy")) {
					this.SubscriptionPolicy = (OnvifCreatePullPointSubscription_SubscriptionPolicy)envelope.get(innerObject, OnvifCreatePullPointSubscription_SubscriptionPolicy.class);
				} else {
					this.any.add(p);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex==0) {
			// An unset field is returned as NullSkip instead of null, so the ksoap2 serializer
			// leaves the element out.
			return this.Filter != null ?  this.Filter : SoapPrimitive.NullSkip;
		}
		if (propertyIndex==1) {
			return this.InitialTerminationTime != null ? this.InitialTerminationTime : SoapPrimitive.NullSkip;
		}
		if (propertyIndex==2) {
			return this.SubscriptionPolicy != null ? this.SubscriptionPolicy : SoapPrimitive.NullSkip;
		}
		// Extra children follow the three fixed slots. With two entries in any the count is 5, and
		// index 4 returns the value of any.get(1); an out-of-range index gives null.
		if (propertyIndex >= 3 && propertyIndex < 3 + this.any.size()) {
			return this.any.get(propertyIndex - 3).getValue();
		}
		return null;
	}

	public int getPropertyCount() {
		return 3 + this.any.size();
	}

	public void setProperty(int arg0, Object arg1) {}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex==0)
		{
			info.type = OnvifFilterType.class;
			info.name = "Filter";
			info.namespace= "http://www.onvif.org/ver10/events/wsdl";
		}
		if (propertyIndex==1)
		{
			// Sent as a plain string, matching the text kept by the parsing constructor.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "InitialTerminationTime";
			info.namespace= "http://www.onvif.org/ver10/events/wsdl";
		}
		if (propertyIndex==2)
		{
			info.type = OnvifCreatePullPointSubscription_SubscriptionPolicy.class;
			info.name = "SubscriptionPolicy";
			info.namespace= "http://www.onvif.org/ver10/events/wsdl";
		}
		if (propertyIndex >= 3 && propertyIndex < 3 + this.any.size()) {
			PropertyInfo pi = this.any.get(propertyIndex - 3);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
}
