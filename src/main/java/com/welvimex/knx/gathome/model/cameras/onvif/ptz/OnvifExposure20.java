/*
 * Converts an exposure settings element between a ksoap2 SoapObject and typed Java fields, in both
 * directions. The parsing constructor walks the element's child properties once, matches each by
 * name, and converts it either from a SoapPrimitive's text or from a value that is already typed.
 * Unknown names are ignored, and absent names keep their defaults. For writing, getPropertyCount,
 * getPropertyInfo and getProperty describe twelve slots by index, and the index order must agree
 * across all three so that each value is written under its own element name.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifExposure20 
extends AttributeContainer
    implements Serializable, KvmSerializable
{

    /**
     * Mode starts as AUTO, so an instance built by the no-argument constructor, or parsed from an
     * element without Mode, still writes Mode as AUTO instead of skipping it.
     */
    public OnvifEnums.ExposureMode Mode  = OnvifEnums.ExposureMode.AUTO;
    /**
     * The remaining fields start as null, and getProperty turns each null into
     * SoapPrimitive.NullSkip so the element can be left out of the output.
     */
    public OnvifEnums.ExposurePriority Priority;
    public OnvifRectangle Window;
    public Float MinExposureTime;
    public Float MaxExposureTime;
    public Float MinGain;
    public Float MaxGain;
    public Float MinIris;
    public Float MaxIris;
    public Float ExposureTime;
    public Float Gain;
    public Float Iris;
    public OnvifExposure20(){}

    /**
     * A null soapObject returns at once and leaves every field at its default. Any other value
     * must be an AttributeContainer, or the cast below throws ClassCastException.
     */
    public OnvifExposure20(Object soapObject, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        AttributeContainer soap = (AttributeContainer)soapObject;
        // An AttributeContainer that is not a SoapObject, such as a bare SoapPrimitive, is
        // accepted but sets no fields.
        if (soap instanceof SoapObject){
        SoapObject object = (SoapObject) soap;
        int size = object.getPropertyCount();
        for (int i=0;i<size;i++) {
            PropertyInfo pi = object.getPropertyInfo(i);
            Object obj = pi.getValue();
        // Names are matched exactly and case-sensitively, and the namespace is not checked. If a
        // name appears twice, the later value overwrites the earlier one.
        if (pi.name.equals("Mode")){
            // The exact class check means a subclass of SoapPrimitive skips this branch and only
            // matches the instanceof test below if it is also the enum type.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    Mode = OnvifEnums.ExposureMode.fromString(primitive.toString());
                }
            }else if (obj!= null && obj instanceof OnvifEnums.ExposureMode){
                Mode = (OnvifEnums.ExposureMode)obj;
            }
        }else if (pi.name.equals("Priority")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    Priority = OnvifEnums.ExposurePriority.fromString(primitive.toString());
                }
            }else if (obj!= null && obj instanceof OnvifEnums.ExposurePriority){
                Priority = (OnvifEnums.ExposurePriority)obj;
            }
        }else if (pi.name.equals("Window")){
            // Window is handed whole to envelope.get, which turns the raw value into an
            // OnvifRectangle. Unlike the other branches, obj is passed even when null.
            Window = (OnvifRectangle) envelope.get(obj,OnvifRectangle.class);
        }else if (pi.name.equals("MinExposureTime")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    // new Float parses the text, so "0.5" becomes 0.5f. Text that is not a number
                    // throws NumberFormatException out of the constructor and leaves the object
                    // half filled.
                    MinExposureTime = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MinExposureTime = (Float)obj;
            }
        }else if (pi.name.equals("MaxExposureTime")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    MaxExposureTime = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MaxExposureTime = (Float)obj;
            }
        }else if (pi.name.equals("MinGain")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    MinGain = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MinGain = (Float)obj;
            }
        }else if (pi.name.equals("MaxGain")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    MaxGain = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MaxGain = (Float)obj;
            }
        }else if (pi.name.equals("MinIris")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    MinIris = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MinIris = (Float)obj;
            }
        }else if (pi.name.equals("MaxIris")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    MaxIris = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                MaxIris = (Float)obj;
            }
        }else if (pi.name.equals("ExposureTime")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    ExposureTime = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                ExposureTime = (Float)obj;
            }
        }else if (pi.name.equals("Gain")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    Gain = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                Gain = (Float)obj;
            }
        }else if (pi.name.equals("Iris")){
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null){
                    Iris = new Float(primitive.toString());
                }
            }else if (obj!= null && obj instanceof Float){
                Iris = (Float)obj;
            }
        }
        
        }
        }
    }

    /**
     * Enums are returned as their toString text to match the STRING_CLASS type that
     * getPropertyInfo declares for indexes 0 and 1. Other fields are returned as objects.
     */
    public Object getProperty(int index) {
        if (index == 0)
            return Mode != null ? Mode.toString(): SoapPrimitive.NullSkip;
        else if (index == 1)
            return Priority != null ? Priority.toString(): SoapPrimitive.NullSkip;
        else if (index == 2)
            return Window != null ? Window : SoapPrimitive.NullSkip;
        else if (index == 3)
            return MinExposureTime != null ? MinExposureTime : SoapPrimitive.NullSkip;
        else if (index == 4)
            return MaxExposureTime != null ? MaxExposureTime : SoapPrimitive.NullSkip;
        else if (index == 5)
            return MinGain != null ? MinGain : SoapPrimitive.NullSkip;
        else if (index == 6)
            return MaxGain != null ? MaxGain : SoapPrimitive.NullSkip;
        else if (index == 7)
            return MinIris != null ? MinIris : SoapPrimitive.NullSkip;
        else if (index == 8)
            return MaxIris != null ? MaxIris : SoapPrimitive.NullSkip;
        else if (index == 9)
            return ExposureTime != null ? ExposureTime : SoapPrimitive.NullSkip;
        else if (index == 10)
            return Gain != null ? Gain : SoapPrimitive.NullSkip;
        else if (index == 11)
            return Iris != null ? Iris : SoapPrimitive.NullSkip;
        // Any index outside 0 to 11, including a negative one, falls through to null.
        return null;
    }

    /**
     * This does nothing, so values set by index are dropped. Decoding happens only through the
     * parsing constructor.
     */
    public void setProperty(int i, Object obj){}
    /**
     * This count must equal the number of indexes handled by getProperty and getPropertyInfo, or
     * slots will be missed or return null.
     */
    public int getPropertyCount() { return 12; }

    /**
     * The properties table is not used. An index outside 0 to 11 leaves info unchanged, and every
     * slot shares the same schema namespace.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info){
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Priority";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2)
        {
            // Window is declared with its own class rather than a string or Float.
            info.type = OnvifRectangle.class;
            info.name = "Window";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 3)
        {
            info.type = Float.class;
            info.name = "MinExposureTime";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 4)
        {
            info.type = Float.class;
            info.name = "MaxExposureTime";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 5)
        {
            info.type = Float.class;
            info.name = "MinGain";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 6)
        {
            info.type = Float.class;
            info.name = "MaxGain";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 7)
        {
            info.type = Float.class;
            info.name = "MinIris";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 8)
        {
            info.type = Float.class;
            info.name = "MaxIris";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 9)
        {
            info.type = Float.class;
            info.name = "ExposureTime";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 10)
        {
            info.type = Float.class;
            info.name = "Gain";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 11)
        {
            info.type = Float.class;
            info.name = "Iris";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

}
