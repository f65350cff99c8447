/*
 * Maps an analytics device engine configuration element. The parsing constructor collects each
 * EngineConfiguration child into a list, in order, and keeps a single Extension child; each value
 * goes through envelope.get with its target class. Children with any other name are dropped. For
 * serialization, Extension sits at index 0 and the list entries at 1 onward, so getPropertyCount
 * is one more than the list size.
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

public class OnvifAnalyticsDeviceEngineConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * The list starts empty, so getPropertyCount and getProperty can call size() even when no
	 * EngineConfiguration child was parsed.
	 */
	public ArrayList<OnvifEngineConfiguration> EngineConfiguration = new ArrayList<OnvifEngineConfiguration>();

	/**
	 * Stays null when the source has no Extension child.
	 */
	public OnvifAnalyticsDeviceEngineConfigurationExtension Extension;

	public OnvifAnalyticsDeviceEngineConfiguration() {

	}

	public OnvifAnalyticsDeviceEngineConfiguration(Object src, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (src == null) {
			return;
		}

		AttributeContainer cont = (AttributeContainer) src;

		if (cont instanceof SoapObject) {
			SoapObject soap = (SoapObject) cont;

			int propCount = soap.getPropertyCount();

			for (int i = 0; i < propCount; i++){
				PropertyInfo propertyInfo = soap.getPropertyInfo(i);
				Object obj = propertyInfo.getValue();
				if (propertyInfo.name.equals("EngineConfiguration")) {
					if(EngineConfiguration == null){
						 EngineConfiguration = new ArrayList<OnvifEngineConfiguration>();
					}
					// Each occurrence appends one element, so the list keeps the order of the
					// children in the source.
					OnvifEngineConfiguration EngineConfiguration_element = (OnvifEngineConfiguration) envelope.get(obj,OnvifEngineConfiguration.class);
					EngineConfiguration.add(EngineConfiguration_element);
				} else if (propertyInfo.name.equals("Extension")) {
					Extension = (OnvifAnalyticsDeviceEngineConfigurationExtension) envelope.get(obj,OnvifAnalyticsDeviceEngineConfigurationExtension.class);
				}

			}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		int count = 1;
		if (index == 0) {
			// Index 0 is always reported, even without an Extension; in that case ksoap2's
			// NullSkip marker is returned instead of null.
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		// Example: two engine configurations occupy indexes 1 and 2 (list entries 0 and 1), and
		// index 3 returns null.
		if (index >= count && index < EngineConfiguration.size()+count) {
			return EngineConfiguration.get(index - count);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1+EngineConfiguration.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifAnalyticsDeviceEngineConfigurationExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= 1 && index <= EngineConfiguration.size() +1) {
			info.type = OnvifEngineConfiguration.class;
			info.name = "EngineConfiguration";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
