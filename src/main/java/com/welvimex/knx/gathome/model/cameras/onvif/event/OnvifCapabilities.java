/*
 * Models event service capabilities that arrive as XML attributes on a SOAP element. Four boolean
 * and two integer attributes are parsed in the constructor and exposed again through
 * getAttributeInfo at fixed indices 0 to 5. Child elements are not interpreted: each is kept raw
 * in any and replayed through the property methods. Both constructors set the same false and zero
 * defaults, so a missing attribute reads as unsupported or zero instead of null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities   extends org.ksoap2.serialization.AttributeContainer implements Serializable, KvmSerializable {
	/**
	 * Child elements in document order; property index i writes child i back.
	 */
	public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    public Boolean WSSubscriptionPolicySupport ;
    public Boolean WSPullPointSupport ;
    public Boolean WSPausableSubscriptionManagerInterfaceSupport;
    public Integer MaxNotificationProducers; 
    public Integer MaxPullPoints; 
    public Boolean PersistentNotificationStorage; 

	public OnvifCapabilities()
	{
		
		WSSubscriptionPolicySupport  = false;
		WSPullPointSupport  = false;  
		WSPausableSubscriptionManagerInterfaceSupport = false; 
		MaxNotificationProducers= 0;  
		MaxPullPoints= 0; 
		PersistentNotificationStorage = false;  
	}
	public OnvifCapabilities(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		// Defaults are set before the null check, so a null source still yields false and zero
		// rather than null fields.
		WSSubscriptionPolicySupport  = false;
		WSPullPointSupport  = false;  
		WSPausableSubscriptionManagerInterfaceSupport = false; 
		MaxNotificationProducers= 0;  
		MaxPullPoints= 0; 
		PersistentNotificationStorage = false; 
		
		if(source == null) return;
		
		// A source that is not an AttributeContainer throws ClassCastException; one that is not a
		// SoapObject keeps an empty any but still has its attributes read.
		AttributeContainer soap = (AttributeContainer)source;
		if (soap instanceof SoapObject)
		{
			SoapObject j = (SoapObject)soap;
			int length = j.getPropertyCount();
			for (int i=0;i <length;i++)
			{
				PropertyInfo nfo = j.getPropertyInfo(i);
				nfo.getValue();
				this.any.add(nfo);
			}
		}
	    // Each attribute is checked with hasAttribute first, so a missing attribute keeps its
	    // default.
	    if (soap.hasAttribute("WSSubscriptionPolicySupport"))
	    {
			Object obj = soap .getAttribute("WSSubscriptionPolicySupport");
			if (obj != null)
				this.WSSubscriptionPolicySupport = new Boolean(obj.toString());
			
	    }
	    if (soap.hasAttribute("WSPullPointSupport"))
	    {
			Object obj = soap .getAttribute("WSPullPointSupport");
			if (obj != null)
				this.WSPullPointSupport = new Boolean(obj.toString());
			
	    }
	    if (soap.hasAttribute("WSPausableSubscriptionManagerInterfaceSupport"))
	    {
			Object obj = soap .getAttribute("WSPausableSubscriptionManagerInterfaceSupport");
			if (obj != null)
				this.WSPausableSubscriptionManagerInterfaceSupport = new Boolean(obj.toString());
			
	    }
	    if (soap.hasAttribute("MaxNotificationProducers"))
	    {
			Object obj = soap .getAttribute("MaxNotificationProducers");
			if (obj != null)
				this.MaxNotificationProducers = Integer.parseInt((obj.toString()));
			
	    }
	    if (soap.hasAttribute("MaxPullPoints"))
	    {
			Object obj = soap .getAttribute("MaxPullPoints");
			if (obj != null)
				this.MaxPullPoints = Integer.parseInt((obj.toString()));
			
	    }
	    if (soap.hasAttribute("PersistentNotificationStorage"))
	    {
			Object obj = soap .getAttribute("PersistentNotificationStorage");
			if (obj != null)
				this.PersistentNotificationStorage = new Boolean(obj.toString());
			
	    }
	}
	
	@Override
	public void getAttributeInfo(int index, AttributeInfo att) {
		
		// These index numbers must stay in step with getAttributeCount; for example, index 3 is
		// always MaxNotificationProducers. A null field gets a name but no value.
		if (index==0)
		{
			att.name = "WSSubscriptionPolicySupport";
			att.namespace = "";
			if (this.WSSubscriptionPolicySupport != null)
				att.setValue(this.WSSubscriptionPolicySupport);
		}
		if (index==1)
		{
			att.name = "WSPullPointSupport";
			att.namespace = "";
			if (this.WSPullPointSupport != null)
				att.setValue(this.WSPullPointSupport);
		}
		if (index==2)
		{
			att.name = "WSPausableSubscriptionManagerInterfaceSupport";
			att.namespace = "";
			if (this.WSPausableSubscriptionManagerInterfaceSupport != null)
				att.setValue(this.WSPausableSubscriptionManagerInterfaceSupport);
		}
		if (index==3)
		{
			att.name = "MaxNotificationProducers";
			att.namespace = "";
			if (this.MaxNotificationProducers != null)
				att.setValue(this.MaxNotificationProducers);
		}
		if (index==4)
		{
			att.name = "MaxPullPoints";
			att.namespace = "";
			if (this.MaxPullPoints != null)
				att.setValue(this.MaxPullPoints);
		}
		if (index==5)
		{
			att.name = "PersistentNotificationStorage";
			att.namespace = "";
			if (this.PersistentNotificationStorage != null)
				att.setValue(this.PersistentNotificationStorage);
		}
		
	}
	
	@Override
	public int getAttributeCount() {
	  // Six attribute slots, numbered 0 to 5 in getAttributeInfo.
	  return 6;
	}

	@Override
	public void setAttribute(AttributeInfo info) {
		 
		
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
		 
	}
	
	@Override
	public Object getProperty(int propertyIndex) {
		// Index i maps directly to any.get(i); an out-of-range index gives null.
		if (propertyIndex >= 0 && propertyIndex < this.any.size()+0)
			return this.any.get(propertyIndex+0).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return this.any.size()+0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex >= 0 && propertyIndex < this.any.size()+0)
		{
			// The stored element's name, namespace and type are copied so the child is written
			// back unchanged.
			PropertyInfo p = this.any.get(propertyIndex+0);
			info.type = p .type;
			info.name = p .name;
			info.namespace = p .namespace;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
		
	}

}
