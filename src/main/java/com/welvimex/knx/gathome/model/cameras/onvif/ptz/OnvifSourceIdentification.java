/*
 * Maps an element that carries a Name string, an optional Extension and any number of Token
 * strings to and from ksoap2 objects. The constructor reads the parsed SoapObject's children by
 * name: Name is taken as text, each Token is turned into a string and appended, and Extension is
 * passed through paramMarshalBase64.get. For writing, slot 0 is Name, slot 1 is Extension, and
 * slots from 2 upward hold the tokens in list order. getPropertyCount, getProperty and
 * getPropertyInfo all rely on that layout.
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

public class OnvifSourceIdentification extends AttributeContainer implements Serializable, KvmSerializable {
  /**
   * Token values in arrival order; the entry at list index i is written at property slot i+2.
   */
  public ArrayList<String> Token = new ArrayList<String>();
  
  public OnvifSourceIdentificationExtension Extension;
  
  /**
   * Stays null when the Name child is absent or when its value is neither a SoapPrimitive nor a
   * String.
   */
  public String Name;
    
  public OnvifSourceIdentification() {
  
  };

  public OnvifSourceIdentification(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
    if (localAttributeContainer instanceof SoapObject) {
      SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
        PropertyInfo info = soapObject.getPropertyInfo(i0);
        Object obj = info.getValue();
        if (info.name.equals("Name")) {
          // SoapPrimitive is matched by exact class, so an instance of a subclass fails both
          // checks and leaves Name unchanged.
          if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))){
            SoapPrimitive j0 =(SoapPrimitive)obj;
            if(j0.toString() != null){
              Name = j0.toString();}
            }
          else if ((obj != null) && (obj instanceof String)){
            Name = (String)obj;
          } } 
        else if(info.name.equals("Token")){
          if(Token == null){ Token = new ArrayList<String>();}
          // Every Token child is appended, so duplicates are kept: two Token children with the
          // same text give two equal entries.
          String j1 = obj.toString();
          Token.add(j1);
          }
        else if(info.name.equals("Extension")){
          // Only the last Extension child is kept if several appear.
          Extension = (OnvifSourceIdentificationExtension)paramMarshalBase64.get(obj, OnvifSourceIdentificationExtension.class);
        } 
      }
    }
  }

  public Object getProperty(int paramInt) {
    switch(paramInt) {
    // Name is returned as is even when null, while an unset Extension becomes NullSkip so that no
    // element is written for it.
    case 0 : return Name;
    case 1 : return Extension != null ? (Object) Extension : SoapPrimitive.NullSkip;
    default:
    }
    // Token slots start at 2: with tokens "a" and "b", slot 2 gives "a", slot 3 gives "b", and
    // slot 4 falls through to null.
    if(paramInt>=2 && paramInt<(2+(Token.size()))){
      Object obj = Token.get(paramInt-2);
      return obj;
    }
    return null;
  }

  public int getPropertyCount() {
    // Two fixed slots (Name and Extension) plus one per token, e.g. 5 for three tokens.
    return (2 + Token.size());
  }

  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    switch(paramInt) {
    case 0 : paramPropertyInfo.type = PropertyInfo.STRING_CLASS;paramPropertyInfo.name = "Name";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    case 1 : paramPropertyInfo.type = OnvifSourceIdentificationExtension.class;paramPropertyInfo.name = "Extension";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    }
    // Every index above 1 is described as a string Token element in the ONVIF schema namespace.
    if(paramInt>1 && paramInt<=(2+Token.size())){
        paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
        paramPropertyInfo.name = "Token";
        paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";
      }
  }

  public void setProperty(int paramInt, Object paramObject) {}
}
