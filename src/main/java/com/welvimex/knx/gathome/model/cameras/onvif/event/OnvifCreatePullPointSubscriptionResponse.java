/*
 * Maps the reply to a pull-point subscription request between ksoap2 objects and typed fields. The
 * parsing constructor matches children by name: SubscriptionReference is handed to the envelope to
 * build an OnvifEndpointReferenceType, the two time elements become Date values, and anything else
 * is kept in any. For writing, getProperty turns the dates back into text through OnvifHelper's
 * date-time format, and getPropertyInfo describes them as strings. The fixed fields sit at indexes
 * 0 to 2, and extra children start at index 3.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreatePullPointSubscriptionResponse extends AttributeContainer implements Serializable, KvmSerializable
{
 	public OnvifEndpointReferenceType SubscriptionReference;
 	public Date CurrentTime;
 	public Date TerminationTime;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCreatePullPointSubscriptionResponse() { }

	public OnvifCreatePullPointSubscriptionResponse(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)o;
		if (soapObject instanceof SoapObject) {
			SoapObject soapSubObject = (SoapObject)soapObject;
			int soapSubObjectCount = soapSubObject.getPropertyCount();
			for (int i = 0; i < soapSubObjectCount; i++) {
				PropertyInfo p = soapSubObject.getPropertyInfo(i);
				Object innerObject = p.getValue();
				if (p.name.equals("SubscriptionReference")) {
					this.SubscriptionReference = (OnvifEndpointReferenceType)envelope.get(innerObject, OnvifEndpointReferenceType.class);
				} else if (p.name.equals("CurrentTime")) {
					// A time arrives either as a SoapPrimitive, whose text is parsed by
					// OnvifHelper.ConvertFromWebService, or as an already built Date, which is
					// stored as is. Any other type, or a null value, leaves the field null.
					if (innerObject != null && innerObject.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j =(SoapPrimitive) innerObject;
						if(j.toString()!=null) {
							this.CurrentTime = OnvifHelper.ConvertFromWebService(j.toString());
						}
					} else if (innerObject != null && innerObject instanceof Date) {
						this.CurrentTime = (Date)innerObject;
					}
				} else if (p.name.equals("TerminationTime")) {
					if (innerObject != null && innerObject.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j =(SoapPrimitive) innerObject;
						if(j.toString()!=null) {
							this.TerminationTime = OnvifHelper.ConvertFromWebService(j.toString());
						}
					} else if (innerObject != null && innerObject instanceof Date) {
						this.TerminationTime = (Date)innerObject;
					}
				} else {
					// Unmatched children are kept whole so they can be written back in the same
					// order.
					this.any.add(p);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex==0) {
			// Unlike the two times, an unset reference is returned as plain null rather than
			// NullSkip.
			return this.SubscriptionReference;
		}
		if (propertyIndex==1) {
			// Dates are written as formatted text, which is why getPropertyInfo types slots 1 and
			// 2 as STRING_CLASS.
			return this.CurrentTime != null ? OnvifHelper.getDateTimeFormat().format(this.CurrentTime) : SoapPrimitive.NullSkip;
		}
		if (propertyIndex==2) {
			return this.TerminationTime != null ? OnvifHelper.getDateTimeFormat().format(this.TerminationTime) : SoapPrimitive.NullSkip;
		}
		// Example: with one extra child the count is 4, index 3 returns the value of any.get(0),
		// and index 4 returns null.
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
			info.type = OnvifEndpointReferenceType.class;
			info.name = "SubscriptionReference";
			info.namespace= "http://www.onvif.org/ver10/events/wsdl";
		}
		if (propertyIndex==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CurrentTime";
			// The two time elements carry the WS-BaseNotification namespace, not the events
			// namespace used for SubscriptionReference.
			info.namespace= "http://docs.oasis-open.org/wsn/b-2";
		}
		if (propertyIndex==2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TerminationTime";
			info.namespace= "http://docs.oasis-open.org/wsn/b-2";
		}
		if (propertyIndex >= 3 && propertyIndex < 3 + this.any.size()) {
			PropertyInfo pi = this.any.get(propertyIndex - 3);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
}
