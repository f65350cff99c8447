/*
 * Holds the metadata input section, a list of configuration entries plus an optional extension,
 * and reads it from and writes it to a ksoap2 SOAP tree. The constructor appends one OnvifConfig
 * per MetadataConfig element, in order, and keeps the last Extension it meets. For serialization
 * the Extension takes index 0 and the configurations follow from index 1.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifMetadataInput extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<OnvifConfig> MetadataConfig = new ArrayList<OnvifConfig>();
	public OnvifMetadataInputExtension Extension;
	public OnvifMetadataInput () {  }
	public OnvifMetadataInput(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}
		AttributeContainer inst = (AttributeContainer)response;
		if (inst instanceof SoapObject) {
			SoapObject soap = (SoapObject) inst;
			int size = soap.getPropertyCount();            
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soap.getPropertyInfo(i0);
				Object obj = info.getValue();
				if (info.name.equals("MetadataConfig")) {
					if (this.MetadataConfig == null) {
						this.MetadataConfig = new ArrayList<OnvifConfig>();
					}
					// Each MetadataConfig element is converted by the envelope and appended, so
					// repeated elements accumulate in document order.
					OnvifConfig j = (OnvifConfig)envelope.get(obj, OnvifConfig.class);
					this.MetadataConfig.add(j);                    
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifMetadataInputExtension)envelope.get(obj, OnvifMetadataInputExtension.class);
				}
			}
		}
	}		
	public Object getProperty(int i) {
		// Extension comes first. With two configurations the count is 3: index 0 gives the
		// Extension or NullSkip, and indexes 1 and 2 give the configurations at list positions 0
		// and 1.
		if (i == 0) {
			return ((this.Extension==null)?SoapPrimitive.NullSkip:this.Extension);
		}
		if ((i >= 1)&&(i < this.MetadataConfig.size()+1)) {
			return this.MetadataConfig.get(i-(1));
		}
		return null;
	}
	public int getPropertyCount() {
		// One slot for Extension plus one per configuration, so an empty list still reports 1.
		return 1 + this.MetadataConfig.size();
	}
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		if (i == 0) {
			info.type = OnvifMetadataInputExtension.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if ((i >= 1)&&(i <= this.MetadataConfig.size()+1)) {
			info.type = OnvifConfig.class;
			info.name = "MetadataConfig";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}
	public void setProperty(int arg1, Object arg2) {
	}	
}
