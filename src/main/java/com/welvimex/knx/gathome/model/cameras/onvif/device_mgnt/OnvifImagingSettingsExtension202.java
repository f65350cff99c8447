/*
 * Maps an imaging-settings extension element to and from ksoap2 objects: a repeatable list of IR
 * cut filter auto-adjustment entries followed by one optional nested extension. The parsing
 * constructor walks the child properties of an incoming SoapObject and passes each recognised
 * child to the envelope for typed conversion. getPropertyCount, getProperty and getPropertyInfo
 * then expose the same data back to the serializer by index. Those three methods must agree on the
 * index layout, because the serializer pairs the value from getProperty with the name and type
 * from getPropertyInfo at each index.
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

public class OnvifImagingSettingsExtension202 extends AttributeContainer implements Serializable, KvmSerializable {
	
	/**
	 * Starts empty rather than null, so getPropertyCount and getProperty can call size() on an
	 * object built by either constructor.
	 */
	public ArrayList<OnvifIrCutFilterAutoAdjustment> IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
	public OnvifImagingSettingsExtension203 Extension;
	
	public OnvifImagingSettingsExtension202() {
	}
	
	/**
	 * Children are matched by element name. Repeated IrCutFilterAutoAdjustment children are
	 * appended in document order, a repeated Extension keeps only the last one, and unknown names
	 * are ignored. A null input leaves the list empty and Extension null.
	 */
	public OnvifImagingSettingsExtension202 (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		AttributeContainer soapObject = (AttributeContainer)objSoap;
		if (soapObject instanceof SoapObject){
	        SoapObject soapPrimitivElement = (SoapObject) soapObject;
	        int propertyCount = soapPrimitivElement.getPropertyCount();
	        for(int i=0; i<propertyCount; i++){
	            PropertyInfo propertyInfo =  soapPrimitivElement.getPropertyInfo(i);
	            Object valueObj = propertyInfo.getValue();
	            if(propertyInfo.name.equals("IrCutFilterAutoAdjustment")){
	                if (this.IrCutFilterAutoAdjustment == null)
	                	this.IrCutFilterAutoAdjustment = new ArrayList<OnvifIrCutFilterAutoAdjustment>();
	                OnvifIrCutFilterAutoAdjustment arrayItem = (OnvifIrCutFilterAutoAdjustment)envelope.get(valueObj, OnvifIrCutFilterAutoAdjustment.class);
	                this.IrCutFilterAutoAdjustment.add(arrayItem);
	            }
	            else if(propertyInfo.name.equals("Extension")){
	            	Extension = (OnvifImagingSettingsExtension203)envelope.get(valueObj, OnvifImagingSettingsExtension203.class);
	            }
	        }
		}
	}

	@Override
	public Object getProperty(int index) {
	    
		// List items start at 0 and Extension follows them; with two adjustments, indexes 0 and 1
		// map to list positions 0 and 1 and Extension is index 2. A null Extension returns NullSkip so no
		// element is written.
		if (index == IrCutFilterAutoAdjustment.size())
			return Extension == null ? SoapPrimitive.NullSkip : Extension ;
		else if (index >= 0 && index < IrCutFilterAutoAdjustment.size() ) 
			return IrCutFilterAutoAdjustment.get(index) ;
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		
		// Counts one slot per list entry plus one for Extension, even when Extension is null; for
		// example, two adjustments give 3.
		return IrCutFilterAutoAdjustment.size() + 1;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	
		if (index == IrCutFilterAutoAdjustment.size()) {
			
			info.type = OnvifImagingSettingsExtension203.class;
			info.name = "Extension";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
		
		if (index >= 0 && index < IrCutFilterAutoAdjustment.size() ) {
			info.type = OnvifIrCutFilterAutoAdjustment.class;
			info.name = "IrCutFilterAutoAdjustment";
			info.namespace= "http://www.onvif.org/ver10/schema";
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	};
}
