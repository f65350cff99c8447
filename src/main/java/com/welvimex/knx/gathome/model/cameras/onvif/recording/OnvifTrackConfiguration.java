/*
 * Converts an ONVIF track configuration between a ksoap2 SoapObject and an indexed property list.
 * The parsing constructor reads TrackType and Description by element name and keeps every other
 * child element in any. getPropertyCount, getPropertyInfo and getProperty then expose these fields
 * by index: 0 is TrackType, 1 is Description, and 2 onward are the extras in the order they
 * arrived. setProperty ignores writes, so state comes only from construction or from the public
 * fields.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifTrackConfiguration extends AttributeContainer implements Serializable,KvmSerializable{

	public OnvifEnums.TrackType TrackType;
	public String Description;
	public java.util.ArrayList<PropertyInfo> any;

	public OnvifTrackConfiguration() {
		super();
		TrackType = OnvifEnums.TrackType.Video;
		any = new java.util.ArrayList<PropertyInfo>();
	}

	// Constructor that allows to create an object from a SoapObject
	public OnvifTrackConfiguration(java.lang.Object o, OnvifExtendedSoapSerializationEnvelope envelope) {
		super();
		TrackType = OnvifEnums.TrackType.Video;
		this.any = new java.util.ArrayList<PropertyInfo>();
		if (o == null)  {
			return;
		}
		// A non-null argument that is not an AttributeContainer fails here with
		// ClassCastException; one that is not a SoapObject keeps the defaults.
		org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)o;

		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				java.lang.Object obj = info.getValue();
				if (info.name.equals("TrackType")) {
					// This is an exact class check, so a subclass of SoapPrimitive falls through
					// to the enum instanceof test and is ignored unless it already is the enum.
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString()!=null){
							this.TrackType = OnvifEnums.TrackType.fromString(j.toString());
						}
					}
					else if (obj!=null && obj instanceof OnvifEnums.TrackType){
						this.TrackType = (OnvifEnums.TrackType) obj;
					}
				}
				else if (info.name.equals("Description")) {
					if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString()!=null){
							this.Description = j.toString();
						}
					}
					else if (obj!=null && obj instanceof java.lang.String){
						this.Description = (java.lang.String) obj;
					}
				}
				else {
					// Unrecognised children are kept whole so getPropertyInfo can replay their
					// name, namespace and type when writing.
					this.any.add(info);
				}
			}
		}
	}

	@Override
	public java.lang.Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			// A null TrackType returns SoapPrimitive.NullSkip rather than plain null.
			if(this.TrackType==null) return SoapPrimitive.NullSkip;
			return this.TrackType.toString();
		}
		if (propertyIndex == 1) {
			return this.Description;
		}
		if ((propertyIndex >= 2)
				&& (propertyIndex < (2 + this.any.size()))) {
			// Indexes are shifted by the two fixed fields; with two extras the count is 4, and
			// index 3 reads any.get(1). Indexes past the end return null.
			return this.any.get(propertyIndex - 2).getValue();
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return (2 + this.any.size());
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TrackType";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Description";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		if ((propertyIndex >= 2)
				&& (propertyIndex < (2 + this.any.size()))) {
			// Only type, name and namespace are copied; the value itself comes from getProperty at
			// the same index.
			PropertyInfo temp = this.any.get(propertyIndex - 2);
			info.type = temp.type;
			info.name = temp.name;
			info.namespace = temp.namespace;
		}
	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
		// properties are only set through the constructor
	}
	
}
