/*
 * Holds a search scope parsed from or written to SOAP, in which both lists may repeat any number
 * of times. The constructor appends each IncludedSources child as an OnvifSourceReference built by
 * the envelope, and each IncludedRecordings child as its text, so list order follows document
 * order. getProperty and getPropertyInfo compute the same offsets from the current list sizes.
 * Changing a list between the call to getPropertyCount and the index lookups therefore shifts
 * every later index.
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

/**
 * Search scope whose list fields serialize as repeated elements before the two optional single
 * fields.
 */
public class OnvifSearchScope
  extends AttributeContainer
  implements Serializable, KvmSerializable
{
  public OnvifSearchScopeExtension Extension;
  public ArrayList<String> IncludedRecordings = new ArrayList();
  public ArrayList<OnvifSourceReference> IncludedSources = new ArrayList();
  public String RecordingInformationFilter;
  
  public OnvifSearchScope() {}
  
  /**
   * Children with names other than the four known ones are dropped, so they cannot be written
   * back. A null source returns with both lists empty rather than null.
   */
  public OnvifSearchScope(Object source, OnvifExtendedSoapSerializationEnvelope envelope)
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
        if (propertyInfo.name.equals("IncludedSources"))
        {
          if (this.IncludedSources == null) {
            this.IncludedSources = new ArrayList();
          }
          // Turning the child into a reference is left to the envelope, which receives the target
          // class. The result is appended exactly as returned.
          OnvifSourceReference reference = (OnvifSourceReference)envelope.get(value, OnvifSourceReference.class);
          this.IncludedSources.add(reference);
        }
        else if (propertyInfo.name.equals("IncludedRecordings"))
        {
          if (this.IncludedRecordings == null) {
            this.IncludedRecordings = new ArrayList();
          }
          this.IncludedRecordings.add(value.toString());
        }
        else if (propertyInfo.name.equals("RecordingInformationFilter"))
        {
          // RecordingInformationFilter accepts a SoapPrimitive or a String and ignores other value
          // types, which leave the field null.
          if ((value != null) && (value.getClass().equals(SoapPrimitive.class)))
          {
            value = (SoapPrimitive)value;
            if (((SoapPrimitive)value).toString() != null) {
              this.RecordingInformationFilter = ((SoapPrimitive)value).toString();
            }
          }
          else if ((value != null) && ((value instanceof String)))
          {
            this.RecordingInformationFilter = ((String)value);
          }
        }
        else if (propertyInfo.name.equals("Extension")) {
          this.Extension = ((OnvifSearchScopeExtension)envelope.get(value, OnvifSearchScopeExtension.class));
        }
        i += 1;
      }
    }
  }
  
  /**
   * Layout is all sources, then all recordings, then filter, then extension; with 2 sources and 3
   * recordings, index 2 is recording 0, index 4 is recording 2, index 5 is the filter and index 6
   * is the extension.
   */
  public Object getProperty(int index)
  {
    Object value;
    if ((index >= 0) && (index < this.IncludedSources.size())) {
      return this.IncludedSources.get(index);
    }
    if ((index >= this.IncludedSources.size()) && (index < this.IncludedSources.size() + this.IncludedRecordings.size())) {
      return this.IncludedRecordings.get(index - this.IncludedSources.size());
    }
    // The filter slot sits right after the last recording. When the filter is null, NullSkip is
    // returned instead of null, so the ksoap2 serializer omits the element rather than writing an
    // empty one.
    if (index == this.IncludedSources.size() + this.IncludedRecordings.size())
    {
      value = this.RecordingInformationFilter;
      if (value != null) {
        return value;
      }
      return SoapPrimitive.NullSkip;
    }
    if (index == this.IncludedSources.size() + this.IncludedRecordings.size() + 1)
    {
      value = this.Extension;
      if (value != null) {
        return value;
      }
      return SoapPrimitive.NullSkip;
    }
    // Any index outside 0 to count minus 1 returns null.
    return null;
  }
  
  public int getPropertyCount()
  {
    // With no sources and no recordings the count is 2: index 0 is the filter and index 1 is the
    // extension, and either may come back as NullSkip.
    return this.IncludedSources.size() + 2 + this.IncludedRecordings.size();
  }
  
  /**
   * Fills info in place using the same four ranges as getProperty. An out-of-range index leaves
   * info unchanged.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if ((index >= 0) && (index < this.IncludedSources.size()))
    {
      // List items are typed one element at a time: each source index reports OnvifSourceReference
      // and each recording index reports a string. All items in a list share the one element name.
      info.type = OnvifSourceReference.class;
      info.name = "IncludedSources";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if ((index >= this.IncludedSources.size()) && (index < this.IncludedSources.size() + this.IncludedRecordings.size()))
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "IncludedRecordings";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == this.IncludedSources.size() + this.IncludedRecordings.size())
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "RecordingInformationFilter";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
    if (index == this.IncludedSources.size() + this.IncludedRecordings.size() + 1)
    {
      info.type = OnvifSearchScopeExtension.class;
      info.name = "Extension";
      info.namespace = "http://www.onvif.org/ver10/schema";
    }
  }
  
  public void setProperty(int index, Object value) {}
}
