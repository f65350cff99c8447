/*
 * Wraps the open extension point of a storage path and keeps every child element regardless of
 * name. The constructor appends each parsed PropertyInfo to any in document order.
 * getPropertyCount, getProperty and getPropertyInfo read that list directly, so index n always
 * means any entry n.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifStorageReferencePathExtension
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public ArrayList<PropertyInfo> any = new ArrayList();
  
  public OnvifStorageReferencePathExtension() {}
  
  public OnvifStorageReferencePathExtension(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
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
   * An empty list gives a count of 0, so no children are written. An index outside the list
   * returns null.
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
   * The stored entry's type, name and namespace are copied into the caller's info, so children are
   * written back under the names they were read with.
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
