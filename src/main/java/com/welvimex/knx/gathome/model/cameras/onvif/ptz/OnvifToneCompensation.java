/*
 * Maps tone compensation settings, which are a Mode string, an optional float Level and an
 * optional Extension, to and from ksoap2 objects. The constructor reads the parsed SoapObject's
 * children by name. It parses Level from text when the value arrives as a SoapPrimitive and takes
 * it directly when it is already a Float. For writing, slot 0 is Mode, slot 1 is Level and slot 2
 * is Extension. The unset optional fields are handed to ksoap2 as NullSkip so that their elements
 * are left out.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifToneCompensation extends AttributeContainer implements Serializable, KvmSerializable {

  public String Mode;
  
  /**
   * Boxed so that absence can be told apart from zero: null means no usable Level value was read.
   */
  public Float Level;
  
  public OnvifToneCompensationExtension Extension;
  
  public OnvifToneCompensation() {
  
  };

  public OnvifToneCompensation(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
    if (localAttributeContainer instanceof SoapObject) {
      SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
        PropertyInfo info = soapObject.getPropertyInfo(i0);
        Object obj = info.getValue();
        if (info.name.equals("Mode")) {
          // Mode accepts an exact SoapPrimitive or a String; a value of any other type leaves Mode
          // null.
          if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))){
            SoapPrimitive j0 =(SoapPrimitive)obj;
            if(j0.toString() != null){
                Mode = j0.toString();}
            }
          else if ((obj != null) && (obj instanceof String)){
            Mode = (String)obj;
          } } 
        else if(info.name.equals("Level")){
          if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))){
            SoapPrimitive j0 =(SoapPrimitive)obj;
            if(j0.toString() != null){
              // The text is parsed by the Float constructor, e.g. "0.5" gives 0.5f; text that is
              // not a number throws NumberFormatException out of this constructor.
              Level = new Float(j0.toString());}
            }
          else if ((obj != null) && (obj instanceof Float)){
            Level = (Float)obj;
          } } 
        else if(info.name.equals("Extension")){
          // Only the last Extension child is kept if several appear.
          Extension = (OnvifToneCompensationExtension)paramMarshalBase64.get(obj, OnvifToneCompensationExtension.class);
        } 
      }
    }
  }

  public Object getProperty(int paramInt) {
    switch(paramInt) {
    // Mode is returned even when null, unlike Level and Extension below.
    case 0 : return Mode;
    // An unset Level or Extension becomes SoapPrimitive.NullSkip, so ksoap2 writes no element for
    // it.
    case 1 : return Level != null ? (Object) Level : SoapPrimitive.NullSkip;
    case 2 : return Extension != null ? (Object) Extension : SoapPrimitive.NullSkip;
    default : return null;
    }
  }

  public int getPropertyCount() {
    // Fixed at 3; the optional fields keep their slots and are skipped through NullSkip rather
    // than by lowering the count.
    return 3;
  }

  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    switch(paramInt) {
    case 0 : paramPropertyInfo.type = PropertyInfo.STRING_CLASS;paramPropertyInfo.name = "Mode";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    // Level is described as Float.class, matching the boxed value that getProperty returns for
    // slot 1.
    case 1 : paramPropertyInfo.type = Float.class;paramPropertyInfo.name = "Level";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    case 2 : paramPropertyInfo.type = OnvifToneCompensationExtension.class;paramPropertyInfo.name = "Extension";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    }
  }

  public void setProperty(int paramInt, Object paramObject) {}
}
