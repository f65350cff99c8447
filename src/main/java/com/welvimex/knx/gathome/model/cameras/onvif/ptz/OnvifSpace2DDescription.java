/*
 * Maps a two-dimensional space description, which is a URI string plus XRange and YRange float
 * ranges, to and from ksoap2 objects. The constructor scans the parsed SoapObject's children by
 * name. It turns URI into text and passes each range through paramMarshalBase64.get, cast to
 * OnvifFloatRange. For writing, three fixed slots are used in order: 0 for URI, 1 for XRange and 2
 * for YRange. getPropertyCount, getProperty and getPropertyInfo must stay in step with that
 * numbering.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSpace2DDescription extends AttributeContainer implements Serializable, KvmSerializable {
  
  /**
   * Null when no URI child was read or when its value was null.
   */
  public String URI;
  
  public OnvifFloatRange XRange;
  
  public OnvifFloatRange YRange;
  
  public OnvifSpace2DDescription() {
  
  };

  public OnvifSpace2DDescription(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer localAttributeContainer = (AttributeContainer)paramObject;
    if (localAttributeContainer instanceof SoapObject) {
      SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
        PropertyInfo info = soapObject.getPropertyInfo(i0);
        Object obj = info.getValue();
        if (info.name.equals("URI")) {
          // An exact SoapPrimitive gives its text; any other non-null value is turned into text
          // with toString instead of being dropped.
          if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))){
            SoapPrimitive j0 =(SoapPrimitive)obj;
            if(j0.toString() != null){
              URI = j0.toString();}
            }
          else if (obj != null){
            URI = obj.toString();
          } } 
        else if(info.name.equals("XRange")){
          // XRange and YRange are read the same way; a repeated child of either name replaces the
          // earlier value.
          XRange = (OnvifFloatRange)paramMarshalBase64.get(obj, OnvifFloatRange.class);
        } 
        else if(info.name.equals("YRange")){
          YRange = (OnvifFloatRange)paramMarshalBase64.get(obj, OnvifFloatRange.class);
        } 
      }
    }
  }

  public Object getProperty(int paramInt) {
    switch(paramInt) {
    case 0 : return URI;
    // Both ranges are returned as is, even when null; neither is swapped for NullSkip.
    case 1 : return XRange;
    case 2 : return YRange;
    // Indexes outside 0 to 2 yield null.
    default : return null;
    }
  }

  public int getPropertyCount() {
    // Fixed at 3 whatever the field values, so null ranges still occupy their slots.
    return 3;
  }

  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {
    // Indexes outside 0 to 2 leave the passed PropertyInfo unchanged.
    switch(paramInt) {
    case 0 : paramPropertyInfo.type = PropertyInfo.STRING_CLASS;paramPropertyInfo.name = "URI";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    case 1 : paramPropertyInfo.type = OnvifFloatRange.class;paramPropertyInfo.name = "XRange";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    case 2 : paramPropertyInfo.type = OnvifFloatRange.class;paramPropertyInfo.name = "YRange";paramPropertyInfo.namespace = "http://www.onvif.org/ver10/schema";break;
    }
  }

  public void setProperty(int paramInt, Object paramObject) {}
}
