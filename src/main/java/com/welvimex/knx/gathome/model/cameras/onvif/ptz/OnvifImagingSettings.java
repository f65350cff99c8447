/*
 * Maps the ONVIF imaging settings element between a parsed ksoap2 SoapObject and typed Java
 * fields. The two-argument constructor goes through each child property and matches it by element
 * name. The three float fields and Sharpness are parsed from SoapPrimitive text, or taken as they
 * are if the value is already a Float. IrCutFilter is handled the same way but parsed into its
 * enum. Complex children are passed to the envelope's get method along with their target class.
 * For writing, getPropertyCount, getPropertyInfo and getProperty describe the same eleven elements
 * by fixed indexes 0 to 10, so the index order in those three methods must stay in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Any public field may be null, either because the element was absent or because the object was
 * built with the no-argument constructor; null fields are left out when writing.
 */
public class OnvifImagingSettings extends AttributeContainer implements Serializable, KvmSerializable {
	public OnvifBacklightCompensation BacklightCompensation;
	public Float Brightness;
	public Float ColorSaturation;
	public Float Contrast;
	public OnvifExposure Exposure;
	public OnvifFocusConfiguration Focus;
	public OnvifEnums.IrCutFilterMode IrCutFilter;
	public Float Sharpness;
	public OnvifWideDynamicRange WideDynamicRange;
	public OnvifWhiteBalance WhiteBalance;
	public OnvifImagingSettingsExtension Extension;
	public OnvifImagingSettings() {}
	@SuppressWarnings("rawtypes")
	public OnvifImagingSettings(Object obj,OnvifExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves every field null, just as the no-argument constructor does.
		if (obj == null)
			return;
		// This cast throws ClassCastException when obj is not an AttributeContainer; any
		// AttributeContainer that is not a SoapObject is accepted but leaves all fields null.
		AttributeContainer inObj = (AttributeContainer) obj;
		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			// Children are matched by name, not position, so their order in the response does not
			// matter; an unrecognised name is skipped, and a repeated name overwrites the earlier
			// value.
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				Object value = info.getValue();
				if (info.name.equals("BacklightCompensation")) {
					// The envelope converts the nested value into the given class, and the result
					// is cast back to that class.
					this.BacklightCompensation=(OnvifBacklightCompensation) envelope.get(value, OnvifBacklightCompensation.class);
				}
				else if (info.name.equals("Brightness")) {
					// Wire text such as "50.0" becomes Float 50.0 through new Float; text that is
					// not a number throws NumberFormatException out of the constructor.
					if (value!=null && value.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString()!=null)
							this.Brightness = new Float(primitive.toString());
					}
					else if (value!=null && value instanceof Float){
						this.Brightness = (Float) value; 
					}
				}
				else if (info.name.equals("ColorSaturation")) {
					if (value!=null && value.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString()!=null)
							this.ColorSaturation = new Float(primitive.toString());
					}
					else if (value!=null && value instanceof Float){
						this.ColorSaturation = (Float) value; 
					}
				}
				else if (info.name.equals("Contrast")) {
					if (value!=null && value.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString()!=null)
							this.Contrast = new Float(primitive.toString());
					}
					else if (value!=null && value instanceof Float){
						this.Contrast = (Float) value; 
					}
				}
				else if (info.name.equals("Exposure")) {
					this.Exposure=(OnvifExposure) envelope.get(value, OnvifExposure.class);
				}
				else if (info.name.equals("Focus")) {
					this.Focus=(OnvifFocusConfiguration) envelope.get(value, OnvifFocusConfiguration.class);
				}
				else if (info.name.equals("IrCutFilter")) {
					if (value!=null && value.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString()!=null)
							this.IrCutFilter = OnvifEnums.IrCutFilterMode.fromString(primitive.toString());
					}
					else if (value!=null && value instanceof OnvifEnums.IrCutFilterMode){
						this.IrCutFilter = (OnvifEnums.IrCutFilterMode) value;
					}
				}
				else if (info.name.equals("Sharpness")) {
					if (value!=null && value.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive primitive =(SoapPrimitive) value;
						if(primitive.toString()!=null)
							this.Sharpness = new Float(primitive.toString());
					}
					else if (value!=null && value instanceof Float){
						this.Sharpness = (Float) value;
					}
				}
				else if (info.name.equals("WideDynamicRange")) {
					this.WideDynamicRange=(OnvifWideDynamicRange) envelope.get(value, OnvifWideDynamicRange.class);
				}
				else if (info.name.equals("WhiteBalance")) {
					this.WhiteBalance=(OnvifWhiteBalance) envelope.get(value, OnvifWhiteBalance.class);
				}
				else if (info.name.equals("Extension")) {
					this.Extension=(OnvifImagingSettingsExtension) envelope.get(value, OnvifImagingSettingsExtension.class);
				}
			} 
		}
	}
	@Override
	public Object getProperty(int index) {
		// Index order here must match getPropertyInfo; a null field returns SoapPrimitive.NullSkip
		// so the element is left out of the output instead of being written empty.
		if (index==0)
			return this.BacklightCompensation == null? SoapPrimitive.NullSkip:this.BacklightCompensation;
		else if (index==1)
			return this.Brightness==null? SoapPrimitive.NullSkip:this.Brightness;
		else if (index==2)
			return this.ColorSaturation==null? SoapPrimitive.NullSkip:this.ColorSaturation;
		else if (index==3)
			return this.Contrast==null? SoapPrimitive.NullSkip:this.Contrast;
		else if (index==4)
			return this.Exposure==null? SoapPrimitive.NullSkip:this.Exposure;
		else if (index==5)
			return this.Focus==null? SoapPrimitive.NullSkip:this.Focus;
		else if (index==6)
			return this.IrCutFilter==null? SoapPrimitive.NullSkip:this.IrCutFilter.toString();
		else if (index==7)
			return this.Sharpness==null? SoapPrimitive.NullSkip:this.Sharpness;
		else if (index==8)
			return this.WideDynamicRange==null? SoapPrimitive.NullSkip:this.WideDynamicRange;
		else if (index==9)
			return this.WhiteBalance==null? SoapPrimitive.NullSkip:this.WhiteBalance;
		else if (index==10)
			return this.Extension==null? SoapPrimitive.NullSkip:this.Extension;
		// Any index outside 0 to 10 returns null.
		return null;
		 
	}
	@Override
	public int getPropertyCount() {
		 
		// Matches the eleven indexes handled in getProperty and getPropertyInfo; changing one of
		// them means changing all three.
		return 11;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index fills info with the Java type, element name and ONVIF schema namespace used
		// for writing; an index outside 0 to 10 leaves info untouched, because each branch is
		// checked independently.
		if (index==0) {
			info.type = OnvifBacklightCompensation.class;
	        info.name = "BacklightCompensation";
	        info.namespace="http://www.onvif.org/ver10/schema";
		} 
		if (index==1) {
			info.type = Float.class;
	        info.name = "Brightness";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==2) {
			info.type = Float.class;
	        info.name = "ColorSaturation";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==3) {
			info.type = Float.class;
	        info.name = "Contrast";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==4) {
			info.type = OnvifExposure.class;
	        info.name = "Exposure";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==5) {
			info.type = OnvifFocusConfiguration.class;
	        info.name = "Focus";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==6) {
			// Declared as a string because getProperty returns the enum's toString text rather
			// than the enum itself.
			info.type = PropertyInfo.STRING_CLASS;
	        info.name = "IrCutFilter";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}

		if (index==7) {
			info.type = Float.class;
	        info.name = "Sharpness";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==8) {
			info.type = OnvifWideDynamicRange.class;
	        info.name = "WideDynamicRange";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		if (index==9) {
			info.type = OnvifWhiteBalance.class;
	        info.name = "WhiteBalance";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}
		
		if (index==10) {
			info.type = OnvifImagingSettingsExtension.class;
	        info.name = "Extension";
	        info.namespace="http://www.onvif.org/ver10/schema";
		}

		
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int index, Object value) {
	}
}
