/*
 * Extends OnvifConfigurationEntity with an AnalyticsEngineConfiguration child. The parent
 * constructor parses src first, and this constructor then rescans it, taking
 * AnalyticsEngineConfiguration and keeping unknown children in any. The index space is layered:
 * the parent's properties come first, then AnalyticsEngineConfiguration at the parent count, then
 * the entries of any. Each method reads the parent count from super.getPropertyCount(), so these
 * offsets move whenever the parent's count changes.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifAnalyticsEngine extends OnvifConfigurationEntity implements Serializable, KvmSerializable {

	public OnvifAnalyticsDeviceEngineConfiguration AnalyticsEngineConfiguration;

	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

	public OnvifAnalyticsEngine() {

	}

	public OnvifAnalyticsEngine(Object src, OnvifExtendedSoapSerializationEnvelope envelope) {
		// The parent parses the same src, so this loop also sees its elements; those are skipped,
		// and other names besides AnalyticsEngineConfiguration land in any.
		super(src, envelope);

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
				// If several AnalyticsEngineConfiguration children appear, only the last one is
				// kept.
				if (propertyInfo.name.equals("AnalyticsEngineConfiguration")) {
					AnalyticsEngineConfiguration = (OnvifAnalyticsDeviceEngineConfiguration) envelope.get(obj,OnvifAnalyticsDeviceEngineConfiguration.class);
				}else if (!isParentProperty(propertyInfo.name)){
					any.add(propertyInfo);
				}

			}
		}
		return;
	}

	@Override
	public Object getProperty(int index) {
		int count = super.getPropertyCount();
		// Example: if the parent reports 3 properties, index 3 is AnalyticsEngineConfiguration,
		// indexes 4 through 3+any.size() are the extras, and lower indexes fall through to the
		// parent.
		if (index == 0+count) {
			return AnalyticsEngineConfiguration;
		}
		if (index >= 1+count && index < any.size()+1+count) {
			PropertyInfo pi = any.get(index-1-count);
			return pi.getValue();
		}
		// Indexes below the parent count, and those past the end, go to super.getProperty.
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount()+1+any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int count = super.getPropertyCount();
		if (index == 0+count) {
			info.type = OnvifAnalyticsDeviceEngineConfiguration.class;
			info.name = "AnalyticsEngineConfiguration";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= 1+count && index < any.size()+1+count) {
			PropertyInfo pi = any.get(index -1-count);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;
		}
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Compares a child name with each name the parent reports through getPropertyInfo, using a
	 * fresh PropertyInfo for each index; a null name never matches. It runs for every child other
	 * than AnalyticsEngineConfiguration, so its cost grows with the child count times the parent
	 * property count.
	 */
	private boolean isParentProperty(String name) {
		for (int j = 0; j < super.getPropertyCount(); j++) {
			PropertyInfo info = new PropertyInfo();
			super.getPropertyInfo(j, new Hashtable(), info);
			if (name != null && name.equals(info.name)) {
				return true;
			}
		}
		return false;
	}
}
