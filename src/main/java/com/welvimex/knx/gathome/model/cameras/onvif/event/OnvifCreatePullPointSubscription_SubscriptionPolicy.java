/*
 * Holds a subscription policy element whose content is kept entirely open: every child of the
 * parsed SoapObject is stored in any, in order, and written back unchanged. getPropertyCount
 * equals the number of kept children, and getProperty and getPropertyInfo read from any at the
 * same index. An element with no children therefore serializes with no properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCreatePullPointSubscription_SubscriptionPolicy extends AttributeContainer implements Serializable, KvmSerializable
{
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifCreatePullPointSubscription_SubscriptionPolicy() { }

	public OnvifCreatePullPointSubscription_SubscriptionPolicy(Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (o == null)
			return;
		// A non-null argument that is not an AttributeContainer throws ClassCastException; a
		// container that is not a SoapObject yields an empty list.
		AttributeContainer soapObject = (AttributeContainer)o;
		if (soapObject instanceof SoapObject) {
			SoapObject soapSubObject = (SoapObject)soapObject;
			int soapSubObjectCount = soapSubObject.getPropertyCount();
			for (int i = 0; i < soapSubObjectCount; i++) {
				PropertyInfo p = soapSubObject.getPropertyInfo(i);
				p.getValue();
				{
					this.any.add(p);
				}
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// Out-of-range indexes, including negative ones, return null instead of throwing.
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			return this.any.get(propertyIndex - 0).getValue();
		}
		return null;
	}

	public int getPropertyCount() {
		return 0 + this.any.size();
	}

	public void setProperty(int arg0, Object arg1) {}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex >= 0 && propertyIndex < 0 + this.any.size()) {
			PropertyInfo pi = this.any.get(propertyIndex - 0);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
	}
}
