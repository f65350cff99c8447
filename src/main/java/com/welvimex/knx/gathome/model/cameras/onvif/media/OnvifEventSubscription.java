/*
 * Holds an event subscription read from a SOAP response: a filter, a subscription policy and any
 * extra elements. The parsing constructor hands each known child to the envelope's get with its
 * target class, and keeps unknown children in any in arrival order. For serialization, index 0 is
 * Filter, index 1 is SubscriptionPolicy, and indices from 2 are the extras. getProperty,
 * getPropertyCount and getPropertyInfo must agree on that layout.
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

public class OnvifEventSubscription extends AttributeContainer implements Serializable, KvmSerializable {
	/* attributes */

	public ArrayList<PropertyInfo> any;

	public OnvifFilterType Filter;

	public OnvifEventSubscription_SubscriptionPolicy SubscriptionPolicy;

	public OnvifEventSubscription () {
		any=new ArrayList<PropertyInfo>();
	}

	public OnvifEventSubscription (Object response, OnvifExtendedSoapSerializationEnvelope env) {
		any=new ArrayList<PropertyInfo>();

		if (response == null) return;

		// A non-null response that is not an AttributeContainer throws ClassCastException here. A
		// container that is not a SoapObject leaves both fields null.
		AttributeContainer container = (AttributeContainer) response;


		if (container instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) container;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object value = info.getValue();

				if (info.name.equals("Filter"))
				{
					// Filter is always requested as the base OnvifFilterType. A repeated Filter
					// element replaces the earlier one.
					this.Filter = (OnvifFilterType) env.get(value, OnvifFilterType.class);
				}
				else if (info.name.equals("SubscriptionPolicy"))
				{
					this.SubscriptionPolicy = (OnvifEventSubscription_SubscriptionPolicy) env.get(value, OnvifEventSubscription_SubscriptionPolicy.class);
				}

				else {
					// Extras keep their original name, namespace and type, so getPropertyInfo can
					// describe them again.
					any.add(info);
				}
            }
        }

	}

	@Override
	public Object getProperty(int index) {

		if (index==0){
			// A null field becomes NullSkip, so ksoap2 leaves that element out instead of writing
			// an empty one.
			return this.Filter != null ? this.Filter : SoapPrimitive.NullSkip;
		}

		if (index==1){
			return this.SubscriptionPolicy != null ? this.SubscriptionPolicy : SoapPrimitive.NullSkip;
		}

		else if (index >= 2 && index < (any.size()+2))
		{
			// With two extras the count is 4, and index 3 reads any.get(1). Indices beyond the
			// count return null.
			PropertyInfo temp = any.get(index-2);
			return temp.getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		int total=0;
		total+=1;
		total+=1;
		total+=any.size();
		return total;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo properties) {
		if (index==0)
		{
			properties.type = OnvifFilterType.class;
			properties.name = "Filter";
			properties.namespace ="http://www.onvif.org/ver10/schema";
		}
		if (index==1)
		{
			properties.type = OnvifEventSubscription_SubscriptionPolicy.class;
			properties.name = "SubscriptionPolicy";
			properties.namespace ="http://www.onvif.org/ver10/schema";
		}
		// Only the first two slots have fixed metadata. Extras take theirs from the stored
		// PropertyInfo, and out-of-range indices leave properties unchanged.
		if (index >= 2 && index < (any.size()+2))
		{
			PropertyInfo temp = any.get(index-2);
			properties.type = temp.type;
			properties.name = temp.name;
			properties.namespace = temp.namespace;

		}
	}

	@Override
	public void setProperty(int index, Object value) {
/* can't set properties yet.. */
	}
}
