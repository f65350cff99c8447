/*
 * Holds the IR-cut filter auto-adjustment element, with boundary type, offset, response time and
 * an extension, and converts it for ksoap2. The two-argument constructor reads a parsed SoapObject
 * child by child, taking strings as they come and parsing the offset as a float. getProperty,
 * getPropertyCount and getPropertyInfo expose the same four slots by index for serialization.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifIrCutFilterAutoAdjustment extends AttributeContainer implements Serializable, KvmSerializable {
	
	public String BoundaryType;
	public Float BoundaryOffset;
	public String ResponseTime;
	public OnvifIrCutFilterAutoAdjustmentExtension Extension;
	
	public OnvifIrCutFilterAutoAdjustment() {
	}
	
	/**
	 * A null input leaves every field null, an AttributeContainer that is not a SoapObject sets
	 * nothing, and unknown child names are skipped; a repeated name keeps its last value.
	 */
	public OnvifIrCutFilterAutoAdjustment (Object objSoap, OnvifExtendedSoapSerializationEnvelope envelope) {
		
		if (objSoap == null)
			return;
		
		AttributeContainer soapObject = (AttributeContainer)objSoap;
		if (soapObject instanceof SoapObject){
	        SoapObject soapPrimitivElement = (SoapObject) soapObject;
	        int propertyCount = soapPrimitivElement.getPropertyCount();
	        for(int i=0; i<propertyCount; i++){
	            PropertyInfo propertyInfo =  soapPrimitivElement.getPropertyInfo(i);
	            Object valueObj = propertyInfo.getValue();
	            if(propertyInfo.name.equals("BoundaryType")){
	                // Only an exact SoapPrimitive is read as text; a value that is already a
	                // String is taken directly.
	                if (valueObj!=null && valueObj.getClass().equals(SoapPrimitive.class)) {
	                    SoapPrimitive j =(SoapPrimitive) valueObj;
	                    if(j.toString()!=null){
	                        this.BoundaryType = j.toString();
	                    }
	                }
	                else if (valueObj!=null && valueObj instanceof String){
	                    this.BoundaryType = (String) valueObj;
	                }
	            }
	            else if(propertyInfo.name.equals("BoundaryOffset")){
	                if (valueObj!=null && valueObj.getClass().equals(SoapPrimitive.class)) {
	                    SoapPrimitive j =(SoapPrimitive) valueObj;
	                    if(j.toString()!=null){
	                        // Element text such as "0.25" becomes 0.25f; text that is not a number
	                        // throws NumberFormatException.
	                        this.BoundaryOffset = new Float(j.toString());
	                    }
	                }
	                else if (valueObj!=null && valueObj instanceof Float){
	                    this.BoundaryOffset = (Float) valueObj;
	                }
	            }
	            else if(propertyInfo.name.equals("ResponseTime")){
	                if (valueObj!=null && valueObj.getClass().equals(SoapPrimitive.class)) {
	                    SoapPrimitive j =(SoapPrimitive) valueObj;
	                    if(j.toString()!=null){
	                        this.ResponseTime = j.toString();
	                    }
	                }
	                else if (valueObj!=null && valueObj instanceof String){
	                    this.ResponseTime = (String) valueObj;
	                }
	            }
	            else if(propertyInfo.name.equals("Extension")){
	            	// The nested element is converted by the envelope into the extension type.
	            	Extension = (OnvifIrCutFilterAutoAdjustmentExtension)envelope.get(valueObj, OnvifIrCutFilterAutoAdjustmentExtension.class);
	            }
	        }
		}
	}
	
	@Override
	public Object getProperty(int index) {
		
		// Slot 0 returns BoundaryType as it is, with no NullSkip substitution, while slots 1 to 3
		// return NullSkip in place of null; indexes past 3 return null.
		if (index == 0)
			return  this.BoundaryType ;
		else if (index == 1)
			return BoundaryOffset == null ? SoapPrimitive.NullSkip : BoundaryOffset ;
		else if (index == 2)
			return ResponseTime == null ? SoapPrimitive.NullSkip : ResponseTime ;
		else if (index == 3)
			return Extension == null ? SoapPrimitive.NullSkip : Extension;
		else
			return null;
	}
	
	@Override
	public int getPropertyCount() {
		// Must equal the number of slots handled in getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		
		// Types, names and order here must match getProperty index for index; an index past 3
		// leaves info unchanged.
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "BoundaryType";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 1) {
			info.type = Float.class;
			info.name = "BoundaryOffset";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ResponseTime";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		if (index == 3) {
			info.type = OnvifIrCutFilterAutoAdjustmentExtension.class;
			info.name = "Extension";
			info.namespace = "http://www.onvif.org/ver10/schema";
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
	}

}
