/*
 * Keeps every child of an extension element, whatever its name, so it can be written back
 * unchanged and in order. The constructor copies each PropertyInfo into any. The three output
 * methods index straight into that list with no fixed fields before it, so an empty extension has
 * zero properties.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifSearchScopeExtension
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public ArrayList<PropertyInfo> any = new ArrayList();
  
  public OnvifSearchScopeExtension() {}
  
  public OnvifSearchScopeExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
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
        propertyInfo.getValue();
        this.any.add(propertyInfo);
        i += 1;
      }
    }
  }
  
  /**
   * Index n returns the value of any entry n; anything outside 0 to size minus 1 returns null.
   */
  public Object getProperty(int index)
  {
    if ((index >= 0) && (index < this.any.size() + 0)) {
      return this.any.get(index + 0).getValue();
    }
    return null;
  }
  
  public int getPropertyCount()
  {
    return this.any.size() + 0;
  }
  
  /**
   * Copies type, name and namespace from the stored entry, so each child is written under its
   * original name. An out-of-range index leaves info untouched.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if ((index >= 0) && (index < this.any.size() + 0))
    {
      PropertyInfo anyInfo = this.any.get(index + 0);
      info.type = anyInfo.type;
      info.name = anyInfo.name;
      info.namespace = anyInfo.namespace;
    }
  }
  
  public void setProperty(int index, Object value) {}
}
