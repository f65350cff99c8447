/*
 * Represents a WS-BaseFaults fault as a throwable Exception that can also be read from and written
 * to a ksoap2 SOAP tree. The constructor walks the child elements in order: it converts Timestamp
 * itself and passes Originator, ErrorCode, each Description and FaultCause to the envelope's get
 * for typed conversion, keeping any other child raw in any. On output, properties 0 to 3 are the
 * fixed fields, followed by one property per Description and then one per any entry. getProperty,
 * getPropertyInfo and getPropertyCount must all agree on this layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifBaseFaultType  extends Exception implements Serializable, KvmSerializable {

	/**
	 * Child elements with no named field, kept as PropertyInfo so their name, namespace, type and
	 * value can be written back.
	 */
	public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
	public Date Timestamp;
	public OnvifEndpointReferenceType Originator;
	public OnvifBaseFaultType_ErrorCode ErrorCode;
	/**
	 * Repeated Description elements are appended in document order, one list item each.
	 */
	public ArrayList<OnvifBaseFaultType_Description> Description = new ArrayList<OnvifBaseFaultType_Description>();
	public OnvifBaseFaultType_FaultCause FaultCause;

	public OnvifBaseFaultType(){}

	public OnvifBaseFaultType(Object source, OnvifExtendedSoapSerializationEnvelope env)
	{
		if (source == null) return;
		AttributeContainer soapObject = (AttributeContainer)source;
		if (soapObject instanceof SoapObject){
			SoapObject j = (SoapObject)soapObject;
			int length = j.getPropertyCount();
			for (int i =0; i<length;i++)
			{
				PropertyInfo pi= j.getPropertyInfo(i);
				Object pj = pi.getValue();
				// Timestamp text is converted through OnvifHelper.ConvertFromWebService; a value
				// that is already a Date is taken directly.
				if(pi.name.equals("Timestamp"))
				{
					if (pj!= null &&  pj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j1 = (SoapPrimitive)pj;
						if (j1.toString() != null)
						{
							this.Timestamp = OnvifHelper.ConvertFromWebService(j1.toString());
						}
					}
					else if (pj!= null && pj instanceof Date){
						this.Timestamp = (Date) pj;
					}

				}
				else
					if(pi.name.equals("Originator"))
				{
					 this.Originator = (OnvifEndpointReferenceType) env.get(pj, OnvifEndpointReferenceType.class);
				}
				else
					if(pi.name.equals("ErrorCode"))
				{
					 this.ErrorCode = (OnvifBaseFaultType_ErrorCode) env.get(pj, OnvifBaseFaultType_ErrorCode.class);
				}
				else
					if(pi.name.equals("Description"))
				{
					if(this.Description == null)
						this.Description = new ArrayList<OnvifBaseFaultType_Description>();
					
					 OnvifBaseFaultType_Description o =  (OnvifBaseFaultType_Description) env.get(pj, OnvifBaseFaultType_Description.class);
					// Each Description child adds one entry, so three Description elements give a
					// list of size three.
					this.Description.add(o );
				}
				else if (pi.name.equals("FaultCause"))
				{
					 this.FaultCause = (OnvifBaseFaultType_FaultCause) env.get(pj, OnvifBaseFaultType_FaultCause.class);
				}
				else
					this.any.add(pi);
			}
		}

	}

		
	@Override
	public Object getProperty(int propertyIndex) {
		if(propertyIndex==0){
			// The Date is formatted back to text with OnvifHelper's format, matching the
			// STRING_CLASS type declared for index 0.
			return this.Timestamp != null? OnvifHelper.getDateTimeFormat().format(this.Timestamp):SoapPrimitive.NullSkip;
		}
		if(propertyIndex==1){
			return this.Originator != null? this.Originator: SoapPrimitive.NullSkip;
		}
		if(propertyIndex==2){
			return this.ErrorCode != null? this.ErrorCode:SoapPrimitive.NullSkip;
		}
		if(propertyIndex==3){
			return this.FaultCause != null? this.FaultCause:SoapPrimitive.NullSkip;
		}
		
		// With 2 Descriptions and 1 any entry: indices 4 and 5 give Description 0 and 1, index 6
		// gives any 0, and index 7 falls through to null. Descriptions are emitted as primitives
		// through getSimpleValue.
		if (propertyIndex >= 4 && propertyIndex < this.Description.size()+4)
			return this.Description.get(propertyIndex-4).getSimpleValue();
		// The any items start right after the Descriptions.
		if (propertyIndex >= this.Description.size()+4 && propertyIndex < this.Description.size()+4+this.any.size())
			return this.any.get(propertyIndex-4-this.Description.size()).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		 
		// The four fixed slots are always counted, even when empty, because getProperty returns
		// NullSkip for a null field.
		return this.Description.size() + 4 + this.any.size();
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if(propertyIndex == 0)
		{
			// Timestamp is declared as a string because getProperty formats the Date to text.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Timestamp";
			info.namespace= "http://docs.oasis-open.org/wsrf/bf-2";
		}
			if(propertyIndex == 1)
		{
			info.type = OnvifEndpointReferenceType.class;
			info.name = "Originator";
			info.namespace= "http://docs.oasis-open.org/wsrf/bf-2";
		}
			if(propertyIndex == 2)
		{
			info.type = OnvifBaseFaultType_ErrorCode.class;
			info.name = "ErrorCode";
			info.namespace= "http://docs.oasis-open.org/wsrf/bf-2";
		}
			if(propertyIndex == 3)
		{
			info.type = OnvifBaseFaultType_FaultCause.class;
			info.name = "FaultCause";
			info.namespace= "http://docs.oasis-open.org/wsrf/bf-2";
		}
			// This range covers the Descriptions only; the any items follow them.
			if(propertyIndex >= 4 && propertyIndex < this.Description.size()+4)
		{
			info.type = OnvifBaseFaultType_Description.class;
			info.name = "Description";
			info.namespace= "http://docs.oasis-open.org/wsrf/bf-2";
		}
		if (propertyIndex >= this.Description.size()+4 && propertyIndex < this.Description.size()+4+this.any.size())
		{
			// The stored element's name, namespace and type are copied so it is written under its
			// original name.
			PropertyInfo p = this.any.get(propertyIndex-4-this.Description.size());
			info.type = p .type;
			info.name = p .name;
			info.namespace = p .namespace;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}
}
