/*
 * Represents a source reference with one Token child and one Type attribute, read from a parsed
 * SOAP element and exposed for writing. The constructor reads Token by name, keeps other children
 * in any, and then reads Type from the element's attributes. Properties put Token at index 0 and
 * any entry n at index n plus 1, while the single attribute slot reports Type.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifSourceReference
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public ArrayList<PropertyInfo> any = new ArrayList();
  public String Token;
  public String Type;
  
  public OnvifSourceReference() {}
  
  public OnvifSourceReference(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null) {
      return;
    }
    AttributeContainer container = (AttributeContainer)source;
    if ((container instanceof SoapObject))
    {
      SoapObject soapObject = (SoapObject)container;
      int count = soapObject.getPropertyCount();
      int i = 0;
      while (i < count)
      {
        PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
        Object value = propertyInfo.getValue();
        // Token accepts a SoapPrimitive or a String, and any other value type leaves it null. A
        // repeated Token element replaces the earlier one.
        if (propertyInfo.name.equals("Token"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.Token = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.Token = ((String)value);
          }
        }
        else {
          this.any.add(propertyInfo);
        }
        i += 1;
      }
    }
    // This attribute lookup runs outside the SoapObject branch, so Type is read for any
    // AttributeContainer source. It is stored as the text of the attribute value.
    if (container.hasAttribute("Type"))
    {
      Object attribute = container.getAttribute("Type");
      if (attribute != null) {
        this.Type = attribute.toString();
      }
    }
  }
  
  public void getAttribute(int index, AttributeInfo info) {}
  
  /**
   * Always reports one attribute, even when Type is null. In that case getAttributeInfo sets only
   * the name and namespace and leaves the value as it was.
   */
  public int getAttributeCount()
  {
    return 1;
  }
  
  public void getAttributeInfo(int index, AttributeInfo info)
  {
    if (index == 0)
    {
      info.name = "Type";
      // The empty namespace makes Type an unqualified attribute, unlike Token, which carries the
      // ONVIF schema namespace.
      info.namespace = "";
      if (this.Type != null) {
        info.setValue(this.Type);
      }
    }
  }
  
  public Object getProperty(int index)
  {
    if (index == 0) {
      return this.Token;
    }
    // With three extra children the count is 4, and indexes 1 to 3 return the values of any.get(0)
    // to any.get(2).
    if ((index >= 1) && (index < this.any.size() + 1)) {
      return this.any.get(index - 1).getValue();
    }
    return null;
  }
  
  public int getPropertyCount()
  {
    return this.any.size() + 1;
  }
  
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Token";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if ((index >= 1) && (index < this.any.size() + 1))
    {
      PropertyInfo anyInfo = this.any.get(index - 1);
      info.type = anyInfo.type;
      info.name = anyInfo.name;
      info.namespace = anyInfo.namespace;
    }
  }
  
  public void setAttribute(AttributeInfo info) {}
  
  public void setProperty(int index, Object value) {}
}
