/*
 * Maps an analytics engine configuration element. The constructor converts each AnalyticsModule
 * child through envelope.get into an OnvifConfig and appends it to a list, keeps one Extension
 * child, and ignores all other children. For serialization, Extension sits at index 0 and the
 * modules at 1 onward, so the count is one plus the number of modules.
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

public class OnvifAnalyticsEngineConfiguration extends AttributeContainer implements Serializable, KvmSerializable {

	/**
	 * The list starts empty, so the property methods can call size() even when no AnalyticsModule
	 * child was parsed.
	 */
	public ArrayList<OnvifConfig> AnalyticsModule = new ArrayList<OnvifConfig>();

	public OnvifAnalyticsEngineConfigurationExtension Extension;

	public OnvifAnalyticsEngineConfiguration() {

	}

	public OnvifAnalyticsEngineConfiguration(Object src, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (src == null) {
			return;
		}

		// A null src has already returned with the defaults; a src that is not an
		// AttributeContainer throws ClassCastException on this cast.
		AttributeContainer cont = (AttributeContainer) src;

		if (cont instanceof SoapObject) {
			SoapObject soap = (SoapObject) cont;

			int propCount = soap.getPropertyCount();

			for (int i = 0; i < propCount; i++){
				PropertyInfo propertyInfo = soap.getPropertyInfo(i);
				Object obj = propertyInfo.getValue();
				if (propertyInfo.name.equals("AnalyticsModule")) {
					if(AnalyticsModule == null){
						AnalyticsModule = new ArrayList<OnvifConfig>();
					}
					OnvifConfig AnalyticsModule_element = (OnvifConfig) envelope.get(obj,OnvifConfig.class);
					AnalyticsModule.add(AnalyticsModule_element);
				} else if (propertyInfo.name.equals("Extension")) {
					// A later Extension child overwrites an earlier one.
					Extension = (OnvifAnalyticsEngineConfigurationExtension) envelope.get(obj,OnvifAnalyticsEngineConfigurationExtension.class);
				}

			}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		int count = 1;
		if (index == 0) {
			// A missing Extension is reported as ksoap2's NullSkip marker rather than null.
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		}
		// Example: with one module, index 1 returns it and index 2 returns null.
		if (index >= count && index < AnalyticsModule.size()+count) {
			return AnalyticsModule.get(index - count);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1+AnalyticsModule.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = OnvifAnalyticsEngineConfigurationExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= 1 && index <= AnalyticsModule.size() +1) {
			info.type = OnvifConfig.class;
			info.name = "AnalyticsModule";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
