/*
 * Holds the contents of a fault's FaultCause element, which has no fixed fields. The constructor
 * keeps every child element, in order, as its PropertyInfo in any. The KvmSerializable methods
 * replay those entries by index, so the cause is written back with the same names, namespaces and
 * values.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifBaseFaultType_FaultCause  extends org.ksoap2.serialization.AttributeContainer  implements Serializable, KvmSerializable {
	 
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifBaseFaultType_FaultCause(){}

	public OnvifBaseFaultType_FaultCause(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (source == null) return;
		// A source that is not an AttributeContainer throws ClassCastException; one that is not a
		// SoapObject leaves any empty.
		AttributeContainer soapObject = (AttributeContainer)source;
		if (soapObject instanceof SoapObject){
			SoapObject j = (SoapObject)soapObject;
			int length = j.getPropertyCount();
			for (int i =0; i<length;i++)
			{
				PropertyInfo pi= j.getPropertyInfo(i);
				pi.getValue(); 
				this.any.add(pi);
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Index i maps straight to any.get(i); an index outside 0 to size minus 1 gives null.
		if (propertyIndex >= 0 && propertyIndex < this.any.size()+0)
			return this.any.get(propertyIndex+0).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return this.any.size()+0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if (propertyIndex >= 0 && propertyIndex < this.any.size()+0)
		{
			// Copying name, namespace and type from the stored element makes the output element
			// match the input.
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
