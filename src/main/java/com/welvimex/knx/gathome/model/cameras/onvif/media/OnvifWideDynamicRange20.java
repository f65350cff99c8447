/*
 * Carries a wide-dynamic-range mode and an optional level for the ksoap2 serializer. The
 * constructor fills Mode and Level from a parsed SoapObject by child name, and getPropertyCount,
 * getPropertyInfo and getProperty give them back at indices 0 and 1. Unlike OnvifWideDynamicRange,
 * Level starts as null, and getProperty returns a null level as SoapPrimitive.NullSkip rather than
 * as 0.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange20 extends AttributeContainer 
        implements Serializable, KvmSerializable {

    public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
    /**
     * Stays null until a Level child is read, and stays null when the response has none.
     */
    public Float Level;

    public OnvifWideDynamicRange20() {}
    /**
     * Parses the same way as OnvifWideDynamicRange. Null input returns at once, a
     * non-AttributeContainer throws ClassCastException, and unknown child names are ignored.
     */
    public OnvifWideDynamicRange20(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (soap == null)
            return;
        AttributeContainer aContainer = (AttributeContainer) soap;
        if (aContainer instanceof SoapObject){
            SoapObject soapObject = (SoapObject)aContainer;
            int size = soapObject.getPropertyCount();
            for (int propIndex = 0; propIndex < size; ++propIndex) {
                PropertyInfo info = soapObject.getPropertyInfo(propIndex);
                Object obj = info.getValue();
                if (info.name.equals("Mode")) {
                    // Text values arrive as SoapPrimitive. A value already typed as the enum is
                    // taken as is by the next branch.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) 
                            Mode =  OnvifEnums.WideDynamicMode.fromString(j.toString());
                    }
                    else if (obj != null && obj instanceof OnvifEnums.WideDynamicMode){
                        OnvifEnums.WideDynamicMode j = (OnvifEnums.WideDynamicMode) obj;
                        Mode =  j;
                    }
                }
                else if (info.name.equals("Level")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        // Non-numeric text throws NumberFormatException from the constructor.
                        if (j.toString() != null) 
                            Level =  new Float(j.toString());
                    }
                    else if (obj != null && obj instanceof Float){
                        Float j = (Float) obj;
                        Level =  j;
                    }
                }
            }                
        }
    }

    @Override
    public Object getProperty(int arg0) {
        switch(arg0){
        case 0:
            return (Mode != null ? Mode.toString() : SoapPrimitive.NullSkip);
        case 1:
            // A null Level gives SoapPrimitive.NullSkip, so getProperty never returns null for
            // indices 0 and 1.
            return (Level!= null ? Level : SoapPrimitive.NullSkip);
        }
        // Indices other than 0 and 1 give null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Fixed at two, and must agree with the indices in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if(propertyIndex==0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        // Level is declared as Float. Indices outside 0 to 1 leave info untouched.
        if(propertyIndex==1) {
        	info.type = Float.class;
            info.name = "Level";
            info.namespace= "http://www.onvif.org/ver10/schema";

    }          
        
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
	}

}
