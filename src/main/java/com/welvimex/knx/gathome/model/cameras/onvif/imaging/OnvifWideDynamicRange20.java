/*
 * Carries one wide dynamic range setting: a mode and an optional level. The constructor reads the
 * children named Mode and Level. It accepts either a SoapPrimitive whose text it parses or a value
 * that already has the target type; any other value leaves the field unchanged. On output, index 0
 * is Mode as its string form and index 1 is Level, and getPropertyCount is fixed at 2.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange20 extends AttributeContainer implements Serializable, KvmSerializable {
	
	/**
	 * Defaults to OFF, so a reply with no Mode child, or one whose value is neither a
	 * SoapPrimitive nor the enum, still yields OFF.
	 */
	public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
	
	/**
	 * Stays null when no usable Level arrives; getProperty then returns NullSkip, so no Level
	 * element is written.
	 */
	public Float Level;
	
	public OnvifWideDynamicRange20() {	
    }

    public OnvifWideDynamicRange20(Object soapObject, OnvifExtendedSoapSerializationEnvelope __envelope) {
    	if (soapObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i1=0;i1<size;i1++) {
                PropertyInfo info = soap.getPropertyInfo(i1);
                Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                	// Compares the exact class, so a subclass of SoapPrimitive does not take this
                	// branch.
                	if( obj!=null && obj.getClass().equals(SoapPrimitive.class) ) {
                    	SoapPrimitive primitive = (SoapPrimitive)obj;
                        String value = primitive.toString();
                        if (value!=null) {
                            this.Mode = OnvifEnums.WideDynamicMode.fromString(primitive.toString());
                        }
                    }
                	else if( obj!=null && obj instanceof OnvifEnums.WideDynamicMode ) {
                		this.Mode = (OnvifEnums.WideDynamicMode) obj;
                	}
                }
                else if (info.name.equals("Level")) {
                	if( obj!=null && obj.getClass().equals(SoapPrimitive.class) ) {
                    	SoapPrimitive primitive = (SoapPrimitive)obj;
                        String value = primitive.toString();
                        if (value!=null) {
                            // The Float(String) constructor parses text such as "0.5" into 0.5f;
                            // text that is not a number throws NumberFormatException and ends
                            // construction.
                            this.Level = new Float(primitive.toString());
                        }
                    }
                	else if( obj!=null && obj instanceof Float ) {
                		this.Level = (Float) obj;
                	}
                }
            }
        }
    }

    public Object getProperty(int index) {
    	if (index==0) {
    		// Mode is written as its toString text, which matches the STRING_CLASS type that
    		// getPropertyInfo declares for index 0.
    		return this.Mode!= null? this.Mode.toString() : SoapPrimitive.NullSkip;
        }
        if (index==1) {
            return this.Level!= null? this.Level : SoapPrimitive.NullSkip;
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1) {
            info.type = Float.class;
            info.name = "Level";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
    public void setProperty(int index, Object value) {
    }

}
