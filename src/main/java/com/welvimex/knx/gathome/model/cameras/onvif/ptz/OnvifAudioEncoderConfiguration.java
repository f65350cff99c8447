/*
 * Holds an audio encoder configuration read from a SOAP reply: encoding, bitrate, sample rate,
 * multicast settings and session timeout, on top of the base entity's properties. The constructor
 * sets defaults, then walks the SoapObject's children. Each simple value is accepted either as
 * SoapPrimitive text to parse or as an already typed object, and unknown children go into any. For
 * writing, indices run through the base properties, then the five named fields at offsets 0 to 4,
 * then the any entries, and getPropertyCount, getProperty and getPropertyInfo must agree on this
 * layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/// <summary>
/// Audio Encoder configuration.
/// </summary>
public class OnvifAudioEncoderConfiguration 
        extends OnvifConfigurationEntity 
        implements Serializable, KvmSerializable {
    public OnvifEnums.AudioEncoding Encoding;
    public Integer Bitrate;
    public Integer SampleRate;
    public OnvifMulticastConfiguration Multicast;
    public String SessionTimeout;
    /**
     * Children matched by no field and not named Name or UseCount, kept in document order.
     */
    public ArrayList<PropertyInfo> any ;

    public OnvifAudioEncoderConfiguration(){
        // Defaults of G711 encoding and zero bitrate and sample rate, so an object built without a
        // source can still be written.
        this.Bitrate = this.SampleRate = 0;
        this.any=new ArrayList<PropertyInfo>();
        this.Encoding = OnvifEnums.AudioEncoding.G711;
    }

    public OnvifAudioEncoderConfiguration(Object source, OnvifExtendedSoapSerializationEnvelope envelope){
        super(source, envelope);
        // Defaults are assigned after super runs and before parsing, so an element missing from
        // the source keeps its default, and a null source returns with just these values.
        this.Encoding = OnvifEnums.AudioEncoding.G711;
        this.Bitrate = this.SampleRate = 0;
        this.any = new ArrayList<PropertyInfo>();
        if(source==null){
            return;
        }


        AttributeContainer inst = (AttributeContainer) source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();
            for (int iIml=0; iIml < size; iIml++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(iIml);
                Object p = propertyInfo.getValue();
                
                if (propertyInfo.name.equals("Encoding")){
                    // The exact class check means only a plain SoapPrimitive is parsed as text;
                    // other objects fall through to the instanceof test for an already converted
                    // enum, and any other type keeps the default.
                    if((p!=null)&&(p.getClass().equals(SoapPrimitive.class))){
                        SoapPrimitive j =(SoapPrimitive) p;
                        if(j.toString()!=null){
                            // The enum comes from fromString on the element text, so the result
                            // for unfamiliar text depends on that method.
                            this.Encoding = OnvifEnums.AudioEncoding.fromString(j.toString());							
                        }
                    }
                    else if((p!=null)&&(p instanceof OnvifEnums.AudioEncoding)){  
                        Encoding = (OnvifEnums.AudioEncoding)p;
                    }
                }else if (propertyInfo.name.equals("Bitrate")){
                    if((p!=null)&&(p.getClass().equals(SoapPrimitive.class))){
                        SoapPrimitive j =(SoapPrimitive) p;
                        if(j.toString()!=null){
                            // Integer.parseInt turns "64000" into 64000 but throws
                            // NumberFormatException on text such as "64000.5" or a value beyond
                            // int range, which aborts the whole constructor.
                            this.Bitrate = Integer.parseInt(j.toString());
                        }
                    }
                    else if((p!=null)&&(p instanceof Integer)){    
                        Bitrate = ((Integer) p);
                    }                                        
                }else if (propertyInfo.name.equals("SampleRate")){
                    if((p!=null)&&(p.getClass().equals(SoapPrimitive.class))){
                        SoapPrimitive j =(SoapPrimitive) p;
                        if(j.toString()!=null){
                            this.SampleRate = Integer.parseInt(j.toString());
                        }
                    }
                    else if((p!=null)&&(p instanceof Integer)){    
                        SampleRate = ((Integer) p);
                    }   
                }else if (propertyInfo.name.equals("Multicast")){
                    // The envelope converts the nested element into the typed class; without a
                    // Multicast element the field stays null.
                    Multicast = (OnvifMulticastConfiguration) envelope.get(p, OnvifMulticastConfiguration.class); 
                }else if (propertyInfo.name.equals("SessionTimeout")){
                    if((p!=null)&&(p.getClass().equals(SoapPrimitive.class))){
                        SoapPrimitive j =(SoapPrimitive) p;
                        if(j.toString()!=null){
                            SessionTimeout =j.toString();							
                        }
                    }
                    else if((p!=null)&&(p instanceof String)){   
                        this.SessionTimeout =(String) p;
                    }
                } else if (!propertyInfo.name.equals("Name") && !propertyInfo.name.equals("UseCount")){
                    any.add(propertyInfo);
                }
            }
        }
    }


    @Override
    public Object getProperty(int index) {

        //Properties, from OnvifConfigurationEntity are always at the beginning.
        int propertiesIndex = super.getPropertyCount();
        if (index >= 0 + propertiesIndex ) {
            if (index == 0 + propertiesIndex) {
                // Encoding is written as its toString text, matching the STRING_CLASS type
                // declared for this slot; a null encoding becomes NullSkip so the element is
                // omitted.
                return (Encoding!=null) ? Encoding.toString():SoapPrimitive.NullSkip;
            
            } else if (index == 1 + propertiesIndex){
                return Bitrate;
            
            } else if (index == 2 + propertiesIndex){
                return SampleRate;
            
            } else if (index == 3 + propertiesIndex){
                // Multicast and SessionTimeout are returned as they are, null included, without
                // NullSkip substitution.
                return Multicast;
            
            } else if (index == 4 + propertiesIndex){
                return SessionTimeout;
            
            } else if ((index >= 5 + propertiesIndex) && (index < 5 + propertiesIndex + any.size())) {
                PropertyInfo p = any.get(index - (5 + propertiesIndex));
                return p.getValue();
            }  else {
                return super.getProperty(index);
            }
        }else {
            return super.getProperty(index);
        }
    }
    @Override
    public int getPropertyCount() {
       // The constant 5 is the number of named fields and must match the offsets used in
       // getProperty and getPropertyInfo.
       return 5 + super.getPropertyCount() + this.any.size();
    }
    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {

        //Properties, from OnvifConfigurationEntity are always at the beginning.
        int propertiesIndex = super.getPropertyCount();
        if (index == 0 + propertiesIndex) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Encoding";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 1 + propertiesIndex) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Bitrate";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 2 + propertiesIndex) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SampleRate";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 3 + propertiesIndex) {
            info.type = OnvifMulticastConfiguration.class;
            info.name = "Multicast";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == 4 + propertiesIndex) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SessionTimeout";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if ((index >= 5 + propertiesIndex) && (index < 5 + propertiesIndex + any.size())) {
            PropertyInfo p = any.get(index - (5 + propertiesIndex));
            info.type = p.type;
            info.name = p.name;
            info.namespace = p.namespace;
        }
        // Runs for every index after the own slot is filled, so indices below the base count are
        // described by the base.
        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
    
}
