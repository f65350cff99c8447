/*
 * Reads the metadata configuration options of an ONVIF media service into typed fields. Each child
 * of a SoapObject response is matched by name: PTZStatusFilterOptions and Extension are converted
 * through envelope.get, and every other element, known or unknown, is kept in any. For output,
 * index 0 is PTZStatusFilterOptions, 1 is Extension and 2 onward are the entries of any.
 * getProperty, getPropertyCount and getPropertyInfo share that order.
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

public class OnvifMetadataConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {
	public OnvifPTZStatusFilterOptions PTZStatusFilterOptions;
	public OnvifMetadataConfigurationOptionsExtension Extension;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifMetadataConfigurationOptions() { }	
	/**
	 * No base state is built here, so a null response leaves every field at its default, with any
	 * empty.
	 */
	public OnvifMetadataConfigurationOptions(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}
		AttributeContainer inst = (AttributeContainer)response;
		if (inst instanceof SoapObject) {
			SoapObject soap = (SoapObject)inst;
			int size = soap.getPropertyCount();            
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soap.getPropertyInfo(i0);
				Object obj = info.getValue();
				// If the same element name appears twice, the later value overwrites the earlier
				// one.
				if (info.name.equals("PTZStatusFilterOptions")) {
					this.PTZStatusFilterOptions = (OnvifPTZStatusFilterOptions)envelope.get(obj, OnvifPTZStatusFilterOptions.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifMetadataConfigurationOptionsExtension)envelope.get(obj, OnvifMetadataConfigurationOptionsExtension.class);
				}               
				else {
					this.any.add(info);
				}
			}
		}
	}
	public Object getProperty(int i) {
		if (i == 0) {
			// This value is returned as it stands, even when null, whereas a null Extension is
			// turned into SoapPrimitive.NullSkip.
			return PTZStatusFilterOptions;
		}
		if (i == 1) {
			return ((this.Extension==null)?SoapPrimitive.NullSkip:this.Extension);
		}
		if ((i >= 2)&&(i < any.size()+2)) {
			return this.any.get(i-(2)).getValue();
		}
		return null;
	}
	public int getPropertyCount() {
		// The count is two fixed slots plus the unknown elements; with three entries in any,
		// indices 0 to 4 are valid.
		return 2+any.size();
	}
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		if (i == 0) {
			info.type = OnvifPTZStatusFilterOptions.class;
			info.name = "PTZStatusFilterOptions";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (i == 1) {
			info.type = OnvifMetadataConfigurationOptionsExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if ((i >= 2)&&(i < any.size()+2)) {
			info.type = this.any.get(i-(2)).type;
			info.name = this.any.get(i-(2)).name;
			info.namespace = this.any.get(i-(2)).namespace;
		}
	}
	public void setProperty(int arg1, Object arg2) {
	}
}
