/*
 * Holds one wireless network configuration decoded from a SOAP element and writes it back through
 * ksoap2's KvmSerializable indices. The constructor walks the element's children by name,
 * converting SSID, Mode, Alias and Priority from primitives and handing Security to the envelope.
 * It keeps each unrecognised child in any. Indices 0 to 4 are the five named fields in that fixed
 * order and extras follow from index 5, so getProperty, getPropertyInfo and getPropertyCount must
 * agree on that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifDot11Configuration extends AttributeContainer implements Serializable, KvmSerializable {

	public OnvifDot11Configuration() { }

	public OnvifDot11Configuration(Object result, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		// A null result leaves the defaults in place: Mode stays Ad_x002D_hoc and Priority stays
		// zero.
		if (result == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)result;
		if (soapObject instanceof SoapObject)
		{
			SoapObject soapRoot = (SoapObject)soapObject;
			int anyCount = soapRoot.getPropertyCount();
			for(int i = 0; i < anyCount; ++i)
			{
				PropertyInfo any = soapRoot.getPropertyInfo(i);
				Object value = any.getValue();
				if (any.name.equals("SSID")) 
				{
					// SSID accepts any non-null value through toString, unlike Alias, which
					// accepts only a SoapPrimitive or a String.
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.SSID = primitive.toString();
						}
					}
					else if (value!= null){
						this.SSID = value.toString();
					}
				}
				else if (any.name.equals("Mode")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Mode = OnvifEnums.Dot11StationMode.fromString(primitive.toString());
						}
					}
					else if (value != null && value instanceof OnvifEnums.Dot11StationMode) {
						this.Mode = (OnvifEnums.Dot11StationMode)value;
					}
				}
				else if (any.name.equals("Alias")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							this.Alias = primitive.toString();
						}
					}
					else if (value != null && value instanceof String) {
						this.Alias = (String)value;
					}
				}
				else if (any.name.equals("Priority")) 
				{
					if (value != null &&  value.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString() != null){
							// new BigInteger throws NumberFormatException when the element text is
							// not a decimal integer, which aborts the whole constructor.
							this.Priority = new BigInteger(primitive.toString());
						}
					}
					else if (value != null && value instanceof BigInteger) {
						this.Priority = (BigInteger)value;
					}
				}
				else if (any.name.equals("Security")) 
				{
					// The envelope is given the target class to convert the nested security
					// element, and the cast requires its result to be an
					// OnvifDot11SecurityConfiguration.
					Security = (OnvifDot11SecurityConfiguration)envelope.get(value, OnvifDot11SecurityConfiguration.class);
				}
				else
				{
					// Children with no matching name are kept whole so they can be written back
					// after the named fields.
					this.any.add(any);
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0)
		{
			return this.SSID;
		}
		if(index == 1)
		{
			// Enum and BigInteger fields are written in their string form, with NullSkip returned
			// in place of a null value. SSID and Alias are returned as they are, even when null.
			return this.Mode != null ? this.Mode.toString() : SoapPrimitive.NullSkip;
		}
		if(index == 2)
		{
			return this.Alias;
		}
		if(index == 3)
		{
			return this.Priority != null ? this.Priority.toString() : SoapPrimitive.NullSkip;
		}
		if(index == 4)
		{
			return this.Security;
		}
		int index_any = any.size();
		// With two extras the count is 7 and index 6 maps to any.get(1). Any index past that
		// yields null.
		if (index >= 5 && index < 5 + index_any)
			return any.get(index - 5).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5 + any.size();
	}
	
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SSID";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Mode";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Alias";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Priority";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (index == 4) {
			info.type = OnvifDot11SecurityConfiguration.class;
			info.name = "Security";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		int index_any = any.size();
		if (index >= 5 && index < 5 + index_any)
		{
			PropertyInfo any_info = any.get(index - 5);
			info.type = any_info.type;
			info.name = any_info.name;
			info.namespace = any_info.namespace;
		}

	}

	public void setProperty(int index, Object value) {	}

	public String SSID;
	public OnvifEnums.Dot11StationMode Mode = OnvifEnums.Dot11StationMode.Ad_x002D_hoc;
	public String Alias;
	public BigInteger Priority = BigInteger.ZERO;
	public OnvifDot11SecurityConfiguration Security;
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
}
