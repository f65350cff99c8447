/*
 * Maps a vector whose x and y values travel as XML attributes rather than as child elements. The
 * constructor reads the x and y attributes of the parsed container and parses each with the Float
 * constructor. For writing, the class reports no properties and two attributes, and
 * getAttributeInfo fills in the name and value of each.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifVector extends AttributeContainer implements Serializable, KvmSerializable {
  
  /**
   * Defaults to 0, so a missing x attribute leaves 0 rather than null; y below behaves the same
   * way.
   */
  public Float x = 0F;
  
  public Float y = 0F;
  
  public OnvifVector() {
  
  };

  public OnvifVector(Object paramObject, OnvifExtendedSoapSerializationEnvelope paramMarshalBase64) {
    if (paramObject == null)
      return;
    AttributeContainer attributeContainer = (AttributeContainer)paramObject;
    if (attributeContainer instanceof SoapObject) {
    	SoapObject soapObject = (SoapObject)paramObject;
      int cnt = soapObject.getPropertyCount();
      for (int i0=0;i0< cnt;i0++) {
    	  PropertyInfo info = soapObject.getPropertyInfo(i0);
        info.getValue();
      } } 
    // The attribute checks run outside the SoapObject test, so x and y are read from any
    // AttributeContainer passed in.
    if (attributeContainer.hasAttribute("x")) {
      Object j0 = attributeContainer.getAttribute("x");
      if(j0 != null){
          // Text such as "1.5" becomes 1.5f; text that is not a number throws
          // NumberFormatException out of this constructor.
          x = new Float(j0.toString());
      }
    }
    if (attributeContainer.hasAttribute("y")) {
      Object j0 = attributeContainer.getAttribute("y");
      if(j0 != null){
          y = new Float(j0.toString());
      }
    }
  }

  public Object getProperty(int paramInt) {
    return null;
  }

  public int getPropertyCount() {
    // Zero properties, because x and y are written only as attributes.
    return 0;
  }

  public void getPropertyInfo(int paramInt, Hashtable paramHashtable, PropertyInfo paramPropertyInfo) {}

  public int getAttributeCount() {
    // Index 0 is x and index 1 is y, matching the two branches in getAttributeInfo.
    return 2;
  }

  public void getAttributeInfo(int paramInt, AttributeInfo paramAttributeInfo) {
    if(paramInt==0 ){
        // The value is set only when the field is non-null; the name is filled in either way.
        paramAttributeInfo.name = "x";paramAttributeInfo.namespace = ""; if( x != null) {paramAttributeInfo.setValue(x);};
    }
    if(paramInt==1 ){
        paramAttributeInfo.name = "y";paramAttributeInfo.namespace = ""; if( y != null) {paramAttributeInfo.setValue(y);};
    }
  }

  public void getAttribute(int paramInt, AttributeInfo paramAttributeInfo) {}

  public void setAttribute(AttributeInfo paramAttributeInfo) {}

  public void setProperty(int paramInt, Object paramObject) {}
}
