/*
 * Maps a recording source element between a ksoap2 SoapObject and plain fields, in both
 * directions. The two-argument constructor walks the parsed children once, copies the five known
 * text elements into fields by name, and keeps every other child in the any list in arrival order.
 * For output, getPropertyCount, getPropertyInfo and getProperty share one index layout: 0 to 4 are
 * SourceId, Name, Location, Description and Address, and each later index n is any entry n minus
 * 5. Because of that shared layout, the three methods must change together.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRecordingSourceInformation
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  /**
   * Children with unrecognised names are kept whole, so their names, namespaces and values can be
   * written back after the five known fields.
   */
  public ArrayList<PropertyInfo> any = new ArrayList();
  public String Address;
  public String Description;
  public String Location;
  public String Name;
  public String SourceId;
  
  public OnvifRecordingSourceInformation() {}
  
  /**
   * A null source leaves every field at its default. A source that is an AttributeContainer but
   * not a SoapObject also yields an empty object, and any other type fails the cast with a
   * ClassCastException. The envelope is not used here because every known child is plain text.
   */
  public OnvifRecordingSourceInformation(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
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
        if (propertyInfo.name.equals("SourceId"))
        {
          // The exact-class test means a subclass of SoapPrimitive skips this branch. For SourceId
          // the fallback takes toString of any non-null value, so a value of another type is still
          // stored as text.
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.SourceId = ((SoapPrimitive)value).toString();
            }
          }
          else if (value != null)
          {
            this.SourceId = value.toString();
          }
        }
        else if (propertyInfo.name.equals("Name"))
        {
          // Unlike SourceId and Address, Name, Location and Description accept only a
          // SoapPrimitive or a String. A value of any other type leaves the field unchanged.
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.Name = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.Name = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("Location"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.Location = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.Location = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("Description"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.Description = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.Description = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("Address"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.Address = ((SoapPrimitive)value).toString();
            }
          }
          else if (value != null)
          {
            this.Address = value.toString();
          }
        }
        else {
          // A later element with a known name replaces the earlier value when it is non-null.
          // Unknown names, even repeated ones, each get their own entry.
          this.any.add(propertyInfo);
        }
        i += 1;
      }
    }
  }
  
  public Object getProperty(int index)
  {
    if (index == 0) {
      return this.SourceId;
    }
    if (index == 1) {
      return this.Name;
    }
    if (index == 2) {
      return this.Location;
    }
    if (index == 3) {
      return this.Description;
    }
    if (index == 4) {
      return this.Address;
    }
    // With two extra children the count is 7, and indexes 5 and 6 return the values of any.get(0)
    // and any.get(1). Anything outside 0 to 6 returns null.
    if ((index >= 5) && (index < this.any.size() + 5)) {
      return this.any.get(index - 5).getValue();
    }
    return null;
  }
  
  public int getPropertyCount()
  {
    return this.any.size() + 5;
  }
  
  /**
   * Fills the caller's info in place. The checks are separate ifs rather than else-if, but their
   * ranges don't overlap, so at most one block runs; an index out of range leaves info untouched.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "SourceId";
      // All five known fields are written in the ONVIF schema namespace, whereas any entries keep
      // the namespace they were parsed with.
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Name";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Location";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 3)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Description";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 4)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "Address";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if ((index >= 5) && (index < this.any.size() + 5))
    {
      PropertyInfo anyInfo = this.any.get(index - 5);
      info.type = anyInfo.type;
      info.name = anyInfo.name;
      info.namespace = anyInfo.namespace;
    }
  }
  
  public void setProperty(int index, Object value) {}
}
