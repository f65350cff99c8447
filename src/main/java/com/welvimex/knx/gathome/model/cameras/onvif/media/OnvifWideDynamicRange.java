/*
 * Holds an ONVIF wide-dynamic-range setting, a mode and a level, and converts it both ways for the
 * ksoap2 serializer. The second constructor reads a parsed SoapObject and matches its children by
 * name. getPropertyCount, getPropertyInfo and getProperty then give the same two fields back by
 * index, 0 for Mode and 1 for Level, so all three methods must keep that numbering. A field keeps
 * its default (OFF or 0) when its child is absent, null or of another type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifWideDynamicRange extends AttributeContainer 
        implements Serializable, KvmSerializable {

    /**
     * Starts as OFF, so a response without a Mode child leaves OFF here rather than null.
     */
    public OnvifEnums.WideDynamicMode Mode = OnvifEnums.WideDynamicMode.OFF;
    /**
     * Defaults to zero, and getProperty returns this field directly, so the serializer gets 0 when
     * no Level child was read.
     */
    public Float Level = 0F;

    public OnvifWideDynamicRange() {}
    /**
     * Returns at once on null and leaves the defaults. The cast to AttributeContainer throws
     * ClassCastException for any other type. A container that is not a SoapObject is accepted but
     * yields no data. The envelope is not used here.
     */
    public OnvifWideDynamicRange(Object soap, OnvifExtendedSoapSerializationEnvelope envelope) {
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
                    // Text from the wire arrives as SoapPrimitive. The exact class match means a
                    // subclass of SoapPrimitive is not taken by this branch.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) 
                            Mode =  OnvifEnums.WideDynamicMode.fromString(j.toString());
                    }
                    else if (obj != null && obj instanceof OnvifEnums.WideDynamicMode){
                        // Covers a value that already arrived as the enum type and is taken as is.
                        OnvifEnums.WideDynamicMode j = (OnvifEnums.WideDynamicMode) obj;
                        Mode =  j;
                    }
                }
                else if (info.name.equals("Level")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        // new Float parses the text as a decimal, so "0.5" gives 0.5. Non-numeric
                        // text throws NumberFormatException out of the constructor.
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


/* (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
         */
        public Object getProperty(int arg0) {
                switch(arg0){
                case 0:
                    // Mode goes out as its toString text, which matches the STRING_CLASS type
                    // given in getPropertyInfo. A null mode returns SoapPrimitive.NullSkip
                    // instead.
                    return (Mode != null ? Mode.toString() : SoapPrimitive.NullSkip);
                case 1:
                	return Level;
                }
                // Any index other than 0 or 1 gives null.
                return null;
        }

        /*
         * (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
         */
        public int getPropertyCount() {
                // Must agree with the indices handled by getProperty and getPropertyInfo.
                return 2;
        }

        /*
         * (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
         */
        public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
                // Both fields use the ONVIF schema namespace. An index outside 0 to 1 leaves info
                // unchanged.
                if(propertyIndex==0) {
                        info.type = PropertyInfo.STRING_CLASS;
                        info.name = "Mode";
                        info.namespace= "http://www.onvif.org/ver10/schema";
                }
                if(propertyIndex==1) {
                	info.type = Float.class;
                    info.name = "Level";
                    info.namespace= "http://www.onvif.org/ver10/schema";

            }        
                
        }

        /*
         * (non-Javadoc)
         * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
         */
        public void setProperty(int arg0, Object arg1) {
               
        }


}
