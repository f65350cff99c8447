/*
 * Describes a storage location as a token, a relative path and an optional extension, parsed from
 * SOAP and exposed at three fixed indexes. The constructor matches children by name and drops
 * every unrecognised child; there is no any list, so unknown elements are not kept for writing
 * back. On output, StorageToken at index 0 is returned even when null. RelativePath and Extension
 * fall back to NullSkip when null, so they are omitted.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifStorageReferencePath
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public OnvifStorageReferencePathExtension Extension;
  public String RelativePath;
  public String StorageToken;
  
  public OnvifStorageReferencePath() {}
  
  /**
   * A null source leaves all three fields null, and a container that is not a SoapObject also
   * yields an empty object.
   */
  public OnvifStorageReferencePath(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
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
        if (propertyInfo.name.equals("StorageToken"))
        {
          // Both text fields take a SoapPrimitive or a String. Values of other types are ignored
          // and leave the field null.
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.StorageToken = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.StorageToken = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("RelativePath"))
        {
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.RelativePath = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.RelativePath = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("Extension")) {
          // The envelope converts the child into the extension type. A repeated Extension element
          // replaces the earlier one.
          this.Extension = ((OnvifStorageReferencePathExtension)envelope.get(value, OnvifStorageReferencePathExtension.class));
        }
        i += 1;
      }
    }
  }
  
  public Object getProperty(int index)
  {
    Object value;
    if (index == 0) {
      // There is no NullSkip fallback here, so a null token is handed to the serializer as null.
      return this.StorageToken;
    }
    if (index == 1)
    {
      value = this.RelativePath;
      if (value != null) {
        return value;
      }
      return SoapPrimitive.NullSkip;
    }
    if (index == 2)
    {
      value = this.Extension;
      if (value != null) {
        return value;
      }
      return SoapPrimitive.NullSkip;
    }
    return null;
  }
  
  public int getPropertyCount()
  {
    // The count is fixed at 3 whether or not the optional fields are set, because skipping happens
    // per index in getProperty.
    return 3;
  }
  
  /**
   * Out-of-range indexes leave info untouched.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "StorageToken";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 1)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "RelativePath";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == 2)
    {
      info.type = OnvifStorageReferencePathExtension.class;
      info.name = "Extension";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
  }
  
  public void setProperty(int index, Object value) {}
}
