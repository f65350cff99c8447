/*
 * Holds an XAddr string and a MetadataSearch flag read from a SOAP element, and writes them back
 * through the ksoap2 property interface. The constructor scans the children once. It fills the two
 * known fields and keeps each other child's PropertyInfo in any, in order. Serialization lists
 * XAddr at 0, MetadataSearch at 1 and the kept children after them, so unrecognised elements are
 * written back unchanged.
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

public class OnvifSearchCapabilities extends AttributeContainer implements Serializable, KvmSerializable {
	
	public String					XAddr;
	/**
	 * Starts as false, so a missing MetadataSearch child reads as false.
	 */
	public Boolean					MetadataSearch = false;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	//
	// constructors
	//
	public OnvifSearchCapabilities() {
		super();
	}
	public OnvifSearchCapabilities(Object soapObject, OnvifExtendedSoapSerializationEnvelope OnvifExtendedSoapSerializationEnvelope){
		super();
		if (soapObject == null)
			return;
		// A non-null argument must be an AttributeContainer or this cast throws; containers that
		// are not SoapObject leave every field at its default.
		AttributeContainer soap = (AttributeContainer)soapObject;
		if (soap instanceof SoapObject)
		{
			SoapObject obj = (SoapObject)soap;
			int propCount = obj.getPropertyCount();
			for (int i=0;i<propCount;i++)
			{
				PropertyInfo pi = obj.getPropertyInfo(i);
				Object	property = pi.getValue();
				// Later duplicates overwrite earlier ones; a null value leaves XAddr as it was.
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
				}
				else  if (pi.name.equals("MetadataSearch")){
					if (property!= null)
					{
						if (property.getClass().equals(SoapPrimitive.class))
						{
							SoapPrimitive j =(SoapPrimitive) property;
							if (j.toString()!= null){
								// new Boolean(String) gives true only for "true" in any letter
								// case, e.g. "TRUE" gives true while "false" or "yes" give false.
								MetadataSearch = new Boolean(j.toString());
							}
						}else if (property instanceof Boolean){
							MetadataSearch = (Boolean)property;
						}
					}
				}
				else {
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
		else if (index == 1) 
			return MetadataSearch ;
		else if (index >= 2 && index < any.size()+2) 
			return any.get(index-2).getValue();
		return null ;
	}
	@Override
	public int getPropertyCount() {
		// The two fixed slots are always counted, even when XAddr is null.
		return 2+any.size() ;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0){
			info.type = PropertyInfo.STRING_CLASS ;
			info.name = "XAddr";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1){
			// BOOLEAN_CLASS matches the Boolean object that getProperty returns at index 1.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "MetadataSearch";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index >= 2 && index < any.size()+2){
			PropertyInfo nfo = any.get(index-2);
			// The kept child's own type, name and namespace are copied, so it is written back
			// under its original name.
			info.type = nfo.type;
			info.name = nfo.name;
			info.namespace = nfo.namespace;
		}
	}
	@Override
	public void setProperty(int index, Object value) {
	}

}
