/*
 * Event filter that adds no elements of its own to OnvifFilterType. The parsing constructor passes
 * the response to the base constructor, and the count, value and info lookups all forward the same
 * index to the base, so the serialized layout is exactly the base layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OnvifEventFilter extends OnvifFilterType implements Serializable, KvmSerializable {
	/* attributes */

	public OnvifEventFilter () {

	}

	public OnvifEventFilter (Object response, OnvifExtendedSoapSerializationEnvelope env) {
		super(response,env);
		if (response == null) return;

		AttributeContainer container = (AttributeContainer) response;

	}

	@Override
	public Object getProperty(int index) {
		int baseindex = super.getPropertyCount();

		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		int total=0;
		total+=super.getPropertyCount();
		return total;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo properties) {
		int baseindex = super.getPropertyCount();
		super.getPropertyInfo(index,hashtable,properties);

	}

	/**
	 * Ignores every call, so values change only through fields or construction.
	 */
	@Override
	public void setProperty(int index, Object value) {
/* can't set properties yet.. */
	}
}
