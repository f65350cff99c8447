/*
 * Holds the optional extension to metadata configuration options: a list of supported compression
 * type names and a further nested extension. The constructor collects each CompressionType child
 * in order and converts Extension through envelope.get. Children with other names are dropped
 * rather than retained. On output, index 0 is Extension and indices 1 onward walk the
 * CompressionType list.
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

public class OnvifMetadataConfigurationOptionsExtension extends AttributeContainer implements Serializable, KvmSerializable {
	public ArrayList<String> CompressionType = new ArrayList<String>(); 
	public OnvifMetadataConfigurationOptionsExtension2 Extension;
	public OnvifMetadataConfigurationOptionsExtension() { }
	public OnvifMetadataConfigurationOptionsExtension(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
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
				if (info.name.equals("CompressionType")) {
					// The list is initialised where it is declared, so this branch only matters if
					// the field has been set to null before parsing.
					if (CompressionType == null)  {
						CompressionType = new ArrayList<String>();
					}
					// A null element value makes obj.toString() throw NullPointerException.
					String temp = obj.toString();
					this.CompressionType.add(temp);
				}
				else if (info.name.equals("Extension")) {
					this.Extension = (OnvifMetadataConfigurationOptionsExtension2)envelope.get(obj, OnvifMetadataConfigurationOptionsExtension2.class);
				}
			}
		}
	}
	public Object getProperty(int i) {
		if (i == 0) {
			return ((this.Extension==null)?SoapPrimitive.NullSkip:this.Extension);
		}
		// With two compression types, for example, index 1 returns the first, index 2 the second,
		// and index 3 returns null.
		if ((i >= 1)&&(i < CompressionType.size()+1)) {
			return this.CompressionType.get(i-(1));
		}
		return null;
	}
	public int getPropertyCount() {
		// One slot is for Extension, which becomes NullSkip when absent, plus one slot per
		// compression type.
		return 1 + CompressionType.size();
	}
	public void getPropertyInfo(int i, Hashtable table, PropertyInfo info) {
		if (i == 0) {
			info.type = OnvifMetadataConfigurationOptionsExtension2.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if ((i >= 1)&&(i <= CompressionType.size()+1)) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CompressionType";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}
	@Override
	public void setProperty(int arg1, Object arg2) {
	}
}
