/*
 * Keeps every child element of an extension element as a raw PropertyInfo entry, without
 * interpreting any of them, so they can be written back out as they came. The constructor collects
 * the entries in document order, and the serialization methods index straight into that list.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifMetadataConfigurationExtension extends AttributeContainer implements Serializable, KvmSerializable {
	/**
	 * Holds one entry per child element in input order, and duplicates are kept.
	 */
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifMetadataConfigurationExtension() { }
	public OnvifMetadataConfigurationExtension(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
		super();
		if (response == null) {
			return;
		}
		AttributeContainer inst = (AttributeContainer) response;
		if (inst instanceof SoapObject) {
			SoapObject soap = (SoapObject)inst;
			int size = soap.getPropertyCount(); 
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soap.getPropertyInfo(i0);
				info.getValue();
				this.any.add(info);
			}
		} 
	}
	public Object getProperty(int i) {
		// Valid indexes run from 0 to size minus 1; with three entries, index 3 returns null.
		if ((i >= 0)&&(i < any.size()+0)) {
			return this.any.get(i-(0)).getValue();
		} 
		return null;
	}
	public int getPropertyCount() {
		return 0 + any.size();
	}
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		if ((i >= 0)&&(i < any.size()+0)) {
			info.type = this.any.get(i-(0)).type;
			info.name = this.any.get(i-(0)).name;
			info.namespace = this.any.get(i-(0)).namespace;
		} 
	}
	public void setProperty(int arg1, Object arg2) {
	}
}
