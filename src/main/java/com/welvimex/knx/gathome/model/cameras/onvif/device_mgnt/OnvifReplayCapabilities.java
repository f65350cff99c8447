/*
 * Holds the XAddr string read from a SOAP element and writes it back through the ksoap2
 * KvmSerializable property interface. The parsing constructor walks the element's children once.
 * It stores an XAddr child and keeps the PropertyInfo of every other child in any, in arrival
 * order. Serialization exposes XAddr at index 0 and then the kept children, so unrecognised
 * content survives a read and write round trip.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifReplayCapabilities  extends AttributeContainer implements Serializable, KvmSerializable {
	public String				XAddr;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public OnvifReplayCapabilities(){
		super();
	}
	public OnvifReplayCapabilities(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		super();
		if (soapObject == null)
			return;
		// A non-null argument must be an AttributeContainer or this cast throws; only a SoapObject
		// is parsed, anything else leaves XAddr null and any empty.
		AttributeContainer obj =  (AttributeContainer)soapObject;
		if (obj instanceof SoapObject)
		{
			SoapObject soap =  (SoapObject)obj;
			int propCount = soap.getPropertyCount();
			for (int i=0;i<propCount;i++)
			{
				PropertyInfo pi = soap.getPropertyInfo(i);
				Object	property = pi.getValue();
				// Each matching child overwrites XAddr, so with duplicates the last one wins; a
				// null value keeps whatever was set before.
				if (pi.name.equals("XAddr")){
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								XAddr = j.toString();
							}
						}else {
							XAddr = property.toString();
						}
					}
				} else {
					// unknown elements are kept as they are
					any.add(pi);
				}
			}
		}
	}
	@Override
	public Object getProperty(int index) {
		if (index == 0)
			return XAddr ;
		else if (index >= 1 && index < any.size()+1) 
			return any.get(index-1).getValue();
		return null ;
	}
	@Override
	public int getPropertyCount() {
		return any.size() + 1 ;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS ;
			info.name = "XAddr";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (index >= 1 && index < any.size() + 1){
			PropertyInfo nfo = any.get(index-1);
			info.type = nfo.type;
			info.name = nfo.name;
			info.namespace = nfo.namespace;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
